/*
 * Hosts the chat settings screen: it builds its Dagger component in onCreate, hands the inflated
 * view and the arguments to the presenter once the view exists, and detaches the presenter when
 * the view goes away. Back presses go to the root navigation controller and are reported as
 * handled.
 */
package mobi.garlavel.messenger2.ui.chatsettings.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.Injector
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.toolbar.NewToolbarFragment
import mobi.garlavel.messenger.IMessengerFragment
import mobi.garlavel.messenger2.ui.chatsettings.settings.di.DaggerChatSettingsComponent

/**
 * The settings of a chat: its cover and title, members and operators, notifications, freezing,
 * leaving. The arguments carry the chat under "PARAM_CHAT". The screen draws its own back button
 * instead of a toolbar.
 */
class ChatSettingsFragment : NewToolbarFragment(), IMessengerFragment {

    @Inject
    lateinit var presenter: ChatSettingsPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means both lateinit fields are already set while the
        // base class's onCreate runs.
        DaggerChatSettingsComponent.factory()
            .create(
                Injector.requireActivityComponent(requireActivity()),
                this,
                requireActivity() as AppCompatActivity
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_chat_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments() throws if the fragment was created without arguments, so the screen
        // must always be opened with them.
        presenter.attach(view, requireArguments())
    }

    override fun onDestroyView() {
        // Detach runs before super.onDestroyView, while the view the presenter received in attach
        // still exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun isToolbarVisible(): Boolean = false

    override fun onBackPressed(): Boolean {
        // Returning true tells the caller the press was consumed, after asking the root navigation
        // controller to exit.
        rootNavigationController.exit()
        return true
    }
}
