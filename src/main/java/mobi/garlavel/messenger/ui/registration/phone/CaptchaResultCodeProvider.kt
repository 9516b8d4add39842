package mobi.garlavel.messenger.ui.registration.phone

import javax.inject.Inject

/**
 * The request code the phone verification (captcha) screen is started with and answers under.
 */
class CaptchaResultCodeProvider @Inject constructor() {

    fun provideResultCode(): Int = 376
}
