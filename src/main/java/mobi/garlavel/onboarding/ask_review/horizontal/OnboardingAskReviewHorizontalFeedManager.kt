/*
 * Shows the ask-review question as a popup fragment in the horizontal feed. Only page changes act:
 * when the central page reaches the experiment's position and no answer is stored, the fragment is
 * added over the activity's content.
 */
package mobi.garlavel.onboarding.ask_review.horizontal

import androidx.fragment.app.FragmentActivity
import mobi.garlavel.gallery.adapter.GalleryAdapter
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.items.base.GalleryPagerController
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewManager
import mobi.garlavel.onboarding.ask_review.horizontal.ui.OnboardingAskReviewFragment

/**
 * In the horizontal feed the question pops up over the feed when the user reaches the experiment's
 * position; the popup records the answer itself.
 */
class OnboardingAskReviewHorizontalFeedManager(
    private val experimentManager: OnboardingAskReviewExperimentManager,
    private val activity: FragmentActivity
) : OnboardingAskReviewManager {

    override fun onFeedUpdated(adapter: GalleryAdapter?, adapterItemDelegate: AdapterItemDelegate) {
    }

    override fun onCentralPageChanged(
        adapter: GalleryAdapter?,
        adapterItemDelegate: AdapterItemDelegate,
        position: Int,
        pagerController: GalleryPagerController?
    ) {
        // For example, a value of 5 shows the popup only when page 5 becomes central, and never
        // once an answer is stored.
        if (position != experimentManager.showAtPostition.toInt() || experimentManager.isOnboardingAskReviewGetAnswer()) {
            return
        }
        val fragmentManager = activity.supportFragmentManager
        // A commit after the state is saved throws, so that case is skipped. A fragment already
        // present under the tag means scrolling back to the position does not stack a second
        // popup.
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(OnboardingAskReviewFragment.TAG) != null) {
            return
        }
        // Added over android.R.id.content without replacing it, so the feed stays underneath.
        fragmentManager.beginTransaction()
            .add(android.R.id.content, OnboardingAskReviewFragment::class.java, null, OnboardingAskReviewFragment.TAG)
            .commit()
    }

    override fun onOnboardingAskReviewItemClicked(adapter: GalleryAdapter?) {
    }
}
