/*
 * Configures the sign-in option buttons and turns taps on them into a login request. On attach it
 * shows or hides each provider button according to its criterion and fills the description text.
 * It then builds one throttled click stream per button, which logs an analytics event carrying the
 * current auth reason and maps the tap to an AuthSystem value. The streams are merged, and each
 * chosen AuthSystem starts login and subscribes for its result through AuthController. The nested
 * view holder binds the views and delegates disposal and the root view to a
 * DefaultDisposableViewHolder.
 */
package mobi.garlavel.social.auth.home.social

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.bricks.extras.utils.ViewUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import javax.inject.Inject
import kotlin.Unit
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.auth.AppleAuthCriterion
import mobi.garlavel.auth.FacebookAuthCriterion
import mobi.garlavel.auth.OdnoklassnikiAuthCriterion
import mobi.garlavel.auth.TwitterAuthCriterion
import mobi.garlavel.auth.VkAuthCriterion
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.common.mobi.garlavel.social.auth.AuthScreenTextConfig
import mobi.garlavel.social.auth.anlytics.AuthReasonProvider
import mobi.garlavel.social.auth.home.AuthController
import mobi.garlavel.social.auth.register.ab.AuthByPhoneCriterion
import mobi.garlavel.util.rx.widget.throttleClicks

/**
 * Each criterion gates one button's visibility. Email and Google have no criterion here, so they
 * keep whatever visibility the layout gives them.
 */
class SocialButtonsPresenter @Inject constructor(
    private val authController: AuthController,
    private val odnoklassnikiAuthCriterion: OdnoklassnikiAuthCriterion,
    private val vkAuthCriterion: VkAuthCriterion,
    private val twitterAuthCriterion: TwitterAuthCriterion,
    private val facebookAuthCriterion: FacebookAuthCriterion,
    private val innerEventsTracker: InnerEventsTracker,
    private val authReasonProvider: AuthReasonProvider,
    private val appleAuthCriterion: AppleAuthCriterion,
    private val authScreenTextConfig: AuthScreenTextConfig,
    private val authByPhoneCriterion: AuthByPhoneCriterion,
) : DefaultViewPresenter<SocialButtonsPresenter.SocialButtonsViewHolder>() {

    override fun SocialButtonsViewHolder.attachInternal(args: Bundle) {
        ViewUtils.setViewVisibility(getBContinueWithOk(), odnoklassnikiAuthCriterion.isOdnoklassnikiAuthEnabled)
        ViewUtils.setViewVisibility(getBContinueWithVk(), vkAuthCriterion.isVkAuthEnabled)
        ViewUtils.setViewVisibility(getBContinueWithTwitter(), twitterAuthCriterion.isTwitterAuthEnabled)
        ViewUtils.setViewVisibility(getBContinueWithFacebook(), facebookAuthCriterion.isFacebookAuthEnabled)
        ViewUtils.setViewVisibility(getBContinueWithApple(), appleAuthCriterion.isAppleAuthEnabled)
        // The phone button is set directly: VISIBLE when the criterion is enabled, GONE otherwise,
        // so a disabled phone option takes no layout space.
        getBContinueWithPhone().visibility = if (authByPhoneCriterion.isEnabled) View.VISIBLE else View.GONE
        bindDescription(getTvSocialAuthHomeDescription())

        // Every entry follows the same pipeline: throttled clicks, then a doOnNext that logs the
        // tap, then a map from the Unit click to a fixed AuthSystem. Because doOnNext runs before
        // the value goes downstream, the analytics event is sent before login starts for that tap.
        val observables: Array<ObservableSource<AuthSystem>> = arrayOf(
            getBContinueWithEmail()
                .throttleClicks()
                .doOnNext(::trackEmailTapped)
                .map(::emailAuthSystem),
            getBContinueWithApple()
                .throttleClicks()
                .doOnNext(::trackAppleTapped)
                .map(::appleAuthSystem),
            getBContinueWithGoogle()
                .throttleClicks()
                .doOnNext(::trackGoogleTapped)
                .map(::googleAuthSystem),
            getBContinueWithFacebook()
                .throttleClicks()
                .doOnNext(::trackFacebookTapped)
                .map(::facebookAuthSystem),
            getBContinueWithTwitter()
                .throttleClicks()
                .doOnNext(::trackTwitterTapped)
                .map(::twitterAuthSystem),
            getBContinueWithOk()
                .throttleClicks()
                .doOnNext(::trackOdnoklassnikiTapped)
                .map(::odnoklassnikiAuthSystem),
            getBContinueWithVk()
                .throttleClicks()
                .doOnNext(::trackVkTapped)
                .map(::vkAuthSystem),
            getBContinueWithPhone()
                .findViewById<View>(R.id.bContinueWithPhone)
                .throttleClicks()
                .doOnNext(::trackPhoneTapped)
                .map(::phoneAuthSystem)
        )

        // mergeArray interleaves all eight streams into one, so a tap on any button reaches
        // onAuthSystemChosen in the order taps happen. The single resulting subscription is handed
        // to addDisposable.
        Observable.mergeArray(*observables)
            .subscribe(::onAuthSystemChosen)
            .let(::addDisposable)
    }

    /**
     * Wraps the attached view in the nested holder whose getters attachInternal calls.
     */
    override fun createViewHolder(view: View) = SocialButtonsViewHolder(view)

    /**
     * The map and track helpers take the Unit click value only to fit the Rx callback shape. Each
     * mapper returns one constant AuthSystem, and each tracker reads the auth reason at tap time,
     * not at attach time.
     */
    private fun emailAuthSystem(unit: Unit) = AuthSystem.EMAIL

    private fun trackEmailTapped(unit: Unit) {
        innerEventsTracker.trackRegistrationEmailTapped(authReasonProvider.getAuthReason())
    }

    private fun odnoklassnikiAuthSystem(unit: Unit) = AuthSystem.ODNOKLASSNIKI

    private fun trackOdnoklassnikiTapped(unit: Unit) {
        innerEventsTracker.trackRegistrationOdnoklassnikiTapped(authReasonProvider.getAuthReason())
    }

    private fun vkAuthSystem(unit: Unit) = AuthSystem.VK

    private fun trackVkTapped(unit: Unit) {
        innerEventsTracker.trackRegistrationVkTapped(authReasonProvider.getAuthReason())
    }

    private fun twitterAuthSystem(unit: Unit) = AuthSystem.TWITTER

    private fun trackTwitterTapped(unit: Unit) {
        innerEventsTracker.trackRegistrationTwitterTapped(authReasonProvider.getAuthReason())
    }

    private fun facebookAuthSystem(unit: Unit) = AuthSystem.FACEBOOK

    private fun trackFacebookTapped(unit: Unit) {
        innerEventsTracker.trackRegistrationFacebookTapped(authReasonProvider.getAuthReason())
    }

    private fun googleAuthSystem(unit: Unit) = AuthSystem.GOOGLE

    private fun trackGoogleTapped(unit: Unit) {
        // The Google tap is reported through the GPlus tracking method.
        innerEventsTracker.trackRegistrationGPlusTapped(authReasonProvider.getAuthReason())
    }

    private fun appleAuthSystem(unit: Unit) = AuthSystem.APPLE

    private fun trackAppleTapped(unit: Unit) {
        innerEventsTracker.trackRegistrationAppleTapped(authReasonProvider.getAuthReason())
    }

    private fun phoneAuthSystem(unit: Unit) = AuthSystem.PHONE

    private fun trackPhoneTapped(unit: Unit) {
        innerEventsTracker.trackRegistrationPhoneTapped(authReasonProvider.getAuthReason())
    }

    /**
     * Runs for every merged tap: goToLogin with the chosen system, then subscribeForResult.
     * Repeated taps repeat both calls.
     */
    private fun onAuthSystemChosen(authSystem: AuthSystem) {
        authController.goToLogin(authSystem)
        authController.subscribeForResult()
    }

    private fun bindDescription(tvSocialAuthHomeDescription: TextView) {
        // Takes the text from authScreenTextConfig for the new_registration_text_video resource,
        // replacing whatever the layout set.
        tvSocialAuthHomeDescription.text = authScreenTextConfig.getAuthText(R.string.new_registration_text_video)
    }

    /**
     * Holds the screen's buttons and description, each bound by id through bindView. Both dispose
     * and view forward to the wrapped DefaultDisposableViewHolder built from the same root view.
     */
    class SocialButtonsViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)
        private val okButton: Button by bindView(R.id.bContinueWithOk)
        private val vkButton: Button by bindView(R.id.bContinueWithVk)
        private val twitterButton: Button by bindView(R.id.bContinueWithTwitter)
        private val facebookButton: Button by bindView(R.id.bContinueWithFacebook)
        private val appleButton: Button by bindView(R.id.bContinueWithApple)
        private val descriptionView: TextView by bindView(R.id.tvSocialAuthHomeDescription)
        private val emailButton: Button by bindView(R.id.bContinueWithEmail)
        private val googleButton: Button by bindView(R.id.bContinueWithGoogle)
        private val phoneButton: Button by bindView(R.id.bContinueWithPhone)

        override fun dispose() {
            disposableHolder.dispose()
        }

        override val view: View get() = disposableHolder.view

        /**
         * These getters expose the private bound views to attachInternal.
         */
        fun getBContinueWithOk(): Button = okButton
        fun getBContinueWithVk(): Button = vkButton
        fun getBContinueWithTwitter(): Button = twitterButton
        fun getBContinueWithFacebook(): Button = facebookButton
        fun getBContinueWithApple(): Button = appleButton
        fun getTvSocialAuthHomeDescription(): TextView = descriptionView
        fun getBContinueWithEmail(): Button = emailButton
        fun getBContinueWithGoogle(): Button = googleButton
        fun getBContinueWithPhone(): Button = phoneButton
    }
}
