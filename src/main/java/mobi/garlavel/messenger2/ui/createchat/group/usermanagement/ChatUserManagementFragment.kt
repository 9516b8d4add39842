/*
 * Shows one user-picking screen that runs in one of three modes, choosing its presenter from the
 * fragment arguments. `newInstance` writes a chat and an operators flag into the arguments, and
 * `selectPresenter` reads them back each time it is called. Dagger injection in `onCreate` fills
 * three lazy presenter holders, and only the selected holder is ever resolved. The view is
 * attached to that presenter in `onViewCreated` and detached in `onDestroyView`, and back presses
 * go to the presenter first.
 */
package mobi.garlavel.messenger2.ui.createchat.group.usermanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import co.`milavia`.bricks.utils.bundle.createBundle
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.di.Injector
import mobi.garlavel.main.NewMenuFragment
import mobi.garlavel.main.toolbar.ToolbarDecoration
import mobi.garlavel.main.toolbar.ToolbarState
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.chatsettings.operators.ChatOperatorsManagementPresenter
import mobi.garlavel.messenger2.ui.createchat.group.InviteNewUsersManagementPresenter
import mobi.garlavel.messenger2.ui.createchat.group.usermanagement.di.DaggerUserManagementComponent

class ChatUserManagementFragment @Inject constructor() : NewMenuFragment(), IMessengerFragment {

    /**
     * Wrapping each presenter in dagger.Lazy means only the one chosen by the arguments gets
     * built. Repeated get() calls on the same Lazy return the same instance, so attach, detach and
     * back handling all reach one object.
     */
    @Inject
    lateinit var createGroupChatPresenter: Lazy<CreateChatUserManagementPresenter>

    @Inject
    lateinit var inviteNewUsersPresenter: Lazy<InviteNewUsersManagementPresenter>

    @Inject
    lateinit var operatorsManagementPresenter: Lazy<ChatOperatorsManagementPresenter>
    private val toolbar: kotlin.Lazy<Toolbar> = bindView(R.id.toolbar)

    // Operators mode wins; otherwise a passed chat means inviting into it, no chat means creating a new group.
    private fun selectPresenter(): ChatUsersManagementPresenter = when {
        // newInstance(chat, true) gives operators management. newInstance(chat) gives inviting
        // users into that chat. newInstance() gives creating a new group. The `!!` throws if the
        // fragment was built without arguments.
        !arguments!!.getBoolean("ARG_IS_ADDING_OPERATORS") -> {
            if (arguments!!.get("PARAM_CHAT") == null) {
                createGroupChatPresenter.get()
            } else {
                inviteNewUsersPresenter.get()
            }
        }
        else -> operatorsManagementPresenter.get()
    }

    private fun findToolbar(): Toolbar = toolbar.value

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder = super.getDefaultToolbarDecoration()
        .state(ToolbarState.BACK)
        .title("")
        .navIconRes(R.drawable.arrow_back)

    override fun getFragmentToolbar(): Toolbar = findToolbar()

    /**
     * The presenter gets the first chance to consume back, and only if it declines does the base
     * fragment handle it.
     */
    override fun onBackPressed(): Boolean {
        if (selectPresenter().onBackPressed()) {
            return true
        }
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the presenter fields are set before any
        // base-class logic runs.
        DaggerUserManagementComponent.factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                this,
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_user_management, container, false)
    }

    override fun onDestroyView() {
        // Detaching before super releases the presenter's hold on the view being torn down.
        selectPresenter().detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = selectPresenter()
        // The whole arguments bundle is passed on, so the presenter reads the same PARAM_CHAT and
        // operators flag.
        presenter.attach(view, arguments!!)
    }

    companion object {

        const val TAG = "ChatUserManagementFragment"

        /**
         * The keys written here must match those read in selectPresenter. A missing chat is stored
         * as null, which selects the create-group presenter.
         */
        fun newInstance(chat: Chat? = null, isAddingOperators: Boolean = false) =
            ChatUserManagementFragment().apply {
                arguments = createBundle {
                    set("PARAM_CHAT", chat)
                    set("ARG_IS_ADDING_OPERATORS", isAddingOperators)
                }
            }
    }
}
