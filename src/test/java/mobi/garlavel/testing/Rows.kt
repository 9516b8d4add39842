package mobi.garlavel.testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The rows of a list, laid out as on a phone's screen [width] by [height] pixels (a taller one shows more rows). */
fun RecyclerView.laidOutRows(width: Int = 600, height: Int = 1600): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(0, 0, width, height)
    return (0 until childCount).map { getChildAt(it) }
}
