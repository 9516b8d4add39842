/*
 * Creates the ApplicationController for Dagger from twenty-three dependency providers. The
 * component passes the providers to create() once. Each get() then resolves every provider in
 * constructor parameter order and forwards the results through newInstance to the
 * ApplicationController constructor. Singleton scope is only recorded in ScopeMetadata: get()
 * itself constructs a new controller on every call, so a single shared instance depends on the
 * component caching the result. Two of the providers share the AppSettingsManagerFacade type and
 * are told apart only by position; the Features and Experiments qualifiers in QualifierMetadata
 * describe them.
 */
package mobi.garlavel.app.controllers;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.appleft.FullscreenVideoAdActivityLifecycleCallbacks;
import mobi.garlavel.analytics.flyer.AppsFlyerLogger;
import mobi.garlavel.analytics.inner.InnerStat;
import mobi.garlavel.analytics.inner.InnerStatIntervalManager;
import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.ApplicationStateController;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.restart.AppRestartManager;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.common.mobi.garlavel.notifications.NotificationsEnabledRepository;
import mobi.garlavel.international.manager.RegionManager;
import mobi.garlavel.jobs.configuration.JobRunnerProxy;
import mobi.garlavel.map.GeoAnalyticsManager;
import mobi.garlavel.map.GeoCriterion;
import mobi.garlavel.map.GeoSender;
import mobi.garlavel.notifications.PushNotificationHandler;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.push.register.PushRegisterManager;
import mobi.garlavel.safenet.AttestationManager;
import mobi.garlavel.timezone.TimezoneManager;

@DaggerGenerated
@QualifierMetadata({
    "mobi.garlavel.app.settings.di.annotations.Features",
    "mobi.garlavel.app.settings.di.annotations.Experiments"
})
@ScopeMetadata("javax.inject.Singleton")
public final class ApplicationController_Factory implements Factory<ApplicationController> {
  // Every provider field is final and set once in the constructor, and the class holds no other
  // state.
  private final Provider<Application> applicationProvider;

  private final Provider<AppsFlyerLogger> appsFlyerLoggerProvider;

  private final Provider<InnerStat> innerStatProvider;

  private final Provider<AppOpenSourceController> appOpenSourceControllerProvider;

  // Bound to the Features-qualified facade. Its type alone cannot separate it from the next field,
  // so swapping the two arguments in create() or newInstance still compiles but hands the
  // controller the wrong facade.
  private final Provider<AppSettingsManagerFacade> featuresSettingsFacadeProvider;

  // Bound to the Experiments-qualified facade. It must stay in the sixth position of every
  // parameter list, directly after the features facade.
  private final Provider<AppSettingsManagerFacade> experimentsSettingsFacadeProvider;

  private final Provider<RegionManager> regionManagerProvider;

  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  private final Provider<PushRegisterManager> pushRegisterManagerProvider;

  private final Provider<JobRunnerProxy> jobRunnerProxyProvider;

  private final Provider<AttestationManager> attestationManagerProvider;

  private final Provider<PrivacyController> privacyControllerProvider;

  private final Provider<GeoSender> geoSenderProvider;

  private final Provider<ApplicationStateController> applicationStateControllerProvider;

  // VersionManager lives in this package, so it needs no import. Its class carries @Singleton, so
  // Dagger binds it as one scoped instance rather than building it per get().
  private final Provider<VersionManager> versionManagerProvider;

  private final Provider<InnerStatIntervalManager> innerStatIntervalManagerProvider;

  private final Provider<PushNotificationHandler> pushNotificationHandlerProvider;

  private final Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider;

  private final Provider<GeoCriterion> geoCriterionProvider;

  private final Provider<TimezoneManager> timezoneManagerProvider;

  private final Provider<AppRestartManager> appRestartManagerProvider;

  private final Provider<NotificationsEnabledRepository> notificationsEnabledRepositoryProvider;

  // This is the last of the twenty-three providers. A new dependency must be added at the same
  // position in the constructor, create(), get() and newInstance, because all four rely on one
  // positional order.
  private final Provider<FullscreenVideoAdActivityLifecycleCallbacks> fullscreenVideoAdCallbacksProvider;

  // Stores the providers without resolving any of them, so building the factory creates no
  // dependencies; that work waits until get().
  public ApplicationController_Factory(Provider<Application> applicationProvider,
      Provider<AppsFlyerLogger> appsFlyerLoggerProvider, Provider<InnerStat> innerStatProvider,
      Provider<AppOpenSourceController> appOpenSourceControllerProvider,
      Provider<AppSettingsManagerFacade> featuresSettingsFacadeProvider,
      Provider<AppSettingsManagerFacade> experimentsSettingsFacadeProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider,
      Provider<AttestationManager> attestationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<GeoSender> geoSenderProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<InnerStatIntervalManager> innerStatIntervalManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<TimezoneManager> timezoneManagerProvider,
      Provider<AppRestartManager> appRestartManagerProvider,
      Provider<NotificationsEnabledRepository> notificationsEnabledRepositoryProvider,
      Provider<FullscreenVideoAdActivityLifecycleCallbacks> fullscreenVideoAdCallbacksProvider) {
    // These assignments only keep references; nothing is called on a provider here, and no
    // argument is checked for null.
    this.applicationProvider = applicationProvider;
    this.appsFlyerLoggerProvider = appsFlyerLoggerProvider;
    this.innerStatProvider = innerStatProvider;
    this.appOpenSourceControllerProvider = appOpenSourceControllerProvider;
    // Position five takes the features facade and position six the experiments facade; the
    // parameter names are the only guard against mixing them up.
    this.featuresSettingsFacadeProvider = featuresSettingsFacadeProvider;
    this.experimentsSettingsFacadeProvider = experimentsSettingsFacadeProvider;
    this.regionManagerProvider = regionManagerProvider;
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.pushRegisterManagerProvider = pushRegisterManagerProvider;
    this.jobRunnerProxyProvider = jobRunnerProxyProvider;
    this.attestationManagerProvider = attestationManagerProvider;
    this.privacyControllerProvider = privacyControllerProvider;
    this.geoSenderProvider = geoSenderProvider;
    this.applicationStateControllerProvider = applicationStateControllerProvider;
    this.versionManagerProvider = versionManagerProvider;
    this.innerStatIntervalManagerProvider = innerStatIntervalManagerProvider;
    this.pushNotificationHandlerProvider = pushNotificationHandlerProvider;
    this.geoAnalyticsManagerProvider = geoAnalyticsManagerProvider;
    this.geoCriterionProvider = geoCriterionProvider;
    this.timezoneManagerProvider = timezoneManagerProvider;
    this.appRestartManagerProvider = appRestartManagerProvider;
    this.notificationsEnabledRepositoryProvider = notificationsEnabledRepositoryProvider;
    this.fullscreenVideoAdCallbacksProvider = fullscreenVideoAdCallbacksProvider;
  }

  // Not synchronized and not memoizing: two calls return two distinct ApplicationController
  // objects.
  @Override
  public ApplicationController get() {
    // Java evaluates these arguments left to right, so the providers are resolved in field order.
    // A provider with an unscoped binding builds a new object here on every call, and that may
    // construct further object graphs before the controller itself exists.
    return newInstance(applicationProvider.get(), appsFlyerLoggerProvider.get(), innerStatProvider.get(), appOpenSourceControllerProvider.get(), featuresSettingsFacadeProvider.get(), experimentsSettingsFacadeProvider.get(), regionManagerProvider.get(), appInstallationManagerProvider.get(), pushRegisterManagerProvider.get(), jobRunnerProxyProvider.get(), attestationManagerProvider.get(), privacyControllerProvider.get(), geoSenderProvider.get(), applicationStateControllerProvider.get(), versionManagerProvider.get(), innerStatIntervalManagerProvider.get(), pushNotificationHandlerProvider.get(), geoAnalyticsManagerProvider.get(), geoCriterionProvider.get(), timezoneManagerProvider.get(), appRestartManagerProvider.get(), notificationsEnabledRepositoryProvider.get(), fullscreenVideoAdCallbacksProvider.get());
  }

  // Static counterpart of the constructor. It checks nothing, so a null provider fails only when
  // get() first dereferences it.
  public static ApplicationController_Factory create(Provider<Application> applicationProvider,
      Provider<AppsFlyerLogger> appsFlyerLoggerProvider, Provider<InnerStat> innerStatProvider,
      Provider<AppOpenSourceController> appOpenSourceControllerProvider,
      Provider<AppSettingsManagerFacade> featuresSettingsFacadeProvider,
      Provider<AppSettingsManagerFacade> experimentsSettingsFacadeProvider,
      Provider<RegionManager> regionManagerProvider,
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<PushRegisterManager> pushRegisterManagerProvider,
      Provider<JobRunnerProxy> jobRunnerProxyProvider,
      Provider<AttestationManager> attestationManagerProvider,
      Provider<PrivacyController> privacyControllerProvider,
      Provider<GeoSender> geoSenderProvider,
      Provider<ApplicationStateController> applicationStateControllerProvider,
      Provider<VersionManager> versionManagerProvider,
      Provider<InnerStatIntervalManager> innerStatIntervalManagerProvider,
      Provider<PushNotificationHandler> pushNotificationHandlerProvider,
      Provider<GeoAnalyticsManager> geoAnalyticsManagerProvider,
      Provider<GeoCriterion> geoCriterionProvider,
      Provider<TimezoneManager> timezoneManagerProvider,
      Provider<AppRestartManager> appRestartManagerProvider,
      Provider<NotificationsEnabledRepository> notificationsEnabledRepositoryProvider,
      Provider<FullscreenVideoAdActivityLifecycleCallbacks> fullscreenVideoAdCallbacksProvider) {
    return new ApplicationController_Factory(applicationProvider, appsFlyerLoggerProvider, innerStatProvider, appOpenSourceControllerProvider, featuresSettingsFacadeProvider, experimentsSettingsFacadeProvider, regionManagerProvider, appInstallationManagerProvider, pushRegisterManagerProvider, jobRunnerProxyProvider, attestationManagerProvider, privacyControllerProvider, geoSenderProvider, applicationStateControllerProvider, versionManagerProvider, innerStatIntervalManagerProvider, pushNotificationHandlerProvider, geoAnalyticsManagerProvider, geoCriterionProvider, timezoneManagerProvider, appRestartManagerProvider, notificationsEnabledRepositoryProvider, fullscreenVideoAdCallbacksProvider);
  }

  // Takes dependencies that are already resolved, so code that holds them can build a controller
  // without any providers; get() routes through here so the constructor call exists in one place.
  public static ApplicationController newInstance(Application application,
      AppsFlyerLogger appsFlyerLogger, InnerStat innerStat,
      AppOpenSourceController appOpenSourceController,
      AppSettingsManagerFacade featuresSettingsFacade,
      AppSettingsManagerFacade experimentsSettingsFacade, RegionManager regionManager,
      AppInstallationManager appInstallationManager, PushRegisterManager pushRegisterManager,
      JobRunnerProxy jobRunnerProxy, AttestationManager attestationManager,
      PrivacyController privacyController, GeoSender geoSender,
      ApplicationStateController applicationStateController, VersionManager versionManager,
      InnerStatIntervalManager innerStatIntervalManager,
      PushNotificationHandler pushNotificationHandler, GeoAnalyticsManager geoAnalyticsManager,
      GeoCriterion geoCriterion, TimezoneManager timezoneManager,
      AppRestartManager appRestartManager,
      NotificationsEnabledRepository notificationsEnabledRepository,
      FullscreenVideoAdActivityLifecycleCallbacks fullscreenVideoAdCallbacks) {
    // Argument order mirrors the parameter list above exactly; the two AppSettingsManagerFacade
    // arguments are the fifth and sixth.
    return new ApplicationController(application, appsFlyerLogger, innerStat, appOpenSourceController, featuresSettingsFacade, experimentsSettingsFacade, regionManager, appInstallationManager, pushRegisterManager, jobRunnerProxy, attestationManager, privacyController, geoSender, applicationStateController, versionManager, innerStatIntervalManager, pushNotificationHandler, geoAnalyticsManager, geoCriterion, timezoneManager, appRestartManager, notificationsEnabledRepository, fullscreenVideoAdCallbacks);
  }
}
