<div class="desktop-column news">${name}</div>
