/*
 * Declares the application-wide Dagger graph. Dagger generates an implementation of this interface
 * that builds bindings from the listed modules, plus the application and lifecycle owner passed to
 * the factory. Callers build the graph through Factory.create, read shared objects through its
 * properties, and fill objects the platform creates itself (services, receivers, work classes)
 * through the inject overloads. They open activity-level graphs through plus. Because the
 * interface extends five feature dependency interfaces, the same instance can be passed wherever
 * those features ask for their dependencies.
 */
package mobi.garlavel.di.component

import android.telephony.TelephonyManager

import com.appsflyer.share.LinkGenerator

import dagger.BindsInstance
import dagger.Component

import javax.inject.Singleton

import mobi.garlavel.analytics.flyer.AppsFlyerProxy
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.monetization.AdInnerEventsTracker
import mobi.garlavel.analytics.system.memory.MemoryEventsModule
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.icon.interactors.AppIconInteractor
import mobi.garlavel.app.installation.AppInstallationManager
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.app.settings.di.AppSettingsModule
import mobi.garlavel.app.stability.GarlaVelExceptionHandler
import mobi.garlavel.app.start.StartupsInjectablesHolder
import mobi.garlavel.challenges.api.di.ChallengesDependencies
import mobi.garlavel.common.ComponentsFactory
import mobi.garlavel.common.mobi.garlavel.cache.params.AppCacheConfig
import mobi.garlavel.common.mobi.garlavel.di.module.ChallengeProviderModule
import mobi.garlavel.common.mobi.garlavel.di.module.EventTrackersModule
import mobi.garlavel.common.mobi.garlavel.di.module.shop.ShopAppModule
import mobi.garlavel.common.mobi.garlavel.notifications.recreate.NotificationRecreateWork
import mobi.garlavel.common.mobi.garlavel.studio.di.loaderFragment.StudioLoaderAppDependencies
import mobi.garlavel.debugpanel.NotificationWork
import mobi.garlavel.debugpanel.app.settings.di.DebugPanelAppSettingsModule
import mobi.garlavel.debugpanel.di.DebugPanelModule
import mobi.garlavel.di.deeplink.DeepLinkModule
import mobi.garlavel.di.module.ActivityModule
import mobi.garlavel.di.module.AppAdModule
import mobi.garlavel.di.module.AppModule
import mobi.garlavel.di.module.AppRepositoriesModule
import mobi.garlavel.di.module.AppsFlyerModule
import mobi.garlavel.di.module.ChatsAppModule
import mobi.garlavel.di.module.DatabaseModule
import mobi.garlavel.di.module.JobAppModuleImpl
import mobi.garlavel.di.module.NetworkModule
import mobi.garlavel.di.module.PerformanceModule
import mobi.garlavel.di.module.StreamingModule
import mobi.garlavel.di.module.SystemInfoModule
import mobi.garlavel.di.module.SystemServicesModule
import mobi.garlavel.di.module.challenges.ChallengesAppModule
import mobi.garlavel.forceupdate.PackageUpdateBroadcastReceiver
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.google.gcm.FcmService
import mobi.garlavel.http.OkHttpClientFactory
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.work.CheckNativeCrashesWork
import mobi.garlavel.jobs.work.GAIDUpdateWork
import mobi.garlavel.jobs.work.InAppsBackendTransactionWork
import mobi.garlavel.jobs.work.MediaCacheClearWork
import mobi.garlavel.jobs.work.PushRegisterWork
import mobi.garlavel.jobs.work.SendTimezoneWork
import mobi.garlavel.jobs.work.UnreadContentWork
import mobi.garlavel.jobs.work.status.AppStatusWork
import mobi.garlavel.lifecycle.UIAppLifecycleOwner
import mobi.garlavel.messenger2.cache.ChatDataCleaner
import mobi.garlavel.messenger2.cache.injection.MessengerDatabaseModule
import mobi.garlavel.messenger2.converters.ChatSocketMessagesConverter
import mobi.garlavel.messenger2.wamp.WampClientMessageFactory
import mobi.garlavel.messenger2.wamp.WampServerMessageFactory
import mobi.garlavel.notifications.NotificationClosedReceiver
import mobi.garlavel.notifications.handlers.PushHandlerDelegate
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationService
import mobi.garlavel.notifications.handlers.thumb.LoadThumbNotificationWork
import mobi.garlavel.notifications.injection.NotificationModule
import mobi.garlavel.notifications.recreate.NotificationRecreateReceiver
import mobi.garlavel.orm.db.DaoProvider
import mobi.garlavel.perftest.metrics.api.FrameLossExporterStateListener
import mobi.garlavel.perftest.metrics.api.RenderTimeExporterStateListener
import mobi.garlavel.rest.retrofit.ServerEndpoints
import mobi.garlavel.safenet.SafetyNetWork
import mobi.garlavel.shop.api.di.ShopDependencies
import mobi.garlavel.social.share.common.ContentSharedReceiver
import mobi.garlavel.social.share.video.model.service.SaveContentService
import mobi.garlavel.storage.FilesManipulator
import mobi.garlavel.studio.di.StudioDependencies
import mobi.garlavel.studio.publish.PublishGifService
import mobi.garlavel.studio.publish.PublishService
import mobi.garlavel.studio.publish.PublishVideoService
import mobi.garlavel.studio.publish.description.di.activity.ContentDescriptionActivityDependencies
import mobi.garlavel.util.workmanager.BaseWork

/**
 * All listed modules feed one binding graph, and their order has no effect. A type bound in two of
 * them, or needed but bound in none, makes code generation fail rather than failing at run time.
 */
@Component(
    modules = [
        AppModule::class,
        AppSettingsModule::class,
        DebugPanelAppSettingsModule::class,
        AppAdModule::class,
        AppModule.Bindings::class,
        DeepLinkModule::class,
        NotificationModule::class,
        SystemServicesModule::class,
        JobAppModuleImpl::class,
        SystemInfoModule::class,
        MemoryEventsModule::class,
        MessengerDatabaseModule::class,
        ChatsAppModule::class,
        DatabaseModule::class,
        NetworkModule::class,
        DebugPanelModule::class,
        PerformanceModule::class,
        AppsFlyerModule::class,
        AppRepositoriesModule::class,
        StreamingModule::class,
        ChallengesAppModule::class,
        ChallengeProviderModule::class,
        ShopAppModule::class,
        EventTrackersModule::class,
    ]
)
/**
 * Bindings marked with this scope get one instance per component instance, so two components built
 * from the factory would hold separate copies. Unscoped bindings are created anew on each request.
 */
@Singleton
interface AppComponent : StudioDependencies,
    ContentDescriptionActivityDependencies,
    ChallengesDependencies,
    ShopDependencies,
    StudioLoaderAppDependencies {
    /**
     * Each property is a provision method: reading it returns the graph's binding for that type.
     * This lets code that cannot use constructor injection pull dependencies directly, and every
     * property needs a binding in one of the listed modules.
     */
    val versionManager: VersionManager
    val telephonyManager: TelephonyManager
    val filesManipulator: FilesManipulator
    val okHttpClientFactory: OkHttpClientFactory
    val regionManager: RegionManager
    val wampClientMessageFactory: WampClientMessageFactory
    val wampServerMessageFactory: WampServerMessageFactory
    val chatDataCleaner: ChatDataCleaner
    val recommendedFeedCriterion: RecommendedFeedCriterion
    val appCacheConfig: AppCacheConfig
    val appExperimentsHelper: GarlaVelAppExperimentsHelper
    val appFeaturesHelper: GarlaVelAppFeaturesHelper
    val appInstallationManager: AppInstallationManager
    val serverEndpoints: ServerEndpoints
    val innerAnalytic: InnerAnalytic
    val appsFlyerProxy: AppsFlyerProxy
    val appsflyerLinkGenerator: LinkGenerator
    val databaseProvider: DaoProvider
    val adInnerEventsTracker: AdInnerEventsTracker
    val chatSocketMessagesConverter: ChatSocketMessagesConverter
    val garlaVelExceptionHandler: GarlaVelExceptionHandler
    val pushHandlerDelegate: PushHandlerDelegate
    /**
     * Declared as an overriding function because one of the inherited dependency interfaces
     * declares it. The generated component supplies it from the graph in the same way as the
     * properties.
     */
    override fun getComponentsFactory(): ComponentsFactory
    val frameLossExporterStateListener: FrameLossExporterStateListener
    val renderTimeExporterStateListener: RenderTimeExporterStateListener

    fun inject(application: GarlaVelApplication)
    fun inject(receiver: AppIconInteractor.AppIconResultReceiver)
    fun inject(holder: StartupsInjectablesHolder)
    fun inject(work: NotificationRecreateWork)
    fun inject(notificationWork: NotificationWork)
    fun inject(receiver: PackageUpdateBroadcastReceiver)
    fun inject(fcmService: FcmService)
    fun inject(checkNativeCrashesJob: CheckNativeCrashesWork)
    fun inject(job: GAIDUpdateWork)
    fun inject(inAppsBackendTransactionWork: InAppsBackendTransactionWork)
    fun inject(mediaCacheClearJob: MediaCacheClearWork)
    fun inject(pushRegisterJob: PushRegisterWork)
    fun inject(timezoneWork: SendTimezoneWork)
    fun inject(unreadContentJob: UnreadContentWork)
    fun inject(appStatusWork: AppStatusWork)
    fun inject(receiver: NotificationClosedReceiver)
    fun inject(loadThumbNotificationService: LoadThumbNotificationService)
    fun inject(loadThumbNotificationWork: LoadThumbNotificationWork)
    fun inject(receiver: NotificationRecreateReceiver)
    fun inject(work: SafetyNetWork)
    fun inject(receiver: ContentSharedReceiver)
    fun inject(saveContentService: SaveContentService)
    fun inject(publishGifService: PublishGifService)
    fun inject(publishService: PublishService)
    fun inject(publishVideoService: PublishVideoService)
    /**
     * A call whose argument's static type is BaseWork lands here. Dagger then injects only the
     * members declared on BaseWork and its supertypes, not those a subclass adds, so a subclass
     * with its own injected members needs an overload of its own.
     */
    fun inject(baseJob: BaseWork)

    /**
     * Returns an activity-level subcomponent that sees every binding of this graph plus those from
     * the given module. Being an operator, it can be written as component + module, and each call
     * builds a new child graph.
     */
    operator fun plus(activityModule: ActivityModule): ActivityComponent

    /**
     * The only way to build the graph. Both arguments become bindings themselves, so any class in
     * the graph can inject the application or the lifecycle owner without a module providing them.
     */
    @Component.Factory
    interface Factory {
        /**
         * Each call returns a fresh component with its own singleton instances. Code that needs
         * shared singletons must reuse the returned instance rather than calling create again.
         */
        fun create(
            @BindsInstance application: GarlaVelApplication,
            @BindsInstance uiAppLifecycleOwner: UIAppLifecycleOwner
        ): AppComponent
    }
}
