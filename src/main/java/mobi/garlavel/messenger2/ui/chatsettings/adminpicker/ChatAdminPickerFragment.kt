/*
 * Hosts the screen for choosing a new chat admin. onCreate builds the Dagger component and injects
 * the presenter before calling super.onCreate. The members layout is inflated, and once the view
 * exists the presenter gets the view and the fragment arguments. The presenter is detached when
 * the view is torn down. newInstance stores the chat under "PARAM_CHAT", the key the presenter
 * reads back as a Parcelable.
 */
package mobi.garlavel.messenger2.ui.chatsettings.adminpicker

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
import mobi.garlavel.messenger2.ui.chatsettings.adminpicker.di.DaggerChatAdminPickerComponent

class ChatAdminPickerFragment : NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: ChatAdminPickerPresenter

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    override fun onCreate(state: Bundle?) {
        // The component is built from the activity's component and the hosting activity, so the
        // fragment must be attached to an AppCompatActivity or the cast throws.
        DaggerChatAdminPickerComponent
            .factory()
            .create(Injector.requireActivityComponent(requireActivity()), requireActivity() as AppCompatActivity)
            .inject(this)
        super.onCreate(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // arguments!! throws unless the fragment came from newInstance (or otherwise had arguments
        // set).
        presenter.attach(view, arguments!!)
    }

    override fun onDestroyView() {
        // Detaching first releases the presenter's subscriptions and adapter contents while the
        // view it bound to still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun getDefaultToolbarDecoration(): ToolbarDecoration.Builder =
        super.getDefaultToolbarDecoration()
            .state(ToolbarState.BACK)
            .title(getString(R.string.messenger_admin_picker_toolbar_title))
            .navIconRes(R.drawable.arrow_back)

    override fun getFragmentToolbar(): Toolbar = toolbarView

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_chat_members, null)

    companion object {
        const val TAG = "ChatAdminPickerFragment"

        fun newInstance(chat: Chat): ChatAdminPickerFragment = ChatAdminPickerFragment().apply {
            arguments = createBundle {
                set("PARAM_CHAT", chat)
            }
        }
    }
}
