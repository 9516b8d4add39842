/*
 * Gathers the injected onboarding feature controllers into one fixed list, and that list's order
 * is the order of the onboarding steps. OnboardingController copies featureControllers and on each
 * step picks the first entry whose canBeShown is true. hasFeaturesToShow reports whether any entry
 * can currently be shown. Constructor parameter order has no effect, and only the order of the
 * list counts.
 */
package mobi.garlavel.onboarding.main.feature

import javax.inject.Inject

import mobi.garlavel.onboarding.main.feature.controllers.AfDataFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.AppPreferencesFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.CleanPushRequestController
import mobi.garlavel.onboarding.main.feature.controllers.FacebookLoginFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.GarlaVelXTransitionFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.LanguagesFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.NotificationsFrequencyFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.OnboardingFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.TermsOfServiceFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.UserAgeChoice2FeatureController
import mobi.garlavel.onboarding.main.feature.controllers.UserAgeChoiceFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.UserClassifierFeatureController
import mobi.garlavel.onboarding.main.feature.controllers.UserGenderChoiceFeatureController

class OnboardingFeatureControllersProvider @Inject constructor(
    termsOfServiceFeatureController: TermsOfServiceFeatureController,
    garlaVelXTransitionFeatureController: GarlaVelXTransitionFeatureController,
    facebookLoginFeatureController: FacebookLoginFeatureController,
    userClassifierFeatureController: UserClassifierFeatureController,
    notificationsFrequencyFeatureController: NotificationsFrequencyFeatureController,
    userGenderChoiceFeatureController: UserGenderChoiceFeatureController,
    userAgeChoiceFeatureController: UserAgeChoiceFeatureController,
    userAgeChoice2FeatureController: UserAgeChoice2FeatureController,
    appPreferencesFeatureController: AppPreferencesFeatureController,
    afDataFeatureController: AfDataFeatureController,
    languagesFeatureController: LanguagesFeatureController,
    cleanPushRequestController: CleanPushRequestController,
) {

    /**
     * Languages comes first, so it is offered before anything else. AF data comes last, because
     * reaching it either shows its blocking screen or opens the next activity, and any controller
     * placed after it would be skipped.
     */
    private val controllers: List<OnboardingFeatureController> = listOf(
        languagesFeatureController,
        termsOfServiceFeatureController,
        garlaVelXTransitionFeatureController,
        facebookLoginFeatureController,
        userClassifierFeatureController,
        cleanPushRequestController,
        notificationsFrequencyFeatureController,
        userGenderChoiceFeatureController,
        userAgeChoiceFeatureController,
        userAgeChoice2FeatureController,
        appPreferencesFeatureController,
        afDataFeatureController,
    )

    /**
     * Returns the same read-only list on every call. Callers that remove entries must copy it
     * first, as OnboardingController does.
     */
    val featureControllers: List<OnboardingFeatureController>
        get() = controllers

    /**
     * The check is evaluated on every call rather than cached, and it stops at the first
     * controller that can be shown.
     */
    fun hasFeaturesToShow(): Boolean = controllers.any { it.canBeShown }
}
