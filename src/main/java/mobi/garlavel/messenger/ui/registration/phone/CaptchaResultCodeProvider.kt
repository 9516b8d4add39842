package mobi.garlavel.messenger.ui.registration.phone

import javax.inject.Inject
import mobi.garlavel.rest.retrofit.RestErrorHelper

/**
 * The request code the phone verification (captcha) screen is started with and answers under.
 */
class CaptchaResultCodeProvider @Inject constructor() {

    fun provideResultCode(): Int = RestErrorHelper.VERIFICATION_RESULT_CODE
}
