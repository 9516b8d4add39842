/*
 * Turns captcha screen results and host lifecycle changes into CaptchaStore intents. An activity
 * result for either verification request code becomes solved or cancelled. Pause and resume become
 * background and foreground, and CaptchaErrorProcessor waits for background before releasing its
 * lock.
 */
package mobi.garlavel.captcha.presentation.view

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import mobi.garlavel.captcha.store.CaptchaStore
import mobi.garlavel.rest.retrofit.RestErrorHelper

class CaptchaDelegate @Inject constructor(
    private val captchaStore: CaptchaStore
) : DefaultLifecycleObserver {

    fun onCaptchaResult(requestCode: Int, resultCode: Int) {
        // Both codes are handled alike; NEW_CAPTCHA_VERIFICATION_RESULT_CODE is the code
        // CaptchaRequester launches with.
        if ((requestCode == RestErrorHelper.VERIFICATION_RESULT_CODE
                || requestCode == RestErrorHelper.NEW_CAPTCHA_VERIFICATION_RESULT_CODE)
        ) {
            // Any other result code, such as the user backing out, counts as cancelled, and the
            // request is not retried.
            if (resultCode == Activity.RESULT_OK) {
                captchaStore.dispatch(CaptchaStore.Intent.CaptchaSolved)
            } else {
                captchaStore.dispatch(CaptchaStore.Intent.CaptchaCancelled)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Leaving the foreground is what ends the processor's wait after a terminal label.
        captchaStore.dispatch(CaptchaStore.Intent.CaptchaBackground)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        captchaStore.dispatch(CaptchaStore.Intent.CaptchaForeground)
    }
}
