<div class="desktop-column pendingTasks">${name}</div>
