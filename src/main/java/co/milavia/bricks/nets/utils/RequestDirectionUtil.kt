package co.`milavia`.bricks.nets.utils

object RequestDirectionUtil {

    /** Names a paging direction: -1 loads before the start, 1 after the end, 0 the first page. */
    @JvmStatic
    fun directionToString(direction: Int): String = when {
        direction < 0 -> "PREV"
        direction > 0 -> "NEXT"
        else -> "INITIAL"
    }
}
