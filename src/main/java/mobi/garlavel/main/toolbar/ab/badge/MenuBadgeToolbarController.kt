package mobi.garlavel.main.toolbar.ab.badge

import mobi.garlavel.main.toolbar.ToolbarExtensionController

/**
 * Shows the menu badge (the count of what waits for the user) in a screen's toolbar.
 */
interface MenuBadgeToolbarController : ToolbarExtensionController
