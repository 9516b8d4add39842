/*
 * Hosts the appeals screen under a back-arrow toolbar and hands its view to two injected
 * controllers. onCreateView inflates the layout and binds views, and onViewCreated attaches the
 * appeals controller to this fragment and the popup controller to the view. onDestroyView detaches
 * both and unbinds before the view is destroyed. As a ViewModelContainer, the fragment supplies a
 * BanAppealsViewModel scoped to itself.
 */
package mobi.garlavel.bans.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import butterknife.ButterKnife
import butterknife.Unbinder
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.ui.ViewModelContainer

class AppealsFragment : ToolbarFragment(), ViewModelContainer<BanAppealsViewModel> {

    @Inject
    lateinit var banAppealsViewController: BanAppealsViewController

    @Inject
    lateinit var banPopupController: BanPopupController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var unbinder: Unbinder? = null

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.appeal_screen_title))
            .navIconRes(R.drawable.arrow_back)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        banAppealsViewController.attach(this)
        banPopupController.attach(view, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.appeals_layout,
            container,
            false
        ).also { unbinder = ButterKnife.bind(this, it) }
    }

    override fun onDestroyView() {
        banPopupController.detach()
        banAppealsViewController.detach()
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    override fun getViewModel(): BanAppealsViewModel {
        // A new provider is built on every call, yet each call returns the same instance, because
        // the ViewModel lives in this fragment's ViewModelStore.
        return ViewModelProvider(this, viewModelFactory)[BanAppealsViewModel::class.java]
    }

    override fun onBackPressed(): Boolean {
        // The popup controller gets the back press first; the toolbar fragment handles it only
        // when the popup returns false.
        return banPopupController.onBackPressed() || super.onBackPressed()
    }
}
