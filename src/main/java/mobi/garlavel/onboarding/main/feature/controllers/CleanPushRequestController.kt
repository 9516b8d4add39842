/*
 * Onboarding step gate that allows its step only when CleanPushRequestCriterion reports it should
 * be shown as soon as possible.
 */
package mobi.garlavel.onboarding.main.feature.controllers

import javax.inject.Inject

import mobi.garlavel.common.mobi.garlavel.onboarding.notifications.criterions.CleanPushRequestCriterion

class CleanPushRequestController @Inject constructor(private val cleanPushRequestCriterion: CleanPushRequestCriterion) :
    OnboardingFeatureController {
    /**
     * Evaluated anew on each read, never cached.
     */
    override val canBeShown: Boolean
        get() = cleanPushRequestCriterion.isNeedShowAsSoonAsPossible()
}
