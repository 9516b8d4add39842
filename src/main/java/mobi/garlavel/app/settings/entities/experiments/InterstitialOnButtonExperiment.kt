/*
 * Configures interstitials tied to a button: a step list kept as a raw string, an interval, two
 * texts and a native flag. Each value lives in a private delegated parameter and is read through
 * its own getter. The gate is true only for enabled users outside variant A.
 */
package mobi.garlavel.app.settings.entities.experiments

import mobi.garlavel.ads.AdsExperimentNames
import mobi.garlavel.app.settings.entities.GarlaVelExperiment

class InterstitialOnButtonExperiment : GarlaVelExperiment(AdsExperimentNames.getINTERSTITIAL_ON_BUTTON()) {

    /**
     * This is the parsed twin of the fixed parameter's default: listOf(5), while fixedListParam
     * defaults to the string "5".
     */
    val defaultFixedList: List<Int> = listOf(DEFAULT_STEP)

    private val fixedListParam: String by parameter("fixed", DEFAULT_STEP.toString())
    /**
     * This also defaults to 5, converted from DEFAULT_STEP to Long.
     */
    private val intervalParam: Long by parameter("interval", DEFAULT_STEP.toLong())
    private val buttonTextParam: String by parameter("button_text", "")
    private val mainTextParam: String by parameter("main_text", "")
    private val isNativeEnabled: Boolean by parameter("native_enabled", false)

    /**
     * Comma-separated steps, e.g. "5,10".
     */
    fun getFixedList(): String = fixedListParam

    fun getInterval(): Long = intervalParam

    fun getButtonText(): String = buttonTextParam

    fun getMainText(): String = mainTextParam

    fun isNativeEnable(): Boolean = isNativeEnabled

    fun isInterstitialOnButtonEnabled(): Boolean = isEnabled && !isVariantA()

    private companion object {
        const val DEFAULT_STEP = 5
    }
}
