package co.`milavia`.bricks.extras.utils

/** Width and height in pixels. */
data class Size(val width: Int, val height: Int)
