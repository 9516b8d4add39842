/*
 * Hands a StartupsInjectablesHolder one javax.inject.Provider for each of its 39 startup Init
 * fields, as the Dagger members-injection step for that holder. The providers reach the injector
 * through create or the constructor and are kept in final fields. injectMembers then copies each
 * one into the matching holder field through one public static inject method per field. Only
 * Provider references move: no get() is called here, so no Init object is built during injection,
 * and each is made only when the holder asks its provider.
 */
package mobi.garlavel.app.start;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.start.regular.ANRWatchdogManagerStartup;
import mobi.garlavel.app.start.regular.AfterAcceptedInstallationStartup;
import mobi.garlavel.app.start.regular.AfterExperimentsStartup;
import mobi.garlavel.app.start.regular.AfterFeaturesStartup;
import mobi.garlavel.app.start.regular.AfterFirstStartLifecycleStartup;
import mobi.garlavel.app.start.regular.AppSigningStartup;
import mobi.garlavel.app.start.regular.AppsFlyerLoggerStartup;
import mobi.garlavel.app.start.regular.AuthSessionManagerStartup;
import mobi.garlavel.app.start.regular.BitmapsStartup;
import mobi.garlavel.app.start.regular.CommonLifecycleObserversStartup;
import mobi.garlavel.app.start.regular.CommonManagersStartup;
import mobi.garlavel.app.start.regular.ExperimentsStartup;
import mobi.garlavel.app.start.regular.ExperimentsSwapStartup;
import mobi.garlavel.app.start.regular.FeaturesStartup;
import mobi.garlavel.app.start.regular.FeaturesSwapStartup;
import mobi.garlavel.app.start.regular.FirebasePerformanceStartup;
import mobi.garlavel.app.start.regular.MiteZaProductParamsStartup;
import mobi.garlavel.app.start.regular.GoogleInstallReferrerStartup;
import mobi.garlavel.app.start.regular.JobsStartup;
import mobi.garlavel.app.start.regular.LocalRegionStartup;
import mobi.garlavel.app.start.regular.MediaCacheManagerStartup;
import mobi.garlavel.app.start.regular.NativeCrashesStartup;
import mobi.garlavel.app.start.regular.OnAppCreatedStartup;
import mobi.garlavel.app.start.regular.PerformedLanguagesStartup;
import mobi.garlavel.app.start.regular.PrivacyStartup;
import mobi.garlavel.app.start.regular.RegionStartup;
import mobi.garlavel.app.start.regular.RootCheckerStartup;
import mobi.garlavel.app.start.regular.SplashStartup;
import mobi.garlavel.app.start.regular.StableLifecycleObserverStartup;
import mobi.garlavel.app.start.regular.SystemInfoWatcherStartup;
import mobi.garlavel.app.start.regular.VersionManagerStartup;
import mobi.garlavel.app.start.regular.WebConfiguratorStartup;
import mobi.garlavel.app.start.regular.WebViewLockFileCleanerStartup;
import mobi.garlavel.app.start.regular.installation.AcceptedInstallationStartup;
import mobi.garlavel.app.start.regular.installation.FetchedInstallationStartup;
import mobi.garlavel.app.start.regular.installation.SetupInstallationStartup;
import mobi.garlavel.common.mobi.garlavel.app.start.challenges.ChallengeInitStartup;
import mobi.garlavel.common.mobi.garlavel.app.start.regular.NotificationRecreateStartup;

/**
 * Marks the class as Dagger output. The empty QualifierMetadata lists no qualifier, so each
 * provider here is matched by its type alone. The unchecked and rawtypes warnings are silenced for
 * the whole class.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartupsInjectablesHolder_MembersInjector implements MembersInjector<StartupsInjectablesHolder> {
  // Each provider field is final and set once by the constructor, so one injector instance hands
  // the same provider objects to every holder it injects. Only injectMembers reads these fields;
  // the static inject methods take their provider as an argument instead.
  private final Provider<SetupInstallationStartup.Init> setupInstallationStartupInitProvider;

  private final Provider<AuthSessionManagerStartup.Init> authSessionManagerStartupInitProvider;

  private final Provider<CommonManagersStartup.Init> commonManagersStartupInitProvider;

  // As with every field here, this holds a provider rather than a built
  // CommonLifecycleObserversStartup.Init, so creating this injector does not create the startup
  // step.
  private final Provider<CommonLifecycleObserversStartup.Init> commonLifecycleObserversStartupInitProvider;

  private final Provider<AfterFirstStartLifecycleStartup.Init> afterFirstStartLifecycleStartupInitProvider;

  private final Provider<OnAppCreatedStartup.Init> onAppCreatedStartupInitProvider;

  private final Provider<StableLifecycleObserverStartup.Init> stableLifecycleObserverStartupInitProvider;

  private final Provider<JobsStartup.Init> jobsStartupInitProvider;

  private final Provider<VersionManagerStartup.Init> versionManagerStartupInitProvider;

  // AcceptedInstallationStartup and FetchedInstallationStartup come from the regular.installation
  // subpackage along with SetupInstallationStartup, but they are wired exactly like the other
  // steps: one provider field each, with no link between them.
  private final Provider<AcceptedInstallationStartup.Init> acceptedInstallationStartupInitProvider;

  private final Provider<FetchedInstallationStartup.Init> fetchedInstallationStartupInitProvider;

  private final Provider<RegionStartup.Init> regionStartupInitProvider;

  // Unlike its neighbours, this provider yields LocalRegionStartup.InitializationImpl rather than
  // an Init type. The holder field it feeds must therefore accept that type, and changing one side
  // alone stops the matching inject method from compiling.
  private final Provider<LocalRegionStartup.InitializationImpl> localRegionStartupInitProvider;

  private final Provider<ExperimentsStartup.Init> experimentsStartupInitProvider;

  private final Provider<ExperimentsSwapStartup.Init> experimentsSwapStartupInitProvider;

  private final Provider<AfterExperimentsStartup.Init> afterExperimentsStartupInitProvider;

  private final Provider<FeaturesStartup.Init> featuresStartupInitProvider;

  private final Provider<FeaturesSwapStartup.Init> featuresSwapStartupInitProvider;

  private final Provider<AfterFeaturesStartup.Init> afterFeaturesStartupInitProvider;

  // The field name speaks of a web view configurator, but the value is a
  // WebConfiguratorStartup.Init provider. The holder field it feeds is
  // webViewConfiguratorStartupInit, so a rename has to keep both names in step.
  private final Provider<WebConfiguratorStartup.Init> webViewConfiguratorStartupInitProvider;

  private final Provider<PrivacyStartup.Init> privacyStartupInitProvider;

  private final Provider<AppsFlyerLoggerStartup.Init> appsFlyerLoggerStartupInitProvider;

  // This provider feeds the holder field afterAcceptedInstallationStartup, which has no Init
  // suffix even though the value is an Init provider.
  private final Provider<AfterAcceptedInstallationStartup.Init> afterAcceptedInstallationStartupInitProvider;

  private final Provider<MediaCacheManagerStartup.Init> mediaCacheManagerStartupInitProvider;

  private final Provider<ANRWatchdogManagerStartup.Init> anrWatchdogManagerStartupInitProvider;

  // Feeds the holder field mBitmapsStartupInit, whose name has an m prefix that this injector's
  // own field lacks.
  private final Provider<BitmapsStartup.Init> bitmapsStartupInitProvider;

  private final Provider<NativeCrashesStartup.Init> nativeCrashesStartupInitProvider;

  private final Provider<MiteZaProductParamsStartup.Init> miteZaProductParamsStartupInitProvider;

  private final Provider<SystemInfoWatcherStartup.Init> systemInfoWatcherStartupInitProvider;

  private final Provider<WebViewLockFileCleanerStartup.Init> webViewLockFileCleanerStartupInitProvider;

  private final Provider<SplashStartup.Init> splashStartupInitProvider;

  private final Provider<AppSigningStartup.Init> appSigningStartupInitProvider;

  private final Provider<RootCheckerStartup.Init> rootCheckerStartupInitProvider;

  private final Provider<GoogleInstallReferrerStartup.Init> googleInstallReferrerStartupInitProvider;

  private final Provider<FirebasePerformanceStartup.Init> firebasePerformanceStartupInitProvider;

  private final Provider<PerformedLanguagesStartup.Init> performedLanguagesStartupInitProvider;

  // ChallengeInitStartup and NotificationRecreateStartup are imported from
  // mobi.garlavel.common.mobi.garlavel.app.start, a different package tree from the other imported
  // steps, yet they are stored and injected the same way.
  private final Provider<ChallengeInitStartup.Init> challengeInitStartupInitProvider;

  // SensorsStartup has no import, so it resolves from this class's own package,
  // mobi.garlavel.app.start. It does not come from the regular subpackage that the imported steps
  // come from.
  private final Provider<SensorsStartup.Init> sensorsStartupInitProvider;

  // The holder field this feeds is notificationRecreateInit, which leaves out the Startup part of
  // the type name NotificationRecreateStartup.
  private final Provider<NotificationRecreateStartup.Init> notificationRecreateInitProvider;

  // Stores the 39 providers unchanged, in the same order as the fields. Nothing checks for null,
  // so a null provider is kept and later copied into the holder as null. Because every parameter
  // has a distinct Provider type, swapping two arguments in a call does not compile.
  public StartupsInjectablesHolder_MembersInjector(
      Provider<SetupInstallationStartup.Init> setupInstallationStartupInitProvider,
      Provider<AuthSessionManagerStartup.Init> authSessionManagerStartupInitProvider,
      Provider<CommonManagersStartup.Init> commonManagersStartupInitProvider,
      Provider<CommonLifecycleObserversStartup.Init> commonLifecycleObserversStartupInitProvider,
      Provider<AfterFirstStartLifecycleStartup.Init> afterFirstStartLifecycleStartupInitProvider,
      Provider<OnAppCreatedStartup.Init> onAppCreatedStartupInitProvider,
      Provider<StableLifecycleObserverStartup.Init> stableLifecycleObserverStartupInitProvider,
      Provider<JobsStartup.Init> jobsStartupInitProvider,
      Provider<VersionManagerStartup.Init> versionManagerStartupInitProvider,
      Provider<AcceptedInstallationStartup.Init> acceptedInstallationStartupInitProvider,
      Provider<FetchedInstallationStartup.Init> fetchedInstallationStartupInitProvider,
      Provider<RegionStartup.Init> regionStartupInitProvider,
      Provider<LocalRegionStartup.InitializationImpl> localRegionStartupInitProvider,
      Provider<ExperimentsStartup.Init> experimentsStartupInitProvider,
      Provider<ExperimentsSwapStartup.Init> experimentsSwapStartupInitProvider,
      Provider<AfterExperimentsStartup.Init> afterExperimentsStartupInitProvider,
      Provider<FeaturesStartup.Init> featuresStartupInitProvider,
      Provider<FeaturesSwapStartup.Init> featuresSwapStartupInitProvider,
      Provider<AfterFeaturesStartup.Init> afterFeaturesStartupInitProvider,
      Provider<WebConfiguratorStartup.Init> webViewConfiguratorStartupInitProvider,
      Provider<PrivacyStartup.Init> privacyStartupInitProvider,
      Provider<AppsFlyerLoggerStartup.Init> appsFlyerLoggerStartupInitProvider,
      Provider<AfterAcceptedInstallationStartup.Init> afterAcceptedInstallationStartupInitProvider,
      Provider<MediaCacheManagerStartup.Init> mediaCacheManagerStartupInitProvider,
      Provider<ANRWatchdogManagerStartup.Init> anrWatchdogManagerStartupInitProvider,
      Provider<BitmapsStartup.Init> bitmapsStartupInitProvider,
      Provider<NativeCrashesStartup.Init> nativeCrashesStartupInitProvider,
      Provider<MiteZaProductParamsStartup.Init> miteZaProductParamsStartupInitProvider,
      Provider<SystemInfoWatcherStartup.Init> systemInfoWatcherStartupInitProvider,
      Provider<WebViewLockFileCleanerStartup.Init> webViewLockFileCleanerStartupInitProvider,
      Provider<SplashStartup.Init> splashStartupInitProvider,
      Provider<AppSigningStartup.Init> appSigningStartupInitProvider,
      Provider<RootCheckerStartup.Init> rootCheckerStartupInitProvider,
      Provider<GoogleInstallReferrerStartup.Init> googleInstallReferrerStartupInitProvider,
      Provider<FirebasePerformanceStartup.Init> firebasePerformanceStartupInitProvider,
      Provider<PerformedLanguagesStartup.Init> performedLanguagesStartupInitProvider,
      Provider<ChallengeInitStartup.Init> challengeInitStartupInitProvider,
      Provider<SensorsStartup.Init> sensorsStartupInitProvider,
      Provider<NotificationRecreateStartup.Init> notificationRecreateInitProvider) {
    // These are plain assignments, and their order has no effect because no provider is called
    // here.
    this.setupInstallationStartupInitProvider = setupInstallationStartupInitProvider;
    this.authSessionManagerStartupInitProvider = authSessionManagerStartupInitProvider;
    this.commonManagersStartupInitProvider = commonManagersStartupInitProvider;
    this.commonLifecycleObserversStartupInitProvider = commonLifecycleObserversStartupInitProvider;
    this.afterFirstStartLifecycleStartupInitProvider = afterFirstStartLifecycleStartupInitProvider;
    this.onAppCreatedStartupInitProvider = onAppCreatedStartupInitProvider;
    this.stableLifecycleObserverStartupInitProvider = stableLifecycleObserverStartupInitProvider;
    this.jobsStartupInitProvider = jobsStartupInitProvider;
    this.versionManagerStartupInitProvider = versionManagerStartupInitProvider;
    this.acceptedInstallationStartupInitProvider = acceptedInstallationStartupInitProvider;
    this.fetchedInstallationStartupInitProvider = fetchedInstallationStartupInitProvider;
    this.regionStartupInitProvider = regionStartupInitProvider;
    this.localRegionStartupInitProvider = localRegionStartupInitProvider;
    this.experimentsStartupInitProvider = experimentsStartupInitProvider;
    this.experimentsSwapStartupInitProvider = experimentsSwapStartupInitProvider;
    this.afterExperimentsStartupInitProvider = afterExperimentsStartupInitProvider;
    this.featuresStartupInitProvider = featuresStartupInitProvider;
    this.featuresSwapStartupInitProvider = featuresSwapStartupInitProvider;
    this.afterFeaturesStartupInitProvider = afterFeaturesStartupInitProvider;
    this.webViewConfiguratorStartupInitProvider = webViewConfiguratorStartupInitProvider;
    this.privacyStartupInitProvider = privacyStartupInitProvider;
    this.appsFlyerLoggerStartupInitProvider = appsFlyerLoggerStartupInitProvider;
    this.afterAcceptedInstallationStartupInitProvider = afterAcceptedInstallationStartupInitProvider;
    this.mediaCacheManagerStartupInitProvider = mediaCacheManagerStartupInitProvider;
    this.anrWatchdogManagerStartupInitProvider = anrWatchdogManagerStartupInitProvider;
    this.bitmapsStartupInitProvider = bitmapsStartupInitProvider;
    this.nativeCrashesStartupInitProvider = nativeCrashesStartupInitProvider;
    this.miteZaProductParamsStartupInitProvider = miteZaProductParamsStartupInitProvider;
    this.systemInfoWatcherStartupInitProvider = systemInfoWatcherStartupInitProvider;
    this.webViewLockFileCleanerStartupInitProvider = webViewLockFileCleanerStartupInitProvider;
    this.splashStartupInitProvider = splashStartupInitProvider;
    this.appSigningStartupInitProvider = appSigningStartupInitProvider;
    this.rootCheckerStartupInitProvider = rootCheckerStartupInitProvider;
    this.googleInstallReferrerStartupInitProvider = googleInstallReferrerStartupInitProvider;
    this.firebasePerformanceStartupInitProvider = firebasePerformanceStartupInitProvider;
    this.performedLanguagesStartupInitProvider = performedLanguagesStartupInitProvider;
    this.challengeInitStartupInitProvider = challengeInitStartupInitProvider;
    this.sensorsStartupInitProvider = sensorsStartupInitProvider;
    this.notificationRecreateInitProvider = notificationRecreateInitProvider;
  }

  // Static factory that returns the injector typed as MembersInjector<StartupsInjectablesHolder>,
  // so callers see only injectMembers and not the concrete class. Its parameter list mirrors the
  // constructor one for one.
  public static MembersInjector<StartupsInjectablesHolder> create(
      Provider<SetupInstallationStartup.Init> setupInstallationStartupInitProvider,
      Provider<AuthSessionManagerStartup.Init> authSessionManagerStartupInitProvider,
      Provider<CommonManagersStartup.Init> commonManagersStartupInitProvider,
      Provider<CommonLifecycleObserversStartup.Init> commonLifecycleObserversStartupInitProvider,
      Provider<AfterFirstStartLifecycleStartup.Init> afterFirstStartLifecycleStartupInitProvider,
      Provider<OnAppCreatedStartup.Init> onAppCreatedStartupInitProvider,
      Provider<StableLifecycleObserverStartup.Init> stableLifecycleObserverStartupInitProvider,
      Provider<JobsStartup.Init> jobsStartupInitProvider,
      Provider<VersionManagerStartup.Init> versionManagerStartupInitProvider,
      Provider<AcceptedInstallationStartup.Init> acceptedInstallationStartupInitProvider,
      Provider<FetchedInstallationStartup.Init> fetchedInstallationStartupInitProvider,
      Provider<RegionStartup.Init> regionStartupInitProvider,
      Provider<LocalRegionStartup.InitializationImpl> localRegionStartupInitProvider,
      Provider<ExperimentsStartup.Init> experimentsStartupInitProvider,
      Provider<ExperimentsSwapStartup.Init> experimentsSwapStartupInitProvider,
      Provider<AfterExperimentsStartup.Init> afterExperimentsStartupInitProvider,
      Provider<FeaturesStartup.Init> featuresStartupInitProvider,
      Provider<FeaturesSwapStartup.Init> featuresSwapStartupInitProvider,
      Provider<AfterFeaturesStartup.Init> afterFeaturesStartupInitProvider,
      Provider<WebConfiguratorStartup.Init> webViewConfiguratorStartupInitProvider,
      Provider<PrivacyStartup.Init> privacyStartupInitProvider,
      Provider<AppsFlyerLoggerStartup.Init> appsFlyerLoggerStartupInitProvider,
      Provider<AfterAcceptedInstallationStartup.Init> afterAcceptedInstallationStartupInitProvider,
      Provider<MediaCacheManagerStartup.Init> mediaCacheManagerStartupInitProvider,
      Provider<ANRWatchdogManagerStartup.Init> anrWatchdogManagerStartupInitProvider,
      Provider<BitmapsStartup.Init> bitmapsStartupInitProvider,
      Provider<NativeCrashesStartup.Init> nativeCrashesStartupInitProvider,
      Provider<MiteZaProductParamsStartup.Init> miteZaProductParamsStartupInitProvider,
      Provider<SystemInfoWatcherStartup.Init> systemInfoWatcherStartupInitProvider,
      Provider<WebViewLockFileCleanerStartup.Init> webViewLockFileCleanerStartupInitProvider,
      Provider<SplashStartup.Init> splashStartupInitProvider,
      Provider<AppSigningStartup.Init> appSigningStartupInitProvider,
      Provider<RootCheckerStartup.Init> rootCheckerStartupInitProvider,
      Provider<GoogleInstallReferrerStartup.Init> googleInstallReferrerStartupInitProvider,
      Provider<FirebasePerformanceStartup.Init> firebasePerformanceStartupInitProvider,
      Provider<PerformedLanguagesStartup.Init> performedLanguagesStartupInitProvider,
      Provider<ChallengeInitStartup.Init> challengeInitStartupInitProvider,
      Provider<SensorsStartup.Init> sensorsStartupInitProvider,
      Provider<NotificationRecreateStartup.Init> notificationRecreateInitProvider) {
    // Positional pass-through: the k-th argument here becomes the constructor's k-th parameter.
    // Adding a startup therefore means inserting it at one consistent place in the fields, the
    // constructor, create, this call and injectMembers.
    return new StartupsInjectablesHolder_MembersInjector(setupInstallationStartupInitProvider, authSessionManagerStartupInitProvider, commonManagersStartupInitProvider, commonLifecycleObserversStartupInitProvider, afterFirstStartLifecycleStartupInitProvider, onAppCreatedStartupInitProvider, stableLifecycleObserverStartupInitProvider, jobsStartupInitProvider, versionManagerStartupInitProvider, acceptedInstallationStartupInitProvider, fetchedInstallationStartupInitProvider, regionStartupInitProvider, localRegionStartupInitProvider, experimentsStartupInitProvider, experimentsSwapStartupInitProvider, afterExperimentsStartupInitProvider, featuresStartupInitProvider, featuresSwapStartupInitProvider, afterFeaturesStartupInitProvider, webViewConfiguratorStartupInitProvider, privacyStartupInitProvider, appsFlyerLoggerStartupInitProvider, afterAcceptedInstallationStartupInitProvider, mediaCacheManagerStartupInitProvider, anrWatchdogManagerStartupInitProvider, bitmapsStartupInitProvider, nativeCrashesStartupInitProvider, miteZaProductParamsStartupInitProvider, systemInfoWatcherStartupInitProvider, webViewLockFileCleanerStartupInitProvider, splashStartupInitProvider, appSigningStartupInitProvider, rootCheckerStartupInitProvider, googleInstallReferrerStartupInitProvider, firebasePerformanceStartupInitProvider, performedLanguagesStartupInitProvider, challengeInitStartupInitProvider, sensorsStartupInitProvider, notificationRecreateInitProvider);
  }

  // Fills the holder by calling the static inject method for each stored provider, one call per
  // field, using this injector's final fields as the values.
  @Override
  public void injectMembers(StartupsInjectablesHolder instance) {
    // If instance is null, this first call throws NullPointerException and no field is set.
    // Otherwise all 39 assignments run in sequence. Since none of them calls get(), the listed
    // order does not fix when any startup is created or run. Calling injectMembers again on the
    // same holder just reassigns the same provider objects.
    injectSetupInstallationStartupInit(instance, setupInstallationStartupInitProvider);
    injectAuthSessionManagerStartupInit(instance, authSessionManagerStartupInitProvider);
    injectCommonManagersStartupInit(instance, commonManagersStartupInitProvider);
    injectCommonLifecycleObserversStartupInit(instance, commonLifecycleObserversStartupInitProvider);
    injectAfterFirstStartLifecycleStartupInit(instance, afterFirstStartLifecycleStartupInitProvider);
    injectOnAppCreatedStartupInit(instance, onAppCreatedStartupInitProvider);
    injectStableLifecycleObserverStartupInit(instance, stableLifecycleObserverStartupInitProvider);
    injectJobsStartupInit(instance, jobsStartupInitProvider);
    injectVersionManagerStartupInit(instance, versionManagerStartupInitProvider);
    injectAcceptedInstallationStartupInit(instance, acceptedInstallationStartupInitProvider);
    injectFetchedInstallationStartupInit(instance, fetchedInstallationStartupInitProvider);
    injectRegionStartupInit(instance, regionStartupInitProvider);
    injectLocalRegionStartupInit(instance, localRegionStartupInitProvider);
    // ExperimentsStartup, ExperimentsSwapStartup and AfterExperimentsStartup reach the holder as
    // three independent fields. Nothing in this injector links them, so any order among them must
    // come from the code that calls get() on them.
    injectExperimentsStartupInit(instance, experimentsStartupInitProvider);
    injectExperimentsSwapStartupInit(instance, experimentsSwapStartupInitProvider);
    injectAfterExperimentsStartupInit(instance, afterExperimentsStartupInitProvider);
    injectFeaturesStartupInit(instance, featuresStartupInitProvider);
    injectFeaturesSwapStartupInit(instance, featuresSwapStartupInitProvider);
    injectAfterFeaturesStartupInit(instance, afterFeaturesStartupInitProvider);
    // The method name follows the holder field webViewConfiguratorStartupInit, not the
    // WebConfiguratorStartup type it carries.
    injectWebViewConfiguratorStartupInit(instance, webViewConfiguratorStartupInitProvider);
    injectPrivacyStartupInit(instance, privacyStartupInitProvider);
    injectAppsFlyerLoggerStartupInit(instance, appsFlyerLoggerStartupInitProvider);
    // This call breaks the Init naming pattern because its target field is
    // afterAcceptedInstallationStartup.
    injectAfterAcceptedInstallationStartup(instance, afterAcceptedInstallationStartupInitProvider);
    injectMediaCacheManagerStartupInit(instance, mediaCacheManagerStartupInitProvider);
    injectAnrWatchdogManagerStartupInit(instance, anrWatchdogManagerStartupInitProvider);
    // The extra M in the method name comes from the holder field mBitmapsStartupInit.
    injectMBitmapsStartupInit(instance, bitmapsStartupInitProvider);
    injectNativeCrashesStartupInit(instance, nativeCrashesStartupInitProvider);
    injectMiteZaProductParamsStartupInit(instance, miteZaProductParamsStartupInitProvider);
    injectSystemInfoWatcherStartupInit(instance, systemInfoWatcherStartupInitProvider);
    injectWebViewLockFileCleanerStartupInit(instance, webViewLockFileCleanerStartupInitProvider);
    injectSplashStartupInit(instance, splashStartupInitProvider);
    injectAppSigningStartupInit(instance, appSigningStartupInitProvider);
    injectRootCheckerStartupInit(instance, rootCheckerStartupInitProvider);
    injectGoogleInstallReferrerStartupInit(instance, googleInstallReferrerStartupInitProvider);
    injectFirebasePerformanceStartupInit(instance, firebasePerformanceStartupInitProvider);
    injectPerformedLanguagesStartupInit(instance, performedLanguagesStartupInitProvider);
    injectChallengeInitStartupInit(instance, challengeInitStartupInitProvider);
    injectSensorsStartupInit(instance, sensorsStartupInitProvider);
    // This is the last assignment. Once it returns, every holder field named in the
    // InjectedFieldSignature annotations below refers to a provider this injector was built with.
    injectNotificationRecreateInit(instance, notificationRecreateInitProvider);
  }

  // Each static inject method writes one provider into one holder field and does nothing else. The
  // InjectedFieldSignature string names the exact field as package, class and field. Renaming a
  // field in StartupsInjectablesHolder therefore has to be matched in that string, in the method
  // and in the assignment. Being public and static, these methods can be called without an
  // injector, for example to set a single field with a different provider.
  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.setupInstallationStartupInit")
  public static void injectSetupInstallationStartupInit(StartupsInjectablesHolder instance,
      Provider<SetupInstallationStartup.Init> setupInstallationStartupInit) {
    // Stores the provider, not an instance. The holder gets a SetupInstallationStartup.Init only
    // when it calls get() on this field. Whether repeated get() calls return the same object
    // depends on how that binding is scoped, which this class does not decide.
    instance.setupInstallationStartupInit = setupInstallationStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.authSessionManagerStartupInit")
  public static void injectAuthSessionManagerStartupInit(StartupsInjectablesHolder instance,
      Provider<AuthSessionManagerStartup.Init> authSessionManagerStartupInit) {
    // Direct field assignment from this package compiles only if authSessionManagerStartupInit is
    // not private in the holder. The same holds for every target field of these methods.
    instance.authSessionManagerStartupInit = authSessionManagerStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.commonManagersStartupInit")
  public static void injectCommonManagersStartupInit(StartupsInjectablesHolder instance,
      Provider<CommonManagersStartup.Init> commonManagersStartupInit) {
    instance.commonManagersStartupInit = commonManagersStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.commonLifecycleObserversStartupInit")
  public static void injectCommonLifecycleObserversStartupInit(StartupsInjectablesHolder instance,
      Provider<CommonLifecycleObserversStartup.Init> commonLifecycleObserversStartupInit) {
    instance.commonLifecycleObserversStartupInit = commonLifecycleObserversStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.afterFirstStartLifecycleStartupInit")
  public static void injectAfterFirstStartLifecycleStartupInit(StartupsInjectablesHolder instance,
      Provider<AfterFirstStartLifecycleStartup.Init> afterFirstStartLifecycleStartupInit) {
    instance.afterFirstStartLifecycleStartupInit = afterFirstStartLifecycleStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.onAppCreatedStartupInit")
  public static void injectOnAppCreatedStartupInit(StartupsInjectablesHolder instance,
      Provider<OnAppCreatedStartup.Init> onAppCreatedStartupInit) {
    instance.onAppCreatedStartupInit = onAppCreatedStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.stableLifecycleObserverStartupInit")
  public static void injectStableLifecycleObserverStartupInit(StartupsInjectablesHolder instance,
      Provider<StableLifecycleObserverStartup.Init> stableLifecycleObserverStartupInit) {
    // Any provider already in the field is overwritten without a check, so a later call with
    // another provider replaces the first.
    instance.stableLifecycleObserverStartupInit = stableLifecycleObserverStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.jobsStartupInit")
  public static void injectJobsStartupInit(StartupsInjectablesHolder instance,
      Provider<JobsStartup.Init> jobsStartupInit) {
    instance.jobsStartupInit = jobsStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.versionManagerStartupInit")
  public static void injectVersionManagerStartupInit(StartupsInjectablesHolder instance,
      Provider<VersionManagerStartup.Init> versionManagerStartupInit) {
    instance.versionManagerStartupInit = versionManagerStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.acceptedInstallationStartupInit")
  public static void injectAcceptedInstallationStartupInit(StartupsInjectablesHolder instance,
      Provider<AcceptedInstallationStartup.Init> acceptedInstallationStartupInit) {
    instance.acceptedInstallationStartupInit = acceptedInstallationStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.fetchedInstallationStartupInit")
  public static void injectFetchedInstallationStartupInit(StartupsInjectablesHolder instance,
      Provider<FetchedInstallationStartup.Init> fetchedInstallationStartupInit) {
    instance.fetchedInstallationStartupInit = fetchedInstallationStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.regionStartupInit")
  public static void injectRegionStartupInit(StartupsInjectablesHolder instance,
      Provider<RegionStartup.Init> regionStartupInit) {
    // Sets regionStartupInit. The separate localRegionStartupInit field is filled by its own
    // method with a different provider type, so the two never share a provider.
    instance.regionStartupInit = regionStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.localRegionStartupInit")
  public static void injectLocalRegionStartupInit(StartupsInjectablesHolder instance,
      Provider<LocalRegionStartup.InitializationImpl> localRegionStartupInit) {
    // The parameter type is LocalRegionStartup.InitializationImpl, matching the constructor and
    // injectMembers. This is the only inject method here whose provider type is not named Init.
    instance.localRegionStartupInit = localRegionStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.experimentsStartupInit")
  public static void injectExperimentsStartupInit(StartupsInjectablesHolder instance,
      Provider<ExperimentsStartup.Init> experimentsStartupInit) {
    instance.experimentsStartupInit = experimentsStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.experimentsSwapStartupInit")
  public static void injectExperimentsSwapStartupInit(StartupsInjectablesHolder instance,
      Provider<ExperimentsSwapStartup.Init> experimentsSwapStartupInit) {
    instance.experimentsSwapStartupInit = experimentsSwapStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.afterExperimentsStartupInit")
  public static void injectAfterExperimentsStartupInit(StartupsInjectablesHolder instance,
      Provider<AfterExperimentsStartup.Init> afterExperimentsStartupInit) {
    instance.afterExperimentsStartupInit = afterExperimentsStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.featuresStartupInit")
  public static void injectFeaturesStartupInit(StartupsInjectablesHolder instance,
      Provider<FeaturesStartup.Init> featuresStartupInit) {
    instance.featuresStartupInit = featuresStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.featuresSwapStartupInit")
  public static void injectFeaturesSwapStartupInit(StartupsInjectablesHolder instance,
      Provider<FeaturesSwapStartup.Init> featuresSwapStartupInit) {
    instance.featuresSwapStartupInit = featuresSwapStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.afterFeaturesStartupInit")
  public static void injectAfterFeaturesStartupInit(StartupsInjectablesHolder instance,
      Provider<AfterFeaturesStartup.Init> afterFeaturesStartupInit) {
    instance.afterFeaturesStartupInit = afterFeaturesStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.webViewConfiguratorStartupInit")
  public static void injectWebViewConfiguratorStartupInit(StartupsInjectablesHolder instance,
      Provider<WebConfiguratorStartup.Init> webViewConfiguratorStartupInit) {
    // Writes a WebConfiguratorStartup.Init provider into a field named for a web view
    // configurator. The field name, not the type name, decides which holder field is set.
    instance.webViewConfiguratorStartupInit = webViewConfiguratorStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.privacyStartupInit")
  public static void injectPrivacyStartupInit(StartupsInjectablesHolder instance,
      Provider<PrivacyStartup.Init> privacyStartupInit) {
    instance.privacyStartupInit = privacyStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.appsFlyerLoggerStartupInit")
  public static void injectAppsFlyerLoggerStartupInit(StartupsInjectablesHolder instance,
      Provider<AppsFlyerLoggerStartup.Init> appsFlyerLoggerStartupInit) {
    instance.appsFlyerLoggerStartupInit = appsFlyerLoggerStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.afterAcceptedInstallationStartup")
  public static void injectAfterAcceptedInstallationStartup(StartupsInjectablesHolder instance,
      Provider<AfterAcceptedInstallationStartup.Init> afterAcceptedInstallationStartup) {
    // The target field lacks the Init suffix that every other holder field here carries, as the
    // annotation above records. The value is still an AfterAcceptedInstallationStartup.Init
    // provider.
    instance.afterAcceptedInstallationStartup = afterAcceptedInstallationStartup;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.mediaCacheManagerStartupInit")
  public static void injectMediaCacheManagerStartupInit(StartupsInjectablesHolder instance,
      Provider<MediaCacheManagerStartup.Init> mediaCacheManagerStartupInit) {
    instance.mediaCacheManagerStartupInit = mediaCacheManagerStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.anrWatchdogManagerStartupInit")
  public static void injectAnrWatchdogManagerStartupInit(StartupsInjectablesHolder instance,
      Provider<ANRWatchdogManagerStartup.Init> anrWatchdogManagerStartupInit) {
    instance.anrWatchdogManagerStartupInit = anrWatchdogManagerStartupInit;
  }

  // The method and annotation use the holder field name mBitmapsStartupInit, while the parameter
  // keeps the plain bitmapsStartupInit name used by this injector's field.
  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.mBitmapsStartupInit")
  public static void injectMBitmapsStartupInit(StartupsInjectablesHolder instance,
      Provider<BitmapsStartup.Init> bitmapsStartupInit) {
    // Cross-name assignment: the parameter bitmapsStartupInit goes into the holder field
    // mBitmapsStartupInit.
    instance.mBitmapsStartupInit = bitmapsStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.nativeCrashesStartupInit")
  public static void injectNativeCrashesStartupInit(StartupsInjectablesHolder instance,
      Provider<NativeCrashesStartup.Init> nativeCrashesStartupInit) {
    instance.nativeCrashesStartupInit = nativeCrashesStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.miteZaProductParamsStartupInit")
  public static void injectMiteZaProductParamsStartupInit(StartupsInjectablesHolder instance,
      Provider<MiteZaProductParamsStartup.Init> miteZaProductParamsStartupInit) {
    instance.miteZaProductParamsStartupInit = miteZaProductParamsStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.systemInfoWatcherStartupInit")
  public static void injectSystemInfoWatcherStartupInit(StartupsInjectablesHolder instance,
      Provider<SystemInfoWatcherStartup.Init> systemInfoWatcherStartupInit) {
    instance.systemInfoWatcherStartupInit = systemInfoWatcherStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.webViewLockFileCleanerStartupInit")
  public static void injectWebViewLockFileCleanerStartupInit(StartupsInjectablesHolder instance,
      Provider<WebViewLockFileCleanerStartup.Init> webViewLockFileCleanerStartupInit) {
    instance.webViewLockFileCleanerStartupInit = webViewLockFileCleanerStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.splashStartupInit")
  public static void injectSplashStartupInit(StartupsInjectablesHolder instance,
      Provider<SplashStartup.Init> splashStartupInit) {
    instance.splashStartupInit = splashStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.appSigningStartupInit")
  public static void injectAppSigningStartupInit(StartupsInjectablesHolder instance,
      Provider<AppSigningStartup.Init> appSigningStartupInit) {
    instance.appSigningStartupInit = appSigningStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.rootCheckerStartupInit")
  public static void injectRootCheckerStartupInit(StartupsInjectablesHolder instance,
      Provider<RootCheckerStartup.Init> rootCheckerStartupInit) {
    instance.rootCheckerStartupInit = rootCheckerStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.googleInstallReferrerStartupInit")
  public static void injectGoogleInstallReferrerStartupInit(StartupsInjectablesHolder instance,
      Provider<GoogleInstallReferrerStartup.Init> googleInstallReferrerStartupInit) {
    // As with the other providers, nothing from GoogleInstallReferrerStartup runs at this point.
    // The holder only gains the means to build its Init later.
    instance.googleInstallReferrerStartupInit = googleInstallReferrerStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.firebasePerformanceStartupInit")
  public static void injectFirebasePerformanceStartupInit(StartupsInjectablesHolder instance,
      Provider<FirebasePerformanceStartup.Init> firebasePerformanceStartupInit) {
    instance.firebasePerformanceStartupInit = firebasePerformanceStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.performedLanguagesStartupInit")
  public static void injectPerformedLanguagesStartupInit(StartupsInjectablesHolder instance,
      Provider<PerformedLanguagesStartup.Init> performedLanguagesStartupInit) {
    instance.performedLanguagesStartupInit = performedLanguagesStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.challengeInitStartupInit")
  public static void injectChallengeInitStartupInit(StartupsInjectablesHolder instance,
      Provider<ChallengeInitStartup.Init> challengeInitStartupInit) {
    instance.challengeInitStartupInit = challengeInitStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.sensorsStartupInit")
  public static void injectSensorsStartupInit(StartupsInjectablesHolder instance,
      Provider<SensorsStartup.Init> sensorsStartupInit) {
    // Sets the provider for the sensors step. Like every other inject method, it overwrites
    // whatever provider the field held before.
    instance.sensorsStartupInit = sensorsStartupInit;
  }

  @InjectedFieldSignature("mobi.garlavel.app.start.StartupsInjectablesHolder.notificationRecreateInit")
  public static void injectNotificationRecreateInit(StartupsInjectablesHolder instance,
      Provider<NotificationRecreateStartup.Init> notificationRecreateInit) {
    // The holder names this field notificationRecreateInit, without Startup, while the provider
    // type is NotificationRecreateStartup.Init. The annotation above must keep using the field
    // name.
    instance.notificationRecreateInit = notificationRecreateInit;
  }
}
