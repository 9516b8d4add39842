package mobi.garlavel.social.auth.login.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.auth.entities.LoginError
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.extras.fragment.BaseFragment
import co.`milavia`.bricks.note.controller.NoteController
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.util.kotlin.fragmentArgument

/**
 * The social log-in screen: a progress while the user signs in with the network of authSystem and
 * into the app; it closes itself when the log-in is over.
 */
class SocialFragmentLoginView : BaseFragment(), ISocialLoginView {

    @Inject
    lateinit var socialLoginPresenter: ISocialLoginPresenter

    @Inject
    lateinit var rootNavigationController: RootNavigationController

    var authSystem: AuthSystem by fragmentArgument("mobi.garlavel.social.auth.AuthFragmentCreator.AUTH_SYSTEM_KEY")

    private var progressView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_social_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressView = view.findViewById(R.id.socialLoginProgress)
        // A recreated screen does not log in twice: it starts again only a log-in that was still
        // running when the old screen was saved, as the old screen dropped it.
        if (savedInstanceState == null || savedInstanceState.getBoolean(LOGIN_PENDING_KEY)) {
            socialLoginPresenter.startLogin()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(LOGIN_PENDING_KEY, !socialLoginPresenter.canStartLogin())
    }

    override fun onDestroyView() {
        socialLoginPresenter.detach()
        progressView = null
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        socialLoginPresenter.onLoginCancelled()
        close()
        return true
    }

    override fun showLoginProgress() {
        progressView?.visibility = View.VISIBLE
    }

    override fun hideLoginProgress() {
        progressView?.visibility = View.GONE
    }

    override fun showLoginError(loginError: LoginError) {
        // Shown on the activity: this screen closes right after.
        NoteController.snacks().showNotification(activity, loginError.errorMessage)
        close()
    }

    override fun showSuccessLogin() {
        close()
    }

    override fun close() {
        rootNavigationController.exit()
    }

    private companion object {
        const val LOGIN_PENDING_KEY = "login_pending"
    }
}
