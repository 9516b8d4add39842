package mobi.garlavel.main.toolbar

/**
 * A screen that describes its own toolbar.
 */
interface HasToolbarDecoration {
    fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder
}
