/*
 * Adds a summary fragment and a native-ad-report fragment to the top panel container of the child
 * fragment manager, then toggles which of the two is visible. attach must come first, because it
 * fills both lateinit fields through addFragments; any other call before it throws. After attach
 * both fragments get a false visibility hint. updateTopPanelFragment then hides one and shows the
 * other, and detach clears the tag listener set in attach.
 */
package mobi.garlavel.gallery_new.slidingpanels

import javax.inject.Inject
import javax.inject.Named
import mobi.garlavel.R
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.NativeAdReportFragment
import mobi.garlavel.gallery.TrackingValueProvider
import mobi.garlavel.gallery.summary.MemeSummaryFragment
import mobi.garlavel.gallery.tag.GalleryTagListener
import androidx.fragment.app.FragmentManager

@GalleryScope
class TopFragmentsController @Inject constructor(
    @param:Named("CHILD_FRAGMENT_MANAGER") private val childFragmentManager: FragmentManager,
    private val trackingValueProvider: TrackingValueProvider,
    private val galleryTagListener: GalleryTagListener,
) : Controller {

    lateinit var contentSummaryFragment: MemeSummaryFragment
        private set
    lateinit var nativeAdReportFragment: NativeAdReportFragment
        private set

    private fun addFragments() {
        childFragmentManager.beginTransaction().apply {
            // A fragment already registered under this tag, for example one restored by the
            // fragment manager after recreation, is reused so that a second copy is not added to
            // the same container.
            var summaryFragment = childFragmentManager.findFragmentByTag(SUMMARY_FRAGMENT_TAG) as? MemeSummaryFragment
            if (summaryFragment == null) {
                summaryFragment = MemeSummaryFragment()
                add(R.id.topPanelLayout, summaryFragment, SUMMARY_FRAGMENT_TAG)
            }
            contentSummaryFragment = summaryFragment
            // This runs on every attach, for both new and reused fragments, so the tracking value
            // is always handed to fillArgs together with the fragment's current arguments.
            contentSummaryFragment.arguments = MemeSummaryFragment.fillArgs(
                contentSummaryFragment.arguments,
                trackingValueProvider.fromParam
            )
            var nativeAdReportFragment = childFragmentManager.findFragmentByTag(NATIVE_AD_REPORT_FRAGMENT_TAG)
                    as? NativeAdReportFragment
            if (nativeAdReportFragment == null) {
                nativeAdReportFragment = NativeAdReportFragment()
                add(R.id.topPanelLayout, nativeAdReportFragment, NATIVE_AD_REPORT_FRAGMENT_TAG)
            }
            this@TopFragmentsController.nativeAdReportFragment = nativeAdReportFragment
            // commitNow runs the transaction before it returns, so both fragments are added before
            // attach calls setTagListener and setUserVisibleHint on them.
            commitNow()
        }
    }

    override fun attach() {
        super.attach()
        addFragments()
        contentSummaryFragment.setTagListener(galleryTagListener)
        setUserVisibleHint(false)
    }

    override fun detach() {
        contentSummaryFragment.setTagListener(null)
        super.detach()
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        contentSummaryFragment.setUserVisibleHint(isVisibleToUser)
        nativeAdReportFragment.setUserVisibleHint(isVisibleToUser)
    }

    fun updateTopPanelFragment(type: String) {
        // For example "TYPE_AD" shows the ad report and hides the summary, and "TYPE_UNKNOWN" acts
        // like "TYPE_CONTENT". Any other string returns without starting a transaction.
        val (fragmentToShow, fragmentToHide) = when (type) {
            "TYPE_CONTENT" -> Pair(contentSummaryFragment, nativeAdReportFragment)
            "TYPE_AD" -> Pair(nativeAdReportFragment, contentSummaryFragment)
            "TYPE_UNKNOWN" -> Pair(contentSummaryFragment, nativeAdReportFragment)
            else -> return
        }
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            hide(fragmentToHide)
            show(fragmentToShow)
            // Unlike a plain commit, this does not throw after the host's state is saved, but the
            // hide and show may then be lost on restore.
            commitNowAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Stable tags let addFragments find the existing fragments again instead of adding new
         * ones.
         */
        const val SUMMARY_FRAGMENT_TAG = "SUMMARY_FRAGMENT_TAG"
        const val NATIVE_AD_REPORT_FRAGMENT_TAG = "NATIVE_AD_REPORT_FRAGMENT_TAG"
    }
}
