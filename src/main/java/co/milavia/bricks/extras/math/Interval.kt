package co.`milavia`.bricks.extras.math

/** A closed range of positions, [x0] to [x1] inclusive. */
data class Interval(val x0: Int, val x1: Int)
