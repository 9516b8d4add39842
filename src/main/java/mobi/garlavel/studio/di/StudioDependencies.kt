/*
 * Declares every object the studio component expects from its parent graph, as provision methods
 * Dagger reads when it generates StudioComponent. Whatever is passed to
 * StudioComponent.Factory.create must implement all of them. A binding requested inside the studio
 * graph that is neither here nor in its modules fails at compile time. The methods carry no logic
 * and their order has no effect; only the return type and qualifier matter to Dagger.
 */
package mobi.garlavel.studio.di

import android.app.KeyguardManager
import android.content.ClipboardManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.keys.OkAuthConfig
import co.`milavia`.auth.social.token.SocialTokenProvider
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPoolProvider
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.rx.RxActivityResultManager
import com.google.gson.Gson
import javax.inject.Named
import mobi.garlavel.analytics.inner.AppSigningHolder
import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder
import mobi.garlavel.app.ApplicationStateController
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.audio.AudioController
import mobi.garlavel.bans.unification.BanStore
import mobi.garlavel.bans.user.BanUpdateHelper
import mobi.garlavel.captcha.store.CaptchaStore
import mobi.garlavel.common.ComponentsFactory
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingBackgroundController
import mobi.garlavel.common.mobi.garlavel.content.ContentUploadingLeftGalleryController
import mobi.garlavel.config.Config
import mobi.garlavel.debugpanel.DebugPanelCriterion
import mobi.garlavel.debugpanel.EventFilterController
import mobi.garlavel.debugpanel.EventsNotificationController
import mobi.garlavel.gallery.ab.AnonCollectiveCriterion
import mobi.garlavel.gallery.ab.FeaturedCollectiveTabsInMenuCriterion
import mobi.garlavel.gallery.ab.NewSectionNamesCriterion
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery.items.exoplayer.RenderAnalyticsTrackerImpl
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.ab.NonVerticalFeedCriterion
import mobi.garlavel.interstitial.AdOnStartManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.location.LocationManager
import mobi.garlavel.main.menu.NotificationCounterManager
import mobi.garlavel.main.menu.NotificationCounterManagerDelegate
import mobi.garlavel.map.GeoAnalyticsManager
import mobi.garlavel.messenger.backend.account.AccountUpdater
import mobi.garlavel.notifications.channels.NotificationChannelCreator
import mobi.garlavel.notifications.channels.decorators.NotificationChannelsCustomizersApplier
import mobi.garlavel.profile.ProfileUpdateHelper
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.social.auth.AuthSessionManager
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.publish.PublicationManager
import mobi.garlavel.studio.v2.publish.interactions.StudioUploadInteractions

/**
 * Adding a method here obliges every implementer to supply it, and removing one breaks any studio
 * binding that still depends on that type.
 */
interface StudioDependencies {
    
    fun getAccountUpdater(): AccountUpdater
    fun getAdmobOnStartManager(): AdOnStartManager
    fun getAnonCollectiveCriterion(): AnonCollectiveCriterion
    
    @Named("fun_rest_interface")
    fun getApi(): Retrofit.FunRestInterface
    fun getAppSigningHolder(): AppSigningHolder
    fun getApplicationStateController(): ApplicationStateController
    fun getAudioController(): AudioController
    fun getAuthSessionManager(): AuthSessionManager
    fun getBanStore(): BanStore
    fun getBanUpdateHelper(): BanUpdateHelper
    fun getBitmapPoolProvider(): BitmapPoolProvider
    fun getCaptchaStore(): CaptchaStore
    fun getClipboardManager(): ClipboardManager
    fun getComponentsFactory(): ComponentsFactory
    fun getConfig(): Config
    fun getConnectivityMonitor(): ConnectivityMonitor
    fun getContentUploadingBackgroundController(): ContentUploadingBackgroundController
    fun getContentUploadingLeftGalleryController(): ContentUploadingLeftGalleryController
    /**
     * This Context is unqualified, so any studio class injecting a plain Context gets this one. A
     * second unqualified Context binding in the studio modules would be a duplicate-binding error.
     */
    fun getContext(): Context
    fun getDebugPanelCriterion(): DebugPanelCriterion
    fun getEventFilterController(): EventFilterController
    fun getEventsNotificationController(): EventsNotificationController
    fun getExoPlayerFactory(): ExoPlayerFactory
    fun getFeaturedCollectiveTabsInMenuCriterion(): FeaturedCollectiveTabsInMenuCriterion
    fun getGeoAnalyticsManager(): GeoAnalyticsManager
    fun getGson(): Gson
    /**
     * This is the same helper type that StudioCriterion reads the interstitialOnUpload experiment
     * from.
     */
    fun getGarlaVelAppExperimentsHelper(): GarlaVelAppExperimentsHelper
    fun getGarlaVelAppFeaturesHelper(): GarlaVelAppFeaturesHelper
    fun getInnerStat(): InnerStat
    fun getInputMethodManager(): InputMethodManager
    fun getJobRunnerProxy(): JobRunnerProxy
    fun getKeyguardManager(): KeyguardManager
    fun getLocationManager(): LocationManager
    fun getNewSectionNamesCriterion(): NewSectionNamesCriterion
    fun getNonVerticalFeedCriterion(): NonVerticalFeedCriterion
    fun getNotificationChannelCreator(): NotificationChannelCreator
    fun getNotificationChannelsCustomizersApplier(): NotificationChannelsCustomizersApplier
    fun getNotificationCounterManager(): NotificationCounterManager
    fun getNotificationCounterManagerDelegate(): NotificationCounterManagerDelegate
    fun getPrefs(): Prefs
    fun getProfileUpdateHelper(): ProfileUpdateHelper
    /**
     * Publishing and upload collaborators such as this one and StudioUploadInteractions are taken
     * from the parent graph, not constructed in the studio modules.
     */
    fun getPublicationManager(): PublicationManager
    fun getRenderAnalyticsTrackerImpl(): RenderAnalyticsTrackerImpl
    fun getRootStatusHolder(): RootStatusHolder
    fun getRxActivityResultManager(): RxActivityResultManager
    /**
     * The return type is OkAuthConfig whatever the method name says, and consumers receive it by
     * that type.
     */
    fun getSecretKeeper(): OkAuthConfig
    fun getSocialTokenProvider(): SocialTokenProvider
    fun getStudioCriterion(): StudioCriterion
    fun getStudioUploadInteractions(): StudioUploadInteractions
    fun getVerticalFeedBarrelCriterion(): VerticalFeedBarrelCriterion
    fun getVerticalFeedCriterion(): VerticalFeedCriterion
}
