/*
 * Builds OnboardingController instances from nine providers covering the activity, start-intent
 * handling, root navigation, screen interactions, the feature controllers holder, three feature
 * launchers and the ad-on-start manager. The constructor and create only store these providers.
 * get() pulls one value from each provider and passes them to newInstance, which calls the
 * controller constructor. Holding this factory therefore defers all dependency work until a
 * controller is actually requested, and repeats that work on every request.
 */
package mobi.garlavel.onboarding.main;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.onboarding.main.feature.launcher.CleanPushRequestLauncher;
import mobi.garlavel.interstitial.AdOnStartManager;
import mobi.garlavel.main.menu.navigation.RootNavigationController;
import mobi.garlavel.onboarding.main.feature.OnboardingFeatureControllersProvider;
import mobi.garlavel.onboarding.main.feature.launcher.AfBlockingFeatureLauncher;
import mobi.garlavel.onboarding.main.feature.launcher.NotificationsFrequencyFeatureLauncher;
import mobi.garlavel.splash.StartIntentHandler;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OnboardingController_Factory implements Factory<OnboardingController> {
    /**
     * Each provider stays unresolved until get() runs; the field order matches the parameter order
     * of the constructor, create and newInstance.
     */
    private final Provider<Activity> activityProvider;
    private final Provider<StartIntentHandler> startIntentHandlerProvider;
    private final Provider<RootNavigationController> rootNavigationControllerProvider;
    private final Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider;
    private final Provider<OnboardingFeatureControllersProvider> featureControllersProvider;
    private final Provider<AfBlockingFeatureLauncher> afBlockingFeatureLauncherProvider;
    private final Provider<NotificationsFrequencyFeatureLauncher> notificationsFrequencyFeatureLauncherProvider;
    private final Provider<CleanPushRequestLauncher> cleanPushRequestLauncherProvider;
    private final Provider<AdOnStartManager> adOnStartManagerProvider;

    /**
     * Stores the nine providers with no null checks and no get() calls, so building the factory
     * cannot fail because a dependency fails to build.
     */
    public OnboardingController_Factory(Provider<Activity> activityProvider, Provider<StartIntentHandler> startIntentHandlerProvider, Provider<RootNavigationController> rootNavigationControllerProvider, Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider, Provider<OnboardingFeatureControllersProvider> featureControllersProvider, Provider<AfBlockingFeatureLauncher> afBlockingFeatureLauncherProvider, Provider<NotificationsFrequencyFeatureLauncher> notificationsFrequencyFeatureLauncherProvider, Provider<CleanPushRequestLauncher> cleanPushRequestLauncherProvider, Provider<AdOnStartManager> adOnStartManagerProvider) {
        this.activityProvider = activityProvider;
        this.startIntentHandlerProvider = startIntentHandlerProvider;
        this.rootNavigationControllerProvider = rootNavigationControllerProvider;
        this.onboardingScreenInteractionsProvider = onboardingScreenInteractionsProvider;
        this.featureControllersProvider = featureControllersProvider;
        this.afBlockingFeatureLauncherProvider = afBlockingFeatureLauncherProvider;
        this.notificationsFrequencyFeatureLauncherProvider = notificationsFrequencyFeatureLauncherProvider;
        this.cleanPushRequestLauncherProvider = cleanPushRequestLauncherProvider;
        this.adOnStartManagerProvider = adOnStartManagerProvider;
    }

    /**
     * Java evaluates the arguments left to right, so the providers run from activity to
     * adOnStartManager. If one throws, the later providers are never called and no controller is
     * built. Because newInstance always calls the constructor, each get() returns a new
     * OnboardingController. Whether its dependencies are shared with other objects depends only on
     * what each provider returns.
     */
    @Override
    public OnboardingController get() {
        return newInstance(this.activityProvider.get(), this.startIntentHandlerProvider.get(), this.rootNavigationControllerProvider.get(), this.onboardingScreenInteractionsProvider.get(), this.featureControllersProvider.get(), this.afBlockingFeatureLauncherProvider.get(), this.notificationsFrequencyFeatureLauncherProvider.get(), this.cleanPushRequestLauncherProvider.get(), this.adOnStartManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same nine providers in the same order.
     */
    public static OnboardingController_Factory create(Provider<Activity> activityProvider, Provider<StartIntentHandler> startIntentHandlerProvider, Provider<RootNavigationController> rootNavigationControllerProvider, Provider<OnboardingScreenInteractions> onboardingScreenInteractionsProvider, Provider<OnboardingFeatureControllersProvider> featureControllersProvider, Provider<AfBlockingFeatureLauncher> afBlockingFeatureLauncherProvider, Provider<NotificationsFrequencyFeatureLauncher> notificationsFrequencyFeatureLauncherProvider, Provider<CleanPushRequestLauncher> cleanPushRequestLauncherProvider, Provider<AdOnStartManager> adOnStartManagerProvider) {
        return new OnboardingController_Factory(activityProvider, startIntentHandlerProvider, rootNavigationControllerProvider, onboardingScreenInteractionsProvider, featureControllersProvider, afBlockingFeatureLauncherProvider, notificationsFrequencyFeatureLauncherProvider, cleanPushRequestLauncherProvider, adOnStartManagerProvider);
    }

    /**
     * Lets a caller that already holds resolved dependencies build a controller without providers;
     * it performs no validation and forwards the arguments unchanged to the constructor.
     */
    public static OnboardingController newInstance(Activity activity, StartIntentHandler startIntentHandler, RootNavigationController rootNavigationController, OnboardingScreenInteractions onboardingScreenInteractions, OnboardingFeatureControllersProvider featureControllers, AfBlockingFeatureLauncher afBlockingFeatureLauncher, NotificationsFrequencyFeatureLauncher notificationsFrequencyFeatureLauncher, CleanPushRequestLauncher cleanPushRequestLauncher, AdOnStartManager adOnStartManager) {
        return new OnboardingController(activity, startIntentHandler, rootNavigationController, onboardingScreenInteractions, featureControllers, afBlockingFeatureLauncher, notificationsFrequencyFeatureLauncher, cleanPushRequestLauncher, adOnStartManager);
    }
}
