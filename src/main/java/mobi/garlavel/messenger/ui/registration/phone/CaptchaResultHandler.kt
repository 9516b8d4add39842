/*
 * Maps a captcha activity result code to callbacks. RESULT_OK calls onSuccess, any other code
 * calls onFail with null, so no message is ever passed on.
 */
package mobi.garlavel.messenger.ui.registration.phone

import android.app.Activity
import javax.inject.Inject

class CaptchaResultHandler @Inject constructor() {

    private fun dispatchResult(resultCode: Int, onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        if (resultCode == Activity.RESULT_OK) onSuccess.invoke() else onFail.invoke(null)
    }

    fun handleResult(resultCode: Int, onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        dispatchResult(resultCode, onSuccess, onFail)
    }
}
