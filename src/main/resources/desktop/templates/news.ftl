<div class="desktop-column">${name}</div>
