/*
 * Hosts the new-chat screen as a toolbar fragment whose behavior lives in CreateChatPresenter.
 * onCreate injects the presenter and navigation controller through a Dagger component built from
 * the activity's component. The presenter is then attached to the inflated view in onViewCreated
 * and detached in onDestroyView. Back presses go to the presenter first and otherwise leave the
 * screen through RootNavigationController.
 */
package mobi.garlavel.messenger2.ui.createchat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.di.Injector
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.ui.createchat.di.DaggerCreateChatComponent

class CreateChatFragment : NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: CreateChatPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.messenger_title_new_chat))
            .navIconRes(R.drawable.arrow_back)
    }

    /**
     * Both branches return true, so the back press is always consumed here.
     */
    override fun onBackPressed(): Boolean {
        if (presenter.onBackPressed()) {
            return true
        }
        rootNavigationController.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both injected fields are set before any later
        // lifecycle callback uses them.
        DaggerCreateChatComponent.factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                requireActivity() as AppCompatActivity
            ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The presenter is detached before super.onDestroyView, while the view it was attached to
        // still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.EMPTY is passed, so savedInstanceState is never forwarded to the presenter.
        presenter.attach(view, Bundle.EMPTY)
    }

    override fun getFragmentToolbar(): Toolbar = toolbarView

    companion object {
        const val TAG = "CreateChatFragment"
    }
}
