/*
 * Connects CaptchaStore requests to the captcha screen. The CaptchaRequested url is launched in
 * DialogCaptchaActivity for a result, and that result comes back through
 * CaptchaDelegate.onCaptchaResult as a solved or cancelled intent.
 */
package mobi.garlavel.captcha.presentation.view

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.rx.exSubscribe
import co.`milavia`.bricks.utils.safeDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.garlavel.captcha.presentation.activity.DialogCaptchaActivity
import mobi.garlavel.captcha.store.CaptchaStore
import mobi.garlavel.rest.retrofit.RestErrorHelper

/*
 * Opens the captcha screen for CaptchaRequested labels of the CaptchaStore
 * while the owner is resumed; subscribed from onCreate until onDestroy.
 * */
class CaptchaRequester @Inject constructor(
    private val captchaStore: CaptchaStore
) : DefaultLifecycleObserver {

    /**
     * Set in onCreate and disposed in onDestroy, so one subscription lives per lifecycle.
     */
    private var subscription: Disposable? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        val requests = captchaStore.labels.ofType(CaptchaStore.Label.CaptchaRequested::class.java)

        // The filter runs on the thread that emits the label, before the switch to the main
        // thread.
        subscription = requests
            .filter { isOwnerStarted(owner, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .exSubscribe({
                startCaptchaVerification(owner, it)
            })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        subscription?.safeDispose()
    }

    companion object {
        /**
         * The strict greater-than lets only RESUMED pass. A request that arrives while the owner
         * is only started or created is dropped, not queued.
         */
        private fun isOwnerStarted(owner: LifecycleOwner, requested: CaptchaStore.Label.CaptchaRequested) =
            owner.lifecycle.currentState > Lifecycle.State.STARTED

        private fun startCaptchaVerification(owner: LifecycleOwner, requested: CaptchaStore.Label.CaptchaRequested) {
            // Owners that are not a FragmentActivity, such as a fragment, ignore the request
            // without launching anything.
            val activity = if (owner is FragmentActivity) owner else null
            if (activity == null) return

            // Passes the url under the "intent.url" extra; request code
            // NEW_CAPTCHA_VERIFICATION_RESULT_CODE is accepted by CaptchaDelegate.onCaptchaResult.
            RestErrorHelper.startVerificationForResult(
                activity, DialogCaptchaActivity::class.java,
                "intent.url", requested.url,
                RestErrorHelper.NEW_CAPTCHA_VERIFICATION_RESULT_CODE)
        }
    }
}
