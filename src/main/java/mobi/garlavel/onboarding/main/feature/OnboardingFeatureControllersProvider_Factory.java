/*
 * Assembles an OnboardingFeatureControllersProvider from twelve feature controllers, each supplied
 * by its own provider. The constructor and create only store the providers. get() resolves all
 * twelve in a fixed order and passes them to newInstance, which calls the holder's constructor, so
 * each get() yields a new holder. OnboardingController_Factory and OnboardingCriterion_Factory
 * both take this holder type, so how the holder is provided decides whether they see the same
 * controller instances.
 */
package mobi.garlavel.onboarding.main.feature;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.onboarding.main.feature.controllers.AfDataFeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.AppPreferencesFeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.CleanPushRequestController;
import mobi.garlavel.onboarding.main.feature.controllers.FacebookLoginFeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.GarlaVelXTransitionFeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.LanguagesFeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.NotificationsFrequencyFeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.TermsOfServiceFeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.UserAgeChoice2FeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.UserAgeChoiceFeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.UserClassifierFeatureController;
import mobi.garlavel.onboarding.main.feature.controllers.UserGenderChoiceFeatureController;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class OnboardingFeatureControllersProvider_Factory implements Factory<OnboardingFeatureControllersProvider> {
    /**
     * The field order mirrors the parameter order of the constructor, create and newInstance.
     * Adding or removing a controller means changing the field, constructor, create, get and
     * newInstance together, or the arguments fall out of step.
     */
    private final Provider<TermsOfServiceFeatureController> termsOfServiceFeatureControllerProvider;
    private final Provider<GarlaVelXTransitionFeatureController> garlaVelXTransitionFeatureControllerProvider;
    private final Provider<FacebookLoginFeatureController> facebookLoginFeatureControllerProvider;
    private final Provider<UserClassifierFeatureController> userClassifierFeatureControllerProvider;
    private final Provider<NotificationsFrequencyFeatureController> notificationsFrequencyFeatureControllerProvider;
    private final Provider<UserGenderChoiceFeatureController> userGenderChoiceFeatureControllerProvider;
    /**
     * UserAgeChoiceFeatureController and UserAgeChoice2FeatureController are separate types with
     * separate providers, and the holder's constructor requires both, so neither one stands in for
     * the other here.
     */
    private final Provider<UserAgeChoiceFeatureController> userAgeChoiceFeatureControllerProvider;
    private final Provider<UserAgeChoice2FeatureController> userAgeChoice2FeatureControllerProvider;
    private final Provider<AppPreferencesFeatureController> appPreferencesFeatureControllerProvider;
    private final Provider<AfDataFeatureController> afDataFeatureControllerProvider;
    private final Provider<LanguagesFeatureController> languagesFeatureControllerProvider;
    /**
     * This controller is resolved independently of the CleanPushRequestLauncher that
     * OnboardingController_Factory receives; the two are different types with their own providers.
     */
    private final Provider<CleanPushRequestController> cleanPushRequestControllerProvider;

    /**
     * Takes all twelve providers and stores them without calling get(), so creating this factory
     * triggers no controller construction and cannot fail because of a controller's setup.
     */
    public OnboardingFeatureControllersProvider_Factory(Provider<TermsOfServiceFeatureController> termsOfServiceFeatureControllerProvider, Provider<GarlaVelXTransitionFeatureController> garlaVelXTransitionFeatureControllerProvider, Provider<FacebookLoginFeatureController> facebookLoginFeatureControllerProvider, Provider<UserClassifierFeatureController> userClassifierFeatureControllerProvider, Provider<NotificationsFrequencyFeatureController> notificationsFrequencyFeatureControllerProvider, Provider<UserGenderChoiceFeatureController> userGenderChoiceFeatureControllerProvider, Provider<UserAgeChoiceFeatureController> userAgeChoiceFeatureControllerProvider, Provider<UserAgeChoice2FeatureController> userAgeChoice2FeatureControllerProvider, Provider<AppPreferencesFeatureController> appPreferencesFeatureControllerProvider, Provider<AfDataFeatureController> afDataFeatureControllerProvider, Provider<LanguagesFeatureController> languagesFeatureControllerProvider, Provider<CleanPushRequestController> cleanPushRequestControllerProvider) {
        this.termsOfServiceFeatureControllerProvider = termsOfServiceFeatureControllerProvider;
        this.garlaVelXTransitionFeatureControllerProvider = garlaVelXTransitionFeatureControllerProvider;
        this.facebookLoginFeatureControllerProvider = facebookLoginFeatureControllerProvider;
        this.userClassifierFeatureControllerProvider = userClassifierFeatureControllerProvider;
        this.notificationsFrequencyFeatureControllerProvider = notificationsFrequencyFeatureControllerProvider;
        this.userGenderChoiceFeatureControllerProvider = userGenderChoiceFeatureControllerProvider;
        this.userAgeChoiceFeatureControllerProvider = userAgeChoiceFeatureControllerProvider;
        this.userAgeChoice2FeatureControllerProvider = userAgeChoice2FeatureControllerProvider;
        this.appPreferencesFeatureControllerProvider = appPreferencesFeatureControllerProvider;
        this.afDataFeatureControllerProvider = afDataFeatureControllerProvider;
        this.languagesFeatureControllerProvider = languagesFeatureControllerProvider;
        this.cleanPushRequestControllerProvider = cleanPushRequestControllerProvider;
    }

    /**
     * The twelve providers are resolved left to right, from termsOfServiceFeatureController to
     * cleanPushRequestController. If one throws, the later ones are never called and no holder is
     * built. Every get() call repeats all twelve provider calls; nothing is cached at this level.
     */
    @Override
    public OnboardingFeatureControllersProvider get() {
        return newInstance(this.termsOfServiceFeatureControllerProvider.get(), this.garlaVelXTransitionFeatureControllerProvider.get(), this.facebookLoginFeatureControllerProvider.get(), this.userClassifierFeatureControllerProvider.get(), this.notificationsFrequencyFeatureControllerProvider.get(), this.userGenderChoiceFeatureControllerProvider.get(), this.userAgeChoiceFeatureControllerProvider.get(), this.userAgeChoice2FeatureControllerProvider.get(), this.appPreferencesFeatureControllerProvider.get(), this.afDataFeatureControllerProvider.get(), this.languagesFeatureControllerProvider.get(), this.cleanPushRequestControllerProvider.get());
    }

    /**
     * Static counterpart of the constructor, taking the same twelve providers in the same order.
     */
    public static OnboardingFeatureControllersProvider_Factory create(Provider<TermsOfServiceFeatureController> termsOfServiceFeatureControllerProvider, Provider<GarlaVelXTransitionFeatureController> garlaVelXTransitionFeatureControllerProvider, Provider<FacebookLoginFeatureController> facebookLoginFeatureControllerProvider, Provider<UserClassifierFeatureController> userClassifierFeatureControllerProvider, Provider<NotificationsFrequencyFeatureController> notificationsFrequencyFeatureControllerProvider, Provider<UserGenderChoiceFeatureController> userGenderChoiceFeatureControllerProvider, Provider<UserAgeChoiceFeatureController> userAgeChoiceFeatureControllerProvider, Provider<UserAgeChoice2FeatureController> userAgeChoice2FeatureControllerProvider, Provider<AppPreferencesFeatureController> appPreferencesFeatureControllerProvider, Provider<AfDataFeatureController> afDataFeatureControllerProvider, Provider<LanguagesFeatureController> languagesFeatureControllerProvider, Provider<CleanPushRequestController> cleanPushRequestControllerProvider) {
        return new OnboardingFeatureControllersProvider_Factory(termsOfServiceFeatureControllerProvider, garlaVelXTransitionFeatureControllerProvider, facebookLoginFeatureControllerProvider, userClassifierFeatureControllerProvider, notificationsFrequencyFeatureControllerProvider, userGenderChoiceFeatureControllerProvider, userAgeChoiceFeatureControllerProvider, userAgeChoice2FeatureControllerProvider, appPreferencesFeatureControllerProvider, afDataFeatureControllerProvider, languagesFeatureControllerProvider, cleanPushRequestControllerProvider);
    }

    /**
     * Bypasses the providers entirely. The caller must pass the controllers in the holder's
     * constructor order, and nothing here checks them for null.
     */
    public static OnboardingFeatureControllersProvider newInstance(TermsOfServiceFeatureController termsOfServiceFeatureController, GarlaVelXTransitionFeatureController garlaVelXTransitionFeatureController, FacebookLoginFeatureController facebookLoginFeatureController, UserClassifierFeatureController userClassifierFeatureController, NotificationsFrequencyFeatureController notificationsFrequencyFeatureController, UserGenderChoiceFeatureController userGenderChoiceFeatureController, UserAgeChoiceFeatureController userAgeChoiceFeatureController, UserAgeChoice2FeatureController userAgeChoice2FeatureController, AppPreferencesFeatureController appPreferencesFeatureController, AfDataFeatureController afDataFeatureController, LanguagesFeatureController languagesFeatureController, CleanPushRequestController cleanPushRequestController) {
        return new OnboardingFeatureControllersProvider(termsOfServiceFeatureController, garlaVelXTransitionFeatureController, facebookLoginFeatureController, userClassifierFeatureController, notificationsFrequencyFeatureController, userGenderChoiceFeatureController, userAgeChoiceFeatureController, userAgeChoice2FeatureController, appPreferencesFeatureController, afDataFeatureController, languagesFeatureController, cleanPushRequestController);
    }
}
