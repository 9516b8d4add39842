/*
 * Shows a chat's member list in a fragment with a back-arrow toolbar, leaving the screen logic to
 * an injected presenter. newInstance stores the chat in the arguments, and onCreate injects the
 * presenter before the base class runs. onViewCreated passes the view and those arguments to
 * attach, and onDestroyView calls detach, so the two pair with each view's lifetime.
 */
package mobi.garlavel.messenger2.ui.chatsettings.chatmembers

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
import mobi.garlavel.messenger2.ui.chatsettings.chatmembers.di.DaggerChatMembersComponent

class ChatMembersFragment : NewToolbarFragment(), IMessengerFragment {
    @Inject
    lateinit var presenter: ChatMembersPresenter

    private val toolbarView by bindView<Toolbar>(R.id.toolbar)

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.messenger_settings_members))
            .navIconRes(R.drawable.arrow_back)
    }

    /**
     * The component is built from the activity's component and the activity, and injection runs
     * before super.onCreate so the presenter is set before base-class code runs.
     */
    override fun onCreate(state: Bundle?) {
        DaggerChatMembersComponent
            .factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(state)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must exist, so the fragment has to be created through newInstance; otherwise
        // the non-null assertion throws.
        val bundle = arguments!!
        presenter.attach(view, bundle)
    }

    override fun getFragmentToolbar(): Toolbar? = toolbarView

    /**
     * Inflated with no parent, so the root's layout parameters are not resolved against the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_chat_members, null)

    companion object {

        const val TAG = "ChatMembersFragment"

        // The chat goes in under the key PARAM_CHAT; this bundle is what onViewCreated later hands
        // to the presenter.
        fun newInstance(chat: Chat): ChatMembersFragment =
            ChatMembersFragment().apply {
                arguments = createBundle {
                    set(
                        "PARAM_CHAT",
                        chat
                    )
                }
            }
    }
}
