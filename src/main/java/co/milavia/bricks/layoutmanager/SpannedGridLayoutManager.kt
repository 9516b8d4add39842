package co.`milavia`.bricks.layoutmanager

import androidx.recyclerview.widget.RecyclerView

/**
 * A grid whose items may take several spans; the feeds ask it which item shows first.
 */
abstract class SpannedGridLayoutManager : RecyclerView.LayoutManager() {

    /** The adapter position of the first item laid out, or 0 while nothing is. */
    val firstVisiblePosition: Int
        get() = getChildAt(0)?.let { getPosition(it) } ?: 0
}
