package mobi.garlavel.studio.publish.description.di.activity

import android.app.KeyguardManager
import android.view.inputmethod.InputMethodManager
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.google.gson.Gson
import mobi.garlavel.bans.unification.BanStore
import mobi.garlavel.bans.user.BanUpdateHelper
import mobi.garlavel.captcha.store.CaptchaStore
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController
import mobi.garlavel.messenger.backend.account.AccountUpdater
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * What the content description screen takes from the app's object graph.
 */
interface ContentDescriptionActivityDependencies {
    val inputMethodManager: InputMethodManager
    val rxActivityResultManager: RxActivityResultManager
    val captchaStore: CaptchaStore
    val socialTokenProvider: SocialTokenProvider
    val api: Retrofit.FunRestInterface
    val banUpdateHelper: BanUpdateHelper
    val gson: Gson
    val accountUpdater: AccountUpdater
    val authSessionManager: AuthSessionManager
    val banStore: BanStore
    val keyguardManager: KeyguardManager
    val contentUploadingLeftGalleryController: ContentUploadingLeftGalleryController
}
