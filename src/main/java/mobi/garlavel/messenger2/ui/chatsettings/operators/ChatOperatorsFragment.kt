/*
 * Hosts the chat operators screen: it shows a back-style toolbar, injects its presenter through a
 * Dagger component built from the activity component, and passes the inflated view and its
 * argument bundle to that presenter. The presenter is attached in onViewCreated and detached in
 * onDestroyView, so its lifetime follows the view rather than the fragment.
 */
package mobi.garlavel.messenger2.ui.chatsettings.operators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.di.Injector
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.chatsettings.operators.di.DaggerChatOperatorsComponent

class ChatOperatorsFragment : NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: ChatOperatorsPresenter

    private val toolbarView by bindView<Toolbar>(R.id.toolbar)

    override fun getFragmentToolbar(): Toolbar = toolbarView

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.messenger_open_chat_settings_operators))
            .navIconRes(R.drawable.arrow_back)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the presenter field is set before any later
        // lifecycle callback reads it. requireActivity throws if the fragment is not attached to
        // an activity yet.
        DaggerChatOperatorsComponent.factory().create(
            Injector.requireActivityComponent(requireActivity()),
            requireActivity() as AppCompatActivity
        ).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // This pairs with the attach in onViewCreated, so a recreated view gets a fresh attach on
        // a presenter that has already been detached.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_chat_members, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments!! throws if the fragment was created without the bundle that newInstance sets.
        presenter.attach(view, arguments!!)
    }

    companion object {
        const val TAG = "ChatOperatorsFragment"
        /**
         * The chat is stored under "PARAM_CHAT", so a Chat value must be one the bundle can store.
         */
        fun newInstance(chat: Chat) = ChatOperatorsFragment().apply {
            arguments = createBundle {
                set("PARAM_CHAT", chat)
            }
        }
    }
}
