/*
 * Hosts the open chats explore screen and delegates its content to an injected OpenChatsPresenter.
 * The Dagger component is built in onCreate before the base call, the presenter is attached to the
 * view in onViewCreated and detached in onDestroyView, so each view instance gets exactly one
 * attach and detach. The toolbar shows a back arrow and the explore title, and back presses go to
 * the presenter first and otherwise close the screen through the root navigation controller.
 */
package mobi.garlavel.messenger2.ui.openchats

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
import mobi.garlavel.messenger2.ui.openchats.di.DaggerOpenChatsComponent

class OpenChatsFragment : NewToolbarFragment(), IMessengerFragment {
    companion object {
        const val TAG = "OpenChatsFragment"
    }

    /**
     * Looked up in the layout inflated by onCreateView and handed to the base class through
     * getFragmentToolbar.
     */
    private val toolbarView by bindView<Toolbar>(R.id.toolbar)

    @Inject
    lateinit var presenter: OpenChatsPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
                .state(ToolbarState.BACK)
                .title(getString(R.string.messenger_open_chat_explore_title))
                .navIconRes(R.drawable.arrow_back)
    }

    override fun onBackPressed(): Boolean {
        // The presenter gets the first chance to consume back; otherwise the screen exits, and
        // true is returned either way, so the host never handles back itself.
        if (presenter.onBackPressed()) {
            return true
        }

        rootNavigationController.exit()
        return true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are set before any later
        // lifecycle callback reads them.
        DaggerOpenChatsComponent
                .factory()
                .create(Injector.requireActivityComponent(requireActivity()), requireActivity() as AppCompatActivity)
                .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Pairs with the attach in onViewCreated, so a recreated view is attached again from
        // scratch.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.EMPTY is passed, so savedInstanceState never reaches the presenter.
        presenter.attach(view, Bundle.EMPTY)
    }

    private fun findToolbar(): Toolbar {
        return toolbarView
    }

    override fun getFragmentToolbar(): Toolbar? {
        return findToolbar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_open_chats, container, false)
    }
}
