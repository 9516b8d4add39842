package mobi.garlavel.comments.nativeads.nativeplacer.recycler

/**
 * Told about each fling of a list; it only observes, the fling itself goes on.
 */
fun interface FlingListener {
    fun onFling(velocityX: Int, velocityY: Int)
}
