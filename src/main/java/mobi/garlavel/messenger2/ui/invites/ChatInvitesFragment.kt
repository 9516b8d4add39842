/*
 * Hosts the invite list screen: it injects its presenter, inflates the layout and hands the view
 * to the presenter, which does the loading and event handling. The presenter is attached in
 * onViewCreated and detached in onDestroyView, so it is bound only while the view exists.
 */
package mobi.garlavel.messenger2.ui.invites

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
import mobi.garlavel.messenger2.ui.invites.di.DaggerChatInvitesComponent

class ChatInvitesFragment: NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: ChatInvitesPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.messenger_invite_requests))
            .navIconRes(R.drawable.arrow_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before super.onCreate, so both fields are set before any later
        // callback reads them.
        DaggerChatInvitesComponent.factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                requireActivity() as AppCompatActivity
                )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat_invites, container, false)
    }

    override fun onDestroyView() {
        // The presenter is detached while the view is still in place, before super.onDestroyView
        // runs.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved state is not passed on; the presenter always starts from an empty bundle and
        // reloads the invites.
        presenter.attach(view, Bundle.EMPTY)
    }

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    override fun getFragmentToolbar(): Toolbar = toolbarView

    /**
     * Back leaves through the root navigation controller and returns true so the press is treated
     * as handled here.
     */
    override fun onBackPressed(): Boolean {
        rootNavigationController.exit()
        return true
    }

    companion object {
        /**
         * Key the presenter uses to remove this screen once no invites remain.
         */
        const val TAG = "ChatInvitesFragment"
    }
}
