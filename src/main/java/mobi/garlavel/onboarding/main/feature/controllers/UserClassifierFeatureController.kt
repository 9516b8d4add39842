/*
 * Tagged onboarding step gate, shown when the classifier criterion says so and identified by a
 * fixed tag string.
 */
package mobi.garlavel.onboarding.main.feature.controllers

import javax.inject.Inject

import mobi.garlavel.onboarding.classifier.UserClassifierCriterion

class UserClassifierFeatureController @Inject constructor(
    private val userClassifierCriterion: UserClassifierCriterion
) : OnboardingFeatureController.Tagged {

    override val canBeShown: Boolean
        get() = userClassifierCriterion.shouldShowUserClassifier()

    /**
     * Plain literal stored at construction, not derived from a class name.
     */
    override val tag: String = "mobi.garlavel.onboarding.classifier.UserClassifierFragment.TAG"
}
