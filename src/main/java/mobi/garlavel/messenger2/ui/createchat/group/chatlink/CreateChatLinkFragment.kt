/*
 * Hosts the chat link creation screen. It injects its presenter through a Dagger component built
 * from the activity component and inflates the layout. Once the view exists, it hands the view and
 * arguments to the presenter. The presenter is detached in onDestroyView, so its attach/detach
 * cycle follows the fragment's view rather than the fragment itself.
 */
package mobi.garlavel.messenger2.ui.createchat.group.chatlink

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
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.ui.createchat.group.chatlink.di.DaggerCreateChatLinkComponent

class CreateChatLinkFragment @Inject constructor() : NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: CreateChatLinkPresenter

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    /**
     * Extends the parent's default decoration with a back arrow and the link-creation title.
     * getString needs the fragment to be attached to a context.
     */
    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder = super.getDefaultToolbarDecoration()
        .state(ToolbarState.BACK)
        .title(getString(R.string.messenger_new_open_chat_permalink_create_link))
        .navIconRes(R.drawable.arrow_back)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter is set before any parent
        // lifecycle code runs. requireActivity throws if the fragment is detached, and the cast
        // assumes the host is an AppCompatActivity.
        DaggerCreateChatLinkComponent
            .factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Detaches before super so the presenter can release its subscriptions and connection
        // consumer while the view still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments become an empty bundle. The presenter later forwards these same
        // arguments to the next screen.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_create_chat_link, container, false)
    }

    /**
     * Supplies this layout's toolbar to the parent toolbar logic.
     */
    override fun getFragmentToolbar(): Toolbar = toolbarView

    companion object {
        const val TAG = "CreateChatLinkFragment"
    }
}
