/*
 * Inflates the Explore Two screen and passes its view to ExploreTwoPresenter, which does the
 * screen's work. The lifecycle methods forward to the presenter in order: attach on view creation,
 * state restore after that, and detach before the view is destroyed. Back presses go to the
 * presenter first. Banner ad availability and update listening are delegated to BannerAdHostHelper
 * with this fragment as the host.
 */
package mobi.garlavel.explore2.ui.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import bannerads.BannerAdHostHelper
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.ads.BannerAdHost
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.util.applyTopInset

class ExploreTwoFragment : NewMenuFragment(), BannerAdHost {

    @Inject
    lateinit var innerEventsTracker: InnerEventsTracker

    @Inject
    lateinit var presenter: ExploreTwoPresenter

    private val toolbar by bindView<Toolbar>(R.id.toolbar)

    override fun getFragmentToolbar(): Toolbar = toolbar

    fun isTopInsetEnabled(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.explore_two_fragment, container, false)

    /**
     * The presenter gets the first chance; the base class handling runs only when the presenter
     * returns false.
     */
    override fun onBackPressed(): Boolean {
        return when {
            presenter.onBackPressed() -> {
                true
            }
            else -> super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Detach runs before super, so the presenter releases its view holder while the views
        // still exist.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Super writes its state first, then the presenter adds its search flag to the same
        // bundle.
        presenter.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached after the inset is applied. The open event is tracked on every
        // view creation, including recreation after a configuration change.
        view.applyTopInset()
        presenter.attach(view)
        innerEventsTracker.trackExploreTwoOpened()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This runs after onViewCreated, so the presenter is already attached when the saved
        // search state is applied.
        presenter.onRestoreInstanceState(savedInstanceState)
    }

    override fun isBannerAdAvailable(): Boolean {
        return BannerAdHostHelper.isAvailable(this)
    }

    override fun setUpdateListener(listener: BannerAdHost.OnHostStateUpdateListener?) {
        BannerAdHostHelper.setUpdateListener(this, listener)
    }
}
