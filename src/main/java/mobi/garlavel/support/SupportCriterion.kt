/*
 * Decides from the project config which support items appear. The fragment hides each item whose
 * check returns false.
 */
package mobi.garlavel.support

import javax.inject.Inject
import mobi.garlavel.config.Config
import mobi.garlavel.legal.LegalInfoInteractor

/**
 * Which items the support screen offers in this project.
 */
class SupportCriterion @Inject constructor(private val config: Config) {

    /**
     * The FAQ item needs both conditions: it is not hidden, and its address is non-empty.
     */
    fun isFaqEnabled(): Boolean = !config.hideSupportFAQItem && !config.faq.isNullOrEmpty()

    fun isGuidelinesEnabled(): Boolean = LegalInfoInteractor.isGuidelinesAvailable()

    fun isRateAppEnabled(): Boolean = !config.hideRateAppItem

    fun isDataDeletionRequestEnabled(): Boolean = config.isGDPRRequestEnabled

    fun isMadeWithFunEnabled(): Boolean = config.isMadeWithFunEnabled
}
