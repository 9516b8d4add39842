package mobi.garlavel.main.toolbar

/**
 * What the toolbar's navigation button does: open the menu (a menu item's screen) or go back.
 */
enum class ToolbarState {
    MENU,
    BACK
}
