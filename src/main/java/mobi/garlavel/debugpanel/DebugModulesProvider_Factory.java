/*
 * Builds the DebugModulesProvider for the debug panel screen as a Dagger factory that holds one
 * Provider for each of its twenty-four constructor arguments. The component makes the factory
 * through create(). Each get() call resolves nineteen of those providers into instances. It hands
 * them, together with the other five providers still unresolved, to newInstance(), which calls the
 * DebugModulesProvider constructor with the same argument order. The factory keeps no state
 * besides the providers it was given.
 */
package mobi.garlavel.debugpanel;

import androidx.appcompat.app.AppCompatActivity;

import cn.zalrilin.breakpad.BreakpadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerStat;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.debugpanel.ads.AdsDebugPanelManager;
import mobi.garlavel.debugpanel.ads.AdsTestModeManager;
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController;
import mobi.garlavel.debugpanel.ads.FacebookNativeAdTypeManager;
import mobi.garlavel.debugpanel.chuck.ChuckManager;
import mobi.garlavel.debugpanel.modules.AdsAppSettingsModule;
import mobi.garlavel.debugpanel.modules.AppSettingsModule;
import mobi.garlavel.debugpanel.modules.LogsModule;
import mobi.garlavel.di.service.AppServiceLocator;
import mobi.garlavel.helpers.UserAgentProvider;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.rest.retrofit.RestDecoratorFactory;
import mobi.garlavel.rest.retrofit.ServerEndpoints;

/**
 * The scope metadata marks DebugModulesProvider as activity-scoped, and the qualifier metadata
 * lists the Experiments and Features qualifiers carried by some of its dependencies. The factory
 * itself does no caching, so keeping one instance per activity is left to the component that wraps
 * it.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata({"mobi.garlavel.app.settings.di.annotations.Experiments", "mobi.garlavel.app.settings.di.annotations.Features"})
@DaggerGenerated
public final class DebugModulesProvider_Factory implements Factory<DebugModulesProvider> {
    // Resolved on every get(), so each new DebugModulesProvider is tied to whichever activity this
    // provider returns at that moment.
    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<EventFilterController> eventFilterControllerProvider;

    private final Provider<EventsNotificationController> eventsNotificationControllerProvider;

    private final Provider<BreakpadManager> breakpadManagerProvider;

    private final Provider<RestDecoratorFactory> restDecoratorFactoryProvider;

    private final Provider<ServerEndpoints> serverEndpointsProvider;

    private final Provider<RegionManager> regionManagerProvider;

    private final Provider<AdsDebugPanelManager> adsDebugPanelManagerProvider;

    private final Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider;

    private final Provider<AdsTestModeManager> adsTestModeManagerProvider;

    private final Provider<InstantProductParamsController> instantProductParamsControllerProvider;

    private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

    private final Provider<AppServiceLocator> appServiceLocatorProvider;

    // Unlike most fields, this provider and the four settings-module providers after it are never
    // resolved here. They are passed on as Provider objects, so DebugModulesProvider decides when,
    // and how often, to call get() on them.
    private final Provider<LogsModule> logsModuleProvider;

    private final Provider<AppSettingsModule> appSettingsModuleProvider;

    // Has the same type as appSettingsModuleProvider, so only its position in each argument list
    // tells the two bindings apart.
    private final Provider<AppSettingsModule> secondAppSettingsModuleProvider;

    private final Provider<AdsAppSettingsModule> adsAppSettingsModuleProvider;

    // Same type as adsAppSettingsModuleProvider; as with the AppSettingsModule pair, position is
    // the only thing that separates them.
    private final Provider<AdsAppSettingsModule> secondAdsAppSettingsModuleProvider;

    private final Provider<DisableAdsPanelStateController> disableAdsPanelStateControllerProvider;

    private final Provider<DebugParams> debugParamsProvider;

    private final Provider<ChuckManager> chuckManagerProvider;

    private final Provider<UserAgentProvider> userAgentProviderProvider;

    private final Provider<Prefs> prefsProvider;

    private final Provider<InnerStat> innerStatProvider;

    // Only stores the providers. Nothing is resolved until get() is called, so building the
    // factory never creates any dependency.
    public DebugModulesProvider_Factory(Provider<AppCompatActivity> activityProvider,
            Provider<EventFilterController> eventFilterControllerProvider,
            Provider<EventsNotificationController> eventsNotificationControllerProvider,
            Provider<BreakpadManager> breakpadManagerProvider,
            Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
            Provider<ServerEndpoints> serverEndpointsProvider,
            Provider<RegionManager> regionManagerProvider,
            Provider<AdsDebugPanelManager> adsDebugPanelManagerProvider,
            Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider,
            Provider<AdsTestModeManager> adsTestModeManagerProvider,
            Provider<InstantProductParamsController> instantProductParamsControllerProvider,
            Provider<JobRunnerProxy> jobRunnerProxyProvider,
            Provider<AppServiceLocator> appServiceLocatorProvider,
            Provider<LogsModule> logsModuleProvider,
            Provider<AppSettingsModule> appSettingsModuleProvider,
            Provider<AppSettingsModule> secondAppSettingsModuleProvider,
            Provider<AdsAppSettingsModule> adsAppSettingsModuleProvider,
            Provider<AdsAppSettingsModule> secondAdsAppSettingsModuleProvider,
            Provider<DisableAdsPanelStateController> disableAdsPanelStateControllerProvider,
            Provider<DebugParams> debugParamsProvider, Provider<ChuckManager> chuckManagerProvider,
            Provider<UserAgentProvider> userAgentProviderProvider, Provider<Prefs> prefsProvider,
            Provider<InnerStat> innerStatProvider) {
        // Every field is final, so the set of providers is fixed for the lifetime of the factory.
        this.activityProvider = activityProvider;
        this.eventFilterControllerProvider = eventFilterControllerProvider;
        this.eventsNotificationControllerProvider = eventsNotificationControllerProvider;
        this.breakpadManagerProvider = breakpadManagerProvider;
        this.restDecoratorFactoryProvider = restDecoratorFactoryProvider;
        this.serverEndpointsProvider = serverEndpointsProvider;
        this.regionManagerProvider = regionManagerProvider;
        this.adsDebugPanelManagerProvider = adsDebugPanelManagerProvider;
        this.facebookNativeAdTypeManagerProvider = facebookNativeAdTypeManagerProvider;
        this.adsTestModeManagerProvider = adsTestModeManagerProvider;
        this.instantProductParamsControllerProvider = instantProductParamsControllerProvider;
        this.jobRunnerProxyProvider = jobRunnerProxyProvider;
        this.appServiceLocatorProvider = appServiceLocatorProvider;
        this.logsModuleProvider = logsModuleProvider;
        this.appSettingsModuleProvider = appSettingsModuleProvider;
        this.secondAppSettingsModuleProvider = secondAppSettingsModuleProvider;
        this.adsAppSettingsModuleProvider = adsAppSettingsModuleProvider;
        this.secondAdsAppSettingsModuleProvider = secondAdsAppSettingsModuleProvider;
        this.disableAdsPanelStateControllerProvider = disableAdsPanelStateControllerProvider;
        this.debugParamsProvider = debugParamsProvider;
        this.chuckManagerProvider = chuckManagerProvider;
        this.userAgentProviderProvider = userAgentProviderProvider;
        this.prefsProvider = prefsProvider;
        this.innerStatProvider = innerStatProvider;
    }

    // Each call builds a fresh DebugModulesProvider. The nineteen eager dependencies are fetched
    // left to right in argument order, so an exception from one provider stops creation before the
    // later ones are asked. The log and settings module providers go through untouched.
    @Override
    public DebugModulesProvider get() {
        return newInstance(activityProvider.get(), eventFilterControllerProvider.get(), eventsNotificationControllerProvider.get(), breakpadManagerProvider.get(), restDecoratorFactoryProvider.get(), serverEndpointsProvider.get(), regionManagerProvider.get(), adsDebugPanelManagerProvider.get(), facebookNativeAdTypeManagerProvider.get(), adsTestModeManagerProvider.get(), instantProductParamsControllerProvider.get(), jobRunnerProxyProvider.get(), appServiceLocatorProvider.get(), logsModuleProvider, appSettingsModuleProvider, secondAppSettingsModuleProvider, adsAppSettingsModuleProvider, secondAdsAppSettingsModuleProvider, disableAdsPanelStateControllerProvider.get(), debugParamsProvider.get(), chuckManagerProvider.get(), userAgentProviderProvider.get(), prefsProvider.get(), innerStatProvider.get());
    }

    // Static entry point used in place of the constructor. It takes the providers in exactly the
    // constructor's order and adds no logic.
    public static DebugModulesProvider_Factory create(
            Provider<AppCompatActivity> activityProvider,
            Provider<EventFilterController> eventFilterControllerProvider,
            Provider<EventsNotificationController> eventsNotificationControllerProvider,
            Provider<BreakpadManager> breakpadManagerProvider,
            Provider<RestDecoratorFactory> restDecoratorFactoryProvider,
            Provider<ServerEndpoints> serverEndpointsProvider,
            Provider<RegionManager> regionManagerProvider,
            Provider<AdsDebugPanelManager> adsDebugPanelManagerProvider,
            Provider<FacebookNativeAdTypeManager> facebookNativeAdTypeManagerProvider,
            Provider<AdsTestModeManager> adsTestModeManagerProvider,
            Provider<InstantProductParamsController> instantProductParamsControllerProvider,
            Provider<JobRunnerProxy> jobRunnerProxyProvider,
            Provider<AppServiceLocator> appServiceLocatorProvider,
            Provider<LogsModule> logsModuleProvider,
            Provider<AppSettingsModule> appSettingsModuleProvider,
            Provider<AppSettingsModule> secondAppSettingsModuleProvider,
            Provider<AdsAppSettingsModule> adsAppSettingsModuleProvider,
            Provider<AdsAppSettingsModule> secondAdsAppSettingsModuleProvider,
            Provider<DisableAdsPanelStateController> disableAdsPanelStateControllerProvider,
            Provider<DebugParams> debugParamsProvider,
            Provider<ChuckManager> chuckManagerProvider,
            Provider<UserAgentProvider> userAgentProviderProvider,
            Provider<Prefs> prefsProvider, Provider<InnerStat> innerStatProvider) {
        return new DebugModulesProvider_Factory(activityProvider, eventFilterControllerProvider, eventsNotificationControllerProvider, breakpadManagerProvider, restDecoratorFactoryProvider, serverEndpointsProvider, regionManagerProvider, adsDebugPanelManagerProvider, facebookNativeAdTypeManagerProvider, adsTestModeManagerProvider, instantProductParamsControllerProvider, jobRunnerProxyProvider, appServiceLocatorProvider, logsModuleProvider, appSettingsModuleProvider, secondAppSettingsModuleProvider, adsAppSettingsModuleProvider, secondAdsAppSettingsModuleProvider, disableAdsPanelStateControllerProvider, debugParamsProvider, chuckManagerProvider, userAgentProviderProvider, prefsProvider, innerStatProvider);
    }

    // Builds the object directly from already-resolved values, for callers that hold instances
    // rather than providers. The five log and settings module arguments stay Provider types even
    // here, so their deferred lookup survives this path too.
    public static DebugModulesProvider newInstance(AppCompatActivity activity,
            EventFilterController eventFilterController,
            EventsNotificationController eventsNotificationController,
            BreakpadManager breakpadManager, RestDecoratorFactory restDecoratorFactory,
            ServerEndpoints serverEndpoints, RegionManager regionManager,
            AdsDebugPanelManager adsDebugPanelManager,
            FacebookNativeAdTypeManager facebookNativeAdTypeManager,
            AdsTestModeManager adsTestModeManager,
            InstantProductParamsController instantProductParamsController,
            JobRunnerProxy jobRunnerProxy, AppServiceLocator appServiceLocator,
            Provider<LogsModule> logsModuleProvider,
            Provider<AppSettingsModule> appSettingsModuleProvider,
            Provider<AppSettingsModule> secondAppSettingsModuleProvider,
            Provider<AdsAppSettingsModule> adsAppSettingsModuleProvider,
            Provider<AdsAppSettingsModule> secondAdsAppSettingsModuleProvider,
            DisableAdsPanelStateController disableAdsPanelStateController, DebugParams debugParams,
            ChuckManager chuckManager, UserAgentProvider userAgentProvider, Prefs prefs,
            InnerStat innerStat) {
        // Arguments map one-to-one and in order onto the DebugModulesProvider constructor. Several
        // neighbouring parameters share a type (two AppSettingsModule providers and two
        // AdsAppSettingsModule providers), so swapping them would still compile and would silently
        // put a binding in the wrong slot.
        return new DebugModulesProvider(activity, eventFilterController, eventsNotificationController, breakpadManager, restDecoratorFactory, serverEndpoints, regionManager, adsDebugPanelManager, facebookNativeAdTypeManager, adsTestModeManager, instantProductParamsController, jobRunnerProxy, appServiceLocator, logsModuleProvider, appSettingsModuleProvider, secondAppSettingsModuleProvider, adsAppSettingsModuleProvider, secondAdsAppSettingsModuleProvider, disableAdsPanelStateController, debugParams, chuckManager, userAgentProvider, prefs, innerStat);
    }
}
