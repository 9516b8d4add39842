/*
 * Lists what the settings graph takes from outside. Each property is a provision the host
 * component must supply, and SettingsComponent hands them on to its modules and injected classes.
 */
package mobi.garlavel.profile.settings.mvi.di

import co.`milavia`.auth.social.token.SocialAuthenticator
import co.`milavia`.auth.social.token.SocialTokenProvider
import com.arkivanov.mvikotlin.core.store.StoreFactory
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.config.Config
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.messenger2.cache.ChatDataCleaner
import mobi.garlavel.privacy.PrivacyController
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.social.auth.injection.AppleAuthenticator
import mobi.garlavel.social.auth.injection.FacebookAuthenticator
import mobi.garlavel.social.auth.injection.GoogleAuthenticator
import mobi.garlavel.social.auth.injection.OdnoklassnikiAuthenticator
import mobi.garlavel.social.auth.injection.TwitterAuthenticator
import mobi.garlavel.social.auth.injection.VkAuthenticator
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider
import mobi.garlavel.util.resources.ResourcesProvider

/**
 * Values the profile settings graph takes from its host (the activity component).
 */
interface SettingsDependencies {
    /**
     * Each unqualified property is matched by its type alone, so the host must offer exactly one
     * binding of each of these types.
     */
    val storeFactory: StoreFactory
    val coroutinesDispatchersProvider: CoroutinesDispatchersProvider
    val resourcesProvider: ResourcesProvider
    val retrofit: Retrofit
    val config: Config
    val authSessionManager: AuthSessionManager
    val socialTokenProvider: SocialTokenProvider
    val chatDataCleaner: ChatDataCleaner
    val regionManager: RegionManager
    val privacyController: PrivacyController
    /**
     * PasswordResetAnalyticsManager needs this tracker for the settings' password reset event.
     */
    val innerEventsTracker: InnerEventsTracker
    val appExperimentsHelper: GarlaVelAppExperimentsHelper

    @get:FacebookAuthenticator
    val facebookAuthenticator: SocialAuthenticator

    @get:GoogleAuthenticator
    val googleAuthenticator: SocialAuthenticator

    @get:VkAuthenticator
    val vkAuthenticator: SocialAuthenticator

    @get:OdnoklassnikiAuthenticator
    val odnoklassnikiAuthenticator: SocialAuthenticator

    @get:TwitterAuthenticator
    val twitterAuthenticator: SocialAuthenticator

    @get:AppleAuthenticator
    val appleAuthenticator: SocialAuthenticator
}
