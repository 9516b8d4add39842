package mobi.garlavel.social.auth.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.note.controller.NoteController
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.util.kotlin.fragmentArgument

/**
 * The log-out screen: a progress while the user is logged out of the network they signed in with
 * (authSystem) and out of the app; it closes itself when done.
 */
class FragmentLogoutView : BaseFragment(), ILogoutView {

    @Inject
    lateinit var logoutPresenter: ILogoutPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    var authSystem: AuthSystem by fragmentArgument("mobi.garlavel.social.auth.AuthFragmentCreator.AUTH_SYSTEM_KEY")

    private var progressView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_logout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.logoutProgress)
        // A recreated screen does not log out twice: it starts again only a log-out that was still
        // running (its progress showing) when the old screen was saved, as the old screen dropped it.
        if (savedInstanceState == null || savedInstanceState.getBoolean(LOGOUT_PENDING_KEY)) {
            logoutPresenter.performLogout()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LOGOUT_PENDING_KEY, progressView?.visibility == View.VISIBLE)
    }

    override fun onDestroyView() {
        progressView = null
        super.onDestroyView()
    }

    override fun showLogoutProgress() {
        progressView?.visibility = View.VISIBLE
    }

    override fun hideLogoutProgress() {
        progressView?.visibility = View.GONE
    }

    override fun showLogoutError(message: String) {
        view?.let { NoteController.snacks().showNotification(it, message) }
    }

    override fun close() {
        rootNavigationController.exit()
    }

    private companion object {
        const val LOGOUT_PENDING_KEY = "logout_pending"
    }
}
