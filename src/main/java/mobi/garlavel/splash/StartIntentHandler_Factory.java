/*
 * Builds a StartIntentHandler from nine dependencies: the current Activity, a deep-link processor,
 * two controllers, the root menu item provider, three ad configurations and an ad-on-start
 * cooldown manager. The factory keeps one provider per dependency. get asks each provider once, in
 * constructor-argument order, and passes the results to newInstance, which calls the handler's
 * constructor. create and newInstance are static, so generated code can build the factory or the
 * handler directly.
 */
package mobi.garlavel.splash;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.AppOpenSourceController;
import mobi.garlavel.app.controllers.ApplicationController;
import mobi.garlavel.gallery.recommended.RootMenuItemProvider;
import mobi.garlavel.interstitial.separatedActivity.admob.appopen.AppOpenSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.admob.interstitial.AdmobInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.max.MaxInterstitialSeparatedActivityConfig;
import mobi.garlavel.interstitial.separatedActivity.warmmanager.AdOnStartCooldownManager;
import mobi.garlavel.util.deeplink.DeepLinkingProcessor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
public final class StartIntentHandler_Factory implements Factory<StartIntentHandler> {
    /**
     * The Activity comes through a plain provider, so the handler receives whatever Activity that
     * binding supplies at the moment get runs.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<DeepLinkingProcessor> deepLinkingProcessorProvider;
    private final Provider<AppOpenSourceController> openSourceControllerProvider;
    private final Provider<ApplicationController> applicationControllerProvider;
    private final Provider<RootMenuItemProvider> rootMenuItemProviderProvider;
    /**
     * The three ad configuration providers are kept in the same order as the constructor
     * parameters they feed.
     */
    private final Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider;
    private final Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider;
    private final Provider<AppOpenSeparatedActivityConfig> appOpenSeparatedConfigProvider;
    private final Provider<AdOnStartCooldownManager> adOnStartCooldownManagerProvider;

    /**
     * The constructor only stores the providers, so creating the factory resolves none of the nine
     * dependencies.
     */
    public StartIntentHandler_Factory(Provider<Activity> activityProvider, Provider<DeepLinkingProcessor> deepLinkingProcessorProvider, Provider<AppOpenSourceController> openSourceControllerProvider, Provider<ApplicationController> applicationControllerProvider, Provider<RootMenuItemProvider> rootMenuItemProviderProvider, Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider, Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider, Provider<AppOpenSeparatedActivityConfig> appOpenSeparatedConfigProvider, Provider<AdOnStartCooldownManager> adOnStartCooldownManagerProvider) {
        this.activityProvider = activityProvider;
        this.deepLinkingProcessorProvider = deepLinkingProcessorProvider;
        this.openSourceControllerProvider = openSourceControllerProvider;
        this.applicationControllerProvider = applicationControllerProvider;
        this.rootMenuItemProviderProvider = rootMenuItemProviderProvider;
        this.admobInterstitialConfigProvider = admobInterstitialConfigProvider;
        this.maxInterstitialConfigProvider = maxInterstitialConfigProvider;
        this.appOpenSeparatedConfigProvider = appOpenSeparatedConfigProvider;
        this.adOnStartCooldownManagerProvider = adOnStartCooldownManagerProvider;
    }

    /**
     * All nine dependencies are resolved eagerly here, unlike the Lazy fields the activity
     * injectors set. If any provider throws, the handler is not created, and earlier results from
     * this call are not reused.
     */
    @Override
    public StartIntentHandler get() {
        return newInstance(this.activityProvider.get(), this.deepLinkingProcessorProvider.get(), this.openSourceControllerProvider.get(), this.applicationControllerProvider.get(), this.rootMenuItemProviderProvider.get(), this.admobInterstitialConfigProvider.get(), this.maxInterstitialConfigProvider.get(), this.appOpenSeparatedConfigProvider.get(), this.adOnStartCooldownManagerProvider.get());
    }

    /**
     * Forwards the nine providers unchanged and in the same order to the constructor.
     */
    public static StartIntentHandler_Factory create(Provider<Activity> activityProvider, Provider<DeepLinkingProcessor> deepLinkingProcessorProvider, Provider<AppOpenSourceController> openSourceControllerProvider, Provider<ApplicationController> applicationControllerProvider, Provider<RootMenuItemProvider> rootMenuItemProviderProvider, Provider<AdmobInterstitialSeparatedActivityConfig> admobInterstitialConfigProvider, Provider<MaxInterstitialSeparatedActivityConfig> maxInterstitialConfigProvider, Provider<AppOpenSeparatedActivityConfig> appOpenSeparatedConfigProvider, Provider<AdOnStartCooldownManager> adOnStartCooldownManagerProvider) {
        return new StartIntentHandler_Factory(activityProvider, deepLinkingProcessorProvider, openSourceControllerProvider, applicationControllerProvider, rootMenuItemProviderProvider, admobInterstitialConfigProvider, maxInterstitialConfigProvider, appOpenSeparatedConfigProvider, adOnStartCooldownManagerProvider);
    }

    /**
     * Passes its nine arguments straight to the StartIntentHandler constructor in the same order.
     * Some argument types differ, but the three ad configurations must stay in their positions.
     */
    public static StartIntentHandler newInstance(Activity activity, DeepLinkingProcessor deepLinkingProcessor, AppOpenSourceController appOpenSourceController, ApplicationController applicationController, RootMenuItemProvider rootMenuItemProvider, AdmobInterstitialSeparatedActivityConfig admobInterstitialConfig, MaxInterstitialSeparatedActivityConfig maxInterstitialConfig, AppOpenSeparatedActivityConfig appOpenSeparatedConfig, AdOnStartCooldownManager adOnStartCooldownManager) {
        return new StartIntentHandler(activity, deepLinkingProcessor, appOpenSourceController, applicationController, rootMenuItemProvider, admobInterstitialConfig, maxInterstitialConfig, appOpenSeparatedConfig, adOnStartCooldownManager);
    }
}
