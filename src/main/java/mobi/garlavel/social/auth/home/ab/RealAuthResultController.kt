/*
 * Completes an auth flow once a result arrives. attach asks AuthController to subscribe for a
 * result and listens on the main thread to result codes from AuthResultManager. detach drops that
 * listener. Each result is routed by the auth reason: a first-start reason hands off to the
 * start-intent handler, and the video-editor reason opens the studio and closes the activity. Any
 * other reason returns the code to the caller and finishes, adding callback params when the
 * launching intent carried them.
 */
package mobi.garlavel.social.auth.home.ab

import android.app.Activity
import android.content.Intent
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.addToDisposable
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.garlavel.arch.commons.Controller
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.social.auth.home.AuthResultManager
import mobi.garlavel.splash.StartIntentHandler
import mobi.garlavel.studio.StudioNavigator

class RealAuthResultController @Inject constructor(
        private val activity: Activity,
        private val authResultManager: AuthResultManager,
        private val authController: AuthController,
        private val authReasonProvider: AuthReasonProvider,
        private val startIntentHandler: Lazy<StartIntentHandler>,
        private val studioNavigator: Lazy<StudioNavigator>
) : Controller {

    /**
     * Holds the result subscription; clear disposes it but leaves the container usable, so a later
     * attach can subscribe again.
     */
    private val disposables = CompositeDisposable()

    override fun attach() {
        authController.subscribeForResult()
        // Results are observed on the main thread because the handlers set the activity result and
        // finish the activity.
        authResultManager.authResult
                .observeOn(AndroidSchedulers.mainThread())
                .exSubscribe(::onAuthResultReceived)
                .addToDisposable(disposables)
    }

    private fun onAuthResultReceived(resultCode: Int) {
        handleAuthResult(resultCode)
    }

    override fun detach() {
        disposables.clear()
    }

    private fun handleAuthResult(resultCode: Int) {
        when (authReasonProvider.authReason) {
            "auth_first_start" -> {
                // Unlike the other branches, this one does not finish the activity.
                startIntentHandler.get().processStart()
            }
            "add_video_new_video_editor" -> {
                studioNavigator.get().openStudioScreen()
                activity.finish()
            }
            else -> {
                val startIntent = activity.intent
                // The callback params Bundle from the launching intent is copied into a new result
                // Intent. For example, RESULT_OK with params returns RESULT_OK plus those extras
                // to the caller.
                if (startIntent.hasExtra("intent.callback.params")) {
                    val callbackParams = startIntent.getBundleExtra("intent.callback.params")!!
                    val data = Intent()
                    data.putExtras(callbackParams)
                    activity.setResult(resultCode, data)
                } else {
                    // Without params, only the result code is returned, with no data Intent.
                    activity.setResult(resultCode)
                }
                activity.finish()
            }
        }
    }
}
