/*
 * Dagger factory for InnerStat, which needs nineteen collaborators, from the lifecycle and region
 * manager to the root status, risk and app-open controllers. The constructor only stores nineteen
 * providers. get() resolves each one and passes the values in a fixed order to newInstance, which
 * calls the InnerStat constructor. create() is a static alternative to the constructor, and
 * newInstance builds the object directly from values that are already resolved.
 */
package mobi.garlavel.analytics.inner;

import androidx.lifecycle.Lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.keys.OkAuthConfig;

import mobi.garlavel.analytics.inner.rootstatus.RootStatusHolder;
import mobi.garlavel.analytics.risk.RiskController;
import mobi.garlavel.app.AppOpenStateController;
import mobi.garlavel.app.ApplicationStateController;
import mobi.garlavel.app.ads.AdLimitTrackingController;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;
import mobi.garlavel.common.mobi.garlavel.notifications.NotificationsEnabledRepository;
import mobi.garlavel.debugpanel.DebugPanelCriterion;
import mobi.garlavel.debugpanel.EventFilterController;
import mobi.garlavel.debugpanel.EventsNotificationController;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.map.GeoCriterion;

/**
 * The Named qualifier metadata records that at least one InnerStat constructor parameter carries a
 * javax.inject.Named qualifier, so the component must supply that named binding; the singleton
 * scope is applied by the component, because get() itself builds a fresh instance on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class InnerStat_Factory implements Factory<InnerStat> {
    /**
     * Fields are declared alphabetically, while the constructor takes them in InnerStat's
     * parameter order, so field order is free but the constructor, create() and newInstance
     * positions must agree.
     */
    private final Provider<AdLimitTrackingController> adLimitTrackingControllerProvider;
    private final Provider<AppInstallationManager> appInstallationManagerProvider;
    private final Provider<AppOpenStateController> appOpenStateControllerProvider;
    private final Provider<AppSigningHolder> appSigningHolderProvider;
    private final Provider<ApplicationStateController> applicationStateControllerProvider;
    /**
     * Despite its name, this provider supplies the OkAuthConfig, which is passed as the
     * seventeenth constructor argument.
     */
    private final Provider<OkAuthConfig> configSourceProvider;
    private final Provider<DebugPanelCriterion> debugPanelCriterionProvider;
    private final Provider<EventFilterController> eventFilterControllerProvider;
    private final Provider<EventsNotificationController> eventsNotificationControllerProvider;
    private final Provider<GarlaVelAppFeaturesHelper> featuresHelperProvider;
    private final Provider<GeoCriterion> geoCriterionProvider;
    /**
     * Typed by the InnerStatIntervalManager interface, so the component decides which
     * implementation is injected here.
     */
    private final Provider<InnerStatIntervalManager> intervalManagerProvider;
    private final Provider<JobRunnerProxy> jobRunnerProxyProvider;
    private final Provider<Lifecycle> lifecycleProvider;
    private final Provider<NotificationsEnabledRepository> notificationsEnabledRepositoryProvider;
    private final Provider<Prefs> prefsProvider;
    private final Provider<RegionManager> regionManagerProvider;
    private final Provider<RiskController> riskControllerProvider;
    private final Provider<RootStatusHolder> rootStatusHolderProvider;

    /**
     * Nothing is resolved here; a dependency that cannot be built only fails later, when get() is
     * called.
     */
    public InnerStat_Factory(Provider<Lifecycle> provider, Provider<EventsNotificationController> provider2, Provider<EventFilterController> provider3, Provider<RegionManager> provider4, Provider<JobRunnerProxy> provider5, Provider<InnerStatIntervalManager> provider6, Provider<AppInstallationManager> provider7, Provider<AdLimitTrackingController> provider8, Provider<ApplicationStateController> provider9, Provider<DebugPanelCriterion> provider10, Provider<NotificationsEnabledRepository> provider11, Provider<GeoCriterion> provider12, Provider<Prefs> provider13, Provider<GarlaVelAppFeaturesHelper> provider14, Provider<AppSigningHolder> provider15, Provider<RootStatusHolder> provider16, Provider<OkAuthConfig> provider17, Provider<RiskController> provider18, Provider<AppOpenStateController> provider19) {
        this.lifecycleProvider = provider;
        this.eventsNotificationControllerProvider = provider2;
        this.eventFilterControllerProvider = provider3;
        this.regionManagerProvider = provider4;
        this.jobRunnerProxyProvider = provider5;
        this.intervalManagerProvider = provider6;
        this.appInstallationManagerProvider = provider7;
        this.adLimitTrackingControllerProvider = provider8;
        this.applicationStateControllerProvider = provider9;
        this.debugPanelCriterionProvider = provider10;
        this.notificationsEnabledRepositoryProvider = provider11;
        this.geoCriterionProvider = provider12;
        this.prefsProvider = provider13;
        this.featuresHelperProvider = provider14;
        this.appSigningHolderProvider = provider15;
        this.rootStatusHolderProvider = provider16;
        this.configSourceProvider = provider17;
        this.riskControllerProvider = provider18;
        this.appOpenStateControllerProvider = provider19;
    }

    @Override
    public InnerStat get() {
        // Every provider's get() runs in argument order, because Java evaluates arguments left to
        // right, so any side effects of building the dependencies happen in that order; if any
        // provider throws, no InnerStat is created.
        return newInstance(this.lifecycleProvider.get(), this.eventsNotificationControllerProvider.get(), this.eventFilterControllerProvider.get(), this.regionManagerProvider.get(), this.jobRunnerProxyProvider.get(), this.intervalManagerProvider.get(), this.appInstallationManagerProvider.get(), this.adLimitTrackingControllerProvider.get(), this.applicationStateControllerProvider.get(), this.debugPanelCriterionProvider.get(), this.notificationsEnabledRepositoryProvider.get(), this.geoCriterionProvider.get(), this.prefsProvider.get(), this.featuresHelperProvider.get(), this.appSigningHolderProvider.get(), this.rootStatusHolderProvider.get(), this.configSourceProvider.get(), this.riskControllerProvider.get(), this.appOpenStateControllerProvider.get());
    }

    /**
     * Forwards the nineteen providers to the constructor in the same order, without resolving any
     * of them.
     */
    public static InnerStat_Factory create(Provider<Lifecycle> provider, Provider<EventsNotificationController> provider2, Provider<EventFilterController> provider3, Provider<RegionManager> provider4, Provider<JobRunnerProxy> provider5, Provider<InnerStatIntervalManager> provider6, Provider<AppInstallationManager> provider7, Provider<AdLimitTrackingController> provider8, Provider<ApplicationStateController> provider9, Provider<DebugPanelCriterion> provider10, Provider<NotificationsEnabledRepository> provider11, Provider<GeoCriterion> provider12, Provider<Prefs> provider13, Provider<GarlaVelAppFeaturesHelper> provider14, Provider<AppSigningHolder> provider15, Provider<RootStatusHolder> provider16, Provider<OkAuthConfig> provider17, Provider<RiskController> provider18, Provider<AppOpenStateController> provider19) {
        return new InnerStat_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19);
    }

    /**
     * Every parameter has a distinct type, so a misordered call fails to compile instead of
     * passing the wrong object to InnerStat.
     */
    public static InnerStat newInstance(Lifecycle lifecycle, EventsNotificationController eventsNotificationController, EventFilterController eventFilterController, RegionManager regionManager, JobRunnerProxy jobRunnerProxy, InnerStatIntervalManager innerStatIntervalManager, AppInstallationManager appInstallationManager, AdLimitTrackingController adLimitTrackingController, ApplicationStateController applicationStateController, DebugPanelCriterion debugPanelCriterion, NotificationsEnabledRepository notificationsEnabledRepository, GeoCriterion geoCriterion, Prefs prefs, GarlaVelAppFeaturesHelper garlaVelAppFeaturesHelper, AppSigningHolder appSigningHolder, RootStatusHolder rootStatusHolder, OkAuthConfig okAuthConfig, RiskController riskController, AppOpenStateController appOpenStateController) {
        return new InnerStat(lifecycle, eventsNotificationController, eventFilterController, regionManager, jobRunnerProxy, innerStatIntervalManager, appInstallationManager, adLimitTrackingController, applicationStateController, debugPanelCriterion, notificationsEnabledRepository, geoCriterion, prefs, garlaVelAppFeaturesHelper, appSigningHolder, rootStatusHolder, okAuthConfig, riskController, appOpenStateController);
    }
}
