package mobi.garlavel.explore2.ui.fragment.tabs.viewpager.pagechangelistener

import androidx.viewpager2.widget.ViewPager2
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.explore2.ui.fragment.tabs.viewmodel.ExploreTwoTabsViewModel

/**
 * Reports the explore tab the user opens by swiping to it; pages the pager selects on its own
 * (the first one, or the active tab set from the server) are not reported.
 */
class UserPageSwipeListener @Inject constructor(
    private val exploreTwoTabsViewModel: Lazy<ExploreTwoTabsViewModel>,
    private val innerEventsTracker: InnerEventsTracker
) : ViewPager2.OnPageChangeCallback() {

    private var isUserAction = false

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
            isUserAction = true
        } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
            isUserAction = false
        }
    }

    override fun onPageSelected(position: Int) {
        if (!isUserAction) return
        isUserAction = false
        exploreTwoTabsViewModel.get().tabs.getOrNull(position)?.let {
            innerEventsTracker.trackExploreTwoTabOpened(it.id.toString())
        }
    }
}
