/*
 * Supplies tab background drawables and text colours. Both background properties return null while
 * the vertical barrel feed is enabled, and callers such as the tabs view holder then skip setting
 * a background.
 */
package mobi.garlavel.main.toolbar.ab.tabs

import android.content.Context
import dagger.Lazy
import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion

@Reusable
class TabsResourceProvider @Inject constructor(
        private val verticalFeedBarrelCriterion: Lazy<VerticalFeedBarrelCriterion>,
) {
    /**
     * This is a getter without a backing field, so the criterion is checked again on every read.
     */
    val activeBackgroundResource: Int?
        get() = if (verticalFeedBarrelCriterion.get().isVerticalBarrelFeedEnabled) null else R.drawable.grey_tab_background

    val inActiveBackgroundResource: Int?
        get() = if (verticalFeedBarrelCriterion.get().isVerticalBarrelFeedEnabled) null else R.drawable.white6_tab_background

    fun activeTextColor(context: Context): Int = context.getColor(R.color.white_selector)

    fun getInactiveTextColor(context: Context): Int = context.getColor(R.color.white_60_selector)
}
