/*
 * Exposes the interstitial-on-button experiment settings as typed values. The comma-separated step
 * list is parsed once at construction into a mutable list, which currentFixedList may rewrite when
 * read; the other properties query the experiment each time.
 */
package mobi.garlavel.interstitial.onbutton

import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

class InterstitialOnButtonCriterion @Inject constructor(private val experimentsHelper: GarlaVelAppExperimentsHelper) {

    private val fixedList: MutableList<Int> = parseFixedList(
        experimentsHelper.interstitialOnButtonExperiment.getFixedList()
    ).toMutableList()

    /**
     * A single element that fails toInt, e.g. "3,x", makes the whole list fall back to the first
     * default step.
     */
    private fun parseFixedList(list: String): List<Int> {
        return try {
            list.split(",").map { step ->
                step.toInt()
            }
        } catch (e: Exception) {
            mutableListOf(experimentsHelper.interstitialOnButtonExperiment.defaultFixedList[0])
        }
    }

    /**
     * The replacement changes the stored list, so later reads see it too; e.g. parsed [1] becomes
     * [default step], while [1, 3] is left as is.
     */
    val currentFixedList: List<Int>
        get() {
            // A single step of 1 or less is replaced with the default step
            if (fixedList.first() <= 1 && fixedList.size == 1) {
                fixedList.removeFirst()
                fixedList.add(experimentsHelper.interstitialOnButtonExperiment.defaultFixedList[0])
                return fixedList
            }
            return fixedList
        }

    val buttonText: String
        get() = experimentsHelper.interstitialOnButtonExperiment.getButtonText()
    val insertStep: Int
        get() = experimentsHelper.interstitialOnButtonExperiment.getInterval().toInt()
    val mainText: String
        get() = experimentsHelper.interstitialOnButtonExperiment.getMainText()
    /**
     * True only when both the on-button and the interstitial action experiments are enabled.
     */
    fun isInterstitialButtonElementCanBeShown(): Boolean =
        experimentsHelper.interstitialOnButtonExperiment.isInterstitialOnButtonEnabled() &&
                experimentsHelper.interstitialAction.isExperimentEnabled()
    val isNativeAdDisabled: Boolean
        get() = isNativeAdEnabled.not()
    val isNativeAdEnabled: Boolean
        get() = experimentsHelper.interstitialOnButtonExperiment.isNativeEnable()
}
