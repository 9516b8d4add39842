/*
 * Connects the Facebook onboarding view to navigation and auth events. A login button click asks
 * the interactions for the login screen. A skip click or any auth result finishes onboarding after
 * the keyboard is hidden. An error from the social auth error manager shows the skip button and
 * hides the keyboard, so skipping is offered after a failure. Every subscription is registered
 * with addDisposable during attach.
 */
package mobi.garlavel.social.auth.facebook

import android.os.Bundle
import android.view.View
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.mobi.garlavel.social.auth.facebook.FacebookLoginViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.social.auth.home.AuthResultManager
import mobi.garlavel.social.auth.home.SocialAuthErrorManager

@FragmentScope
class FacebookLoginPresenter @Inject constructor(
    private val socialAuthErrorManager: SocialAuthErrorManager,
    private val interactions: FacebookLoginInteractions,
    private val authResultManager: AuthResultManager,
    private val keyboardController: KeyboardController
) : DefaultViewPresenter<FacebookLoginViewHolder>() {

    override fun FacebookLoginViewHolder.attachInternal(args: Bundle) {
        // Each click calls goToLogin; the click value itself is ignored.
        val loginButtonClickDisposable = tvLoginButton.clicks().subscribe { onLoginButtonClicked() }
        addDisposable(loginButtonClickDisposable)

        val errorManagerSubscription = socialAuthErrorManager.errorObservable.subscribe {
            // The visibility change is driven only by error emissions; nothing here hides the
            // button again.
            ViewUtils.setViewVisibility(tvSkipLoginButton, true)
            keyboardController.hideKeyboard(view)
        }

        addDisposable(errorManagerSubscription)

        // A skip click and an auth result are handled the same way, because only the fact of an
        // emission matters.
        val authObservable = Observable.merge(
                tvSkipLoginButton.clicks(),
                authResultManager.authResult
        )

        // Nothing limits this stream to one item, so each later skip click or auth result calls
        // loginCompleted again.
        val authResultSubscription = authObservable
            .subscribe { onAuthCompleted(this) }
        addDisposable(authResultSubscription)
    }

    private fun onLoginButtonClicked() {
        interactions.goToLogin()
    }

    override fun createViewHolder(view: View) = FacebookLoginViewHolder(view)

    private fun onAuthCompleted(viewHolder: FacebookLoginViewHolder) {
        keyboardController.hideKeyboard(viewHolder.view)
        interactions.loginCompleted()
    }
}
