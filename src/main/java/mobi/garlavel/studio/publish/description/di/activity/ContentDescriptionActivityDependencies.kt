/*
 * Lists every object the activity graph takes from the app graph. The app component passed to the
 * factory must implement this interface, and Dagger supplies each of these types inside the
 * activity graph by calling the matching getter on that instance. A binding that is needed in the
 * activity graph but absent here fails at compile time, not at run time.
 */
package mobi.garlavel.studio.publish.description.di.activity

import android.app.KeyguardManager
import android.view.inputmethod.InputMethodManager
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.google.gson.Gson
import javax.inject.Named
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
    fun getInputMethodManager(): InputMethodManager
    fun getRxActivityResultManager(): RxActivityResultManager
    fun getCaptchaStore(): CaptchaStore
    fun getSocialTokenProvider(): SocialTokenProvider
    /**
     * The qualifier makes this the binding for the named key in the activity graph, so anything
     * there must ask for it with the same name.
     */
    @Named("fun_rest_interface")
    fun getApi(): Retrofit.FunRestInterface
    fun getBanUpdateHelper(): BanUpdateHelper
    fun getGson(): Gson
    fun getAccountUpdater(): AccountUpdater
    fun getAuthSessionManager(): AuthSessionManager
    fun getBanStore(): BanStore
    fun getKeyguardManager(): KeyguardManager
    fun getContentUploadingLeftGalleryController(): ContentUploadingLeftGalleryController
}
