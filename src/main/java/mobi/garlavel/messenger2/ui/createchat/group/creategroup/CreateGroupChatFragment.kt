/*
 * Screen for creating a new group chat or editing an existing one. In onCreate it builds its
 * Dagger component from the activity and injects the presenter. The view is then inflated from
 * fragment_create_group_chat, and once it exists it is handed with the arguments to the presenter,
 * which is detached again in onDestroyView. The toolbar title and arguments depend on whether a
 * Chat is passed, and the companion builds those argument bundles.
 */
package mobi.garlavel.messenger2.ui.createchat.group.creategroup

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
import mobi.garlavel.messenger2.ui.createchat.group.creategroup.di.DaggerCreateGroupChatComponent

class CreateGroupChatFragment @Inject constructor() : NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: CreateGroupChatPresenter

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder {
        // With no Chat under PARAM_CHAT, as with newInstance() or createArguments(true), the
        // new-channel title is shown; when a Chat is passed, the settings title is used.
        val titleResource = if (arguments?.getParcelable<Chat>(PARAM_CHAT) == null) {
            R.string.messenger_new_channel_toolbar_title
        } else {
            R.string.messenger_settings_toolbar_title
        }

        return super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(titleResource))
            .navIconRes(R.drawable.arrow_back)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit presenter is already set when the
        // base class's onCreate runs.
        DaggerCreateGroupChatComponent.factory()
            .create(Injector.requireActivityComponent(requireActivity()), requireActivity() as AppCompatActivity)
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView pairs with the attach in onViewCreated, so a
        // recreated view gets a fresh attach.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.EMPTY stands in when arguments are null, so the presenter always receives a
        // non-null bundle.
        presenter.attach(view, arguments ?: Bundle.EMPTY)
    }

    override fun getFragmentToolbar(): Toolbar = toolbarView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_create_group_chat, container, false)
    }

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    companion object {
        const val TAG = "CreateGroupChatFragment"
        private const val IS_OPEN_CHAT = "ARG_IS_OPEN_CHAT"
        private const val FROM_EXPLORE = "ARG_IS_FROM_EXPLORE"
        private const val PARAM_CHAT = "PARAM_CHAT"

        // Only PARAM_CHAT is written here; unlike createArguments, the open-chat and explore flags
        // are absent from this bundle.
        fun newInstance(chat: Chat? = null): CreateGroupChatFragment {
            val args = createBundle {
                set(PARAM_CHAT, chat)
            }
            return CreateGroupChatFragment().apply {
                arguments = args
            }
        }

        // Only builds the bundle, so the caller must set it as arguments on a fragment itself.
        fun createArguments(isOpenChat: Boolean, isFromExplore: Boolean = false, chat: Chat? = null): Bundle = createBundle {
            set(IS_OPEN_CHAT, isOpenChat)
            set(FROM_EXPLORE, isFromExplore)
            set(PARAM_CHAT, chat)
        }
    }
}
