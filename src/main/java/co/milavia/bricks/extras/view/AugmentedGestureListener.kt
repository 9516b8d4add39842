package co.`milavia`.bricks.extras.view

/** Told which gesture a touch on a content view turned out to be. */
interface AugmentedGestureListener {
    fun onTap()
    fun onDoubleTap()
    fun onTripleTap()
    fun onLongPressTap()
}
