/*
 * Assembles the debug drawer's module lists for an activity: a general list from getModules and an
 * ad-related list from getAdsModules. The constructor receives managers, controllers and module
 * providers through injection, and each getter wires them into module instances. Most modules are
 * constructed directly, and a few come from Provider.get(). The @Experiments and @Features
 * qualifiers select two separate bindings of the same module type, so one list can hold both.
 * Several dependencies are shared across modules: jobRunnerProxy goes to two general modules and
 * disableAdsPanelStateController to four ad modules, so state changed through one module is seen
 * by the others.
 */
package mobi.garlavel.debugpanel

import androidx.appcompat.app.AppCompatActivity

import cn.zalrilin.breakpad.BreakpadManager

import io.palaima.debugdrawer.base.DebugModule
import io.palaima.debugdrawer.commons.BuildModule
import io.palaima.debugdrawer.commons.DeviceModule

import javax.inject.Inject
import javax.inject.Provider

import mobi.garlavel.analytics.inner.InnerStat
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.settings.di.annotations.Experiments
import mobi.garlavel.app.settings.di.annotations.Features
import mobi.garlavel.debugpanel.ads.AdsDebugPanelManager
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.ads.FacebookNativeAdTypeManager
import mobi.garlavel.debugpanel.ads.TestModeChangeController
import mobi.garlavel.debugpanel.chuck.ChuckManager
import mobi.garlavel.debugpanel.modules.AdsAppSettingsModule
import mobi.garlavel.debugpanel.modules.AdsDisablePanelModule
import mobi.garlavel.debugpanel.modules.AdsTestModeModule
import mobi.garlavel.debugpanel.modules.AnalyticsModule
import mobi.garlavel.debugpanel.modules.ApiSettingModule
import mobi.garlavel.debugpanel.modules.AppSettingsModule
import mobi.garlavel.debugpanel.modules.ApplovinMediationModule
import mobi.garlavel.debugpanel.modules.ChuckModule
import mobi.garlavel.debugpanel.modules.CrashTestModule
import mobi.garlavel.debugpanel.modules.DebugViewModule
import mobi.garlavel.debugpanel.modules.FacebookNativeAdTypeModule
import mobi.garlavel.debugpanel.modules.GoogleTestModeModule
import mobi.garlavel.debugpanel.modules.InstantProductParamsModule
import mobi.garlavel.debugpanel.modules.LeakCanaryModule
import mobi.garlavel.debugpanel.modules.LogsModule
import mobi.garlavel.debugpanel.modules.NotificationsModule
import mobi.garlavel.debugpanel.modules.RegionChooseModule
import mobi.garlavel.debugpanel.modules.SettingsModule
import mobi.garlavel.debugpanel.modules.VersionNameModule
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.di.service.AppServiceLocator
import mobi.garlavel.helpers.UserAgentProvider
import mobi.garlavel.international.manager.RegionManager
import mobi.garlavel.jobs.configuration.JobRunnerProxy
import mobi.garlavel.rest.retrofit.RestDecoratorFactory
import mobi.garlavel.rest.retrofit.ServerEndpoints

/**
 * Qualified providers let the same module type be injected twice. experimentsModuleProvider and
 * featuresModuleProvider both yield AppSettingsModule, and the ads pair both yield
 * AdsAppSettingsModule, told apart only by the annotation.
 */
@ActivityScope
class DebugModulesProvider @Inject constructor(
    private val activity: AppCompatActivity,
    private val eventFilterController: EventFilterController,
    private val eventsNotificationController: EventsNotificationController,
    private val breakpadManager: BreakpadManager,
    private val restDecoratorFactory: RestDecoratorFactory,
    private val serverEndpoints: ServerEndpoints,
    private val regionManager: RegionManager,
    private val adsDebugPanelManager: AdsDebugPanelManager,
    private val facebookNativeAdTypeManager: FacebookNativeAdTypeManager,
    private val adsTestModeManager: AdsTestModeManager,
    private val instantProductParamsController: InstantProductParamsController,
    private val jobRunnerProxy: JobRunnerProxy,
    private val appServiceLocator: AppServiceLocator,
    private val logsModuleProvider: Provider<LogsModule>,
    @Experiments private val experimentsModuleProvider: Provider<AppSettingsModule>,
    @Features private val featuresModuleProvider: Provider<AppSettingsModule>,
    @Experiments private val experimentsAdsModuleProvider: Provider<AdsAppSettingsModule>,
    @Features private val featuresAdsModuleProvider: Provider<AdsAppSettingsModule>,
    private val disableAdsPanelStateController: DisableAdsPanelStateController,
    private val debugParams: DebugParams,
    private val chuckManager: ChuckManager,
    private val userAgentProvider: UserAgentProvider,
    private val prefs: Prefs,
    private val innerStat: InnerStat
) {
    /**
     * This controller is created once per provider instance rather than injected, so every list
     * built by getAdsModules hands the same controller to AdsTestModeModule.
     */
    private val testModeChangeController = TestModeChangeController()

    /**
     * Directly constructed modules are new on each call, while the three provider-backed entries
     * come from Provider.get(), so whether they are reused depends on their bindings. The result
     * is a fixed list of fourteen modules in the order written.
     */
    fun getModules(): List<DebugModule> {
        // LeakCanaryModule takes its manager from appServiceLocator rather than from the
        // constructor, and AnalyticsModule reads the activity's supportFragmentManager at the time
        // of the call.
        return listOf(
            ApiSettingModule(
                restDecoratorFactory,
                serverEndpoints,
                jobRunnerProxy,
                userAgentProvider
            ),
            RegionChooseModule(activity, regionManager),
            LeakCanaryModule(appServiceLocator.leakCanaryManager),
            ChuckModule(chuckManager),
            logsModuleProvider.get(),
            experimentsModuleProvider.get(),
            featuresModuleProvider.get(),
            AnalyticsModule(
                activity.supportFragmentManager,
                eventFilterController,
                eventsNotificationController,
                innerStat
            ),
            NotificationsModule(jobRunnerProxy),
            DeviceModule(),
            BuildModule(),
            VersionNameModule(),
            SettingsModule(activity),
            CrashTestModule(activity, breakpadManager, debugParams)
        )
    }

    /**
     * Returns nine ad-related modules typed as GarlaVelDebugModule rather than the drawer's
     * DebugModule. The two provider-backed entries at the end come in features-then-experiments
     * order, the reverse of getModules.
     */
    fun getAdsModules(): List<GarlaVelDebugModule> {
        // disableAdsPanelStateController goes to four modules and adsTestModeManager to two, while
        // prefs is shared by GoogleTestModeModule and DebugViewModule.
        return listOf(
            AdsDisablePanelModule(
                adsDebugPanelManager,
                disableAdsPanelStateController
            ),
            AdsTestModeModule(
                adsTestModeManager,
                testModeChangeController,
                disableAdsPanelStateController
            ),
            GoogleTestModeModule(
                disableAdsPanelStateController,
                prefs,
                adsTestModeManager,
            ),
            ApplovinMediationModule(),
            FacebookNativeAdTypeModule(facebookNativeAdTypeManager),
            DebugViewModule(prefs),
            InstantProductParamsModule(
                instantProductParamsController,
                disableAdsPanelStateController
            ),
            featuresAdsModuleProvider.get(),
            experimentsAdsModuleProvider.get()
        )
    }
}
