package mobi.garlavel.messenger2.ui.chatscreen.adapter

/**
 * The size in pixels a message's picture is shown at; a single value makes a square. Height comes
 * first.
 */
data class ContentSize(
    val height: Int,
    val width: Int
) {
    constructor(size: Int) : this(size, size)
}
