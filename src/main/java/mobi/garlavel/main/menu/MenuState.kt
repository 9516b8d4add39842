package mobi.garlavel.main.menu

/**
 * Whether the main menu is open over the screen.
 */
enum class MenuState {
    SHOWN,
    HIDDEN
}
