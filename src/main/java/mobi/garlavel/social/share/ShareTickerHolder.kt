/*
 * Keeps a single share ticker string read from enabled A/B experiment settings. updateTicker
 * searches the helper's settings first and the raw settings from UnknownABExperimentsManager
 * second. It stores the first non-blank match, or null. Until updateTicker runs, ticker stays the
 * empty string.
 */
package mobi.garlavel.social.share

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.analytics.unknown.UnknownABExperimentsManager
import mobi.garlavel.app.settings.utils.isEnabled

object ShareTickerHolder {
    /** Holds ticker from A/B test */
    @JvmStatic
    var ticker: String? = ""
        private set

    private fun containsTickerMarker(name: String): Boolean = name.contains("_ticker_")

    /**
     * Only experiments whose name contains _ticker_ qualify. The key ticker is matched
     * case-insensitively, and its value is used only if it is a String. For example, name
     * promo_ticker_a with params {Ticker: "X"} gives X, while a numeric value gives null.
     */
    private fun findTickerParam(
        experimentName: String,
        params: Map<String, Any?>
    ): String? = if (containsTickerMarker(experimentName)) {
        val entry = params.entries.firstOrNull {
            it.key.equals("ticker", ignoreCase = true)
        }
        val param = entry?.value
        if (param is String) {
            param
        } else {
            null
        }
    } else {
        null
    }

    private fun findTickerInRawSettings(
        unknownABExperimentsManager: UnknownABExperimentsManager,
        appExperimentsHelper: GarlaVelAppExperimentsHelper,
    ): String? {
        for (rawAppSetting in unknownABExperimentsManager.fetch()) {
            val experimentName = rawAppSetting.name
            // A raw experiment counts as enabled if either it or the helper's setting of the same
            // name is enabled; params still come from the raw setting.
            val isEnabled = appExperimentsHelper.settings[experimentName]?.isEnabled == true ||
                    rawAppSetting.isEnabled

            if (isEnabled) {
                val ticker = findTickerParam(
                    experimentName = experimentName,
                    params = rawAppSetting.params,
                )
                // Blank values are skipped so a later experiment can still supply the ticker.
                if (ticker?.isNotBlank() == true) {
                    return ticker
                }
            }
        }
        return null
    }

    private fun findTickerInSettings(
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ): String? {
        for ((experimentName, experiment) in appExperimentsHelper.settings) {
            if (experiment.isEnabled) {
                val ticker = findTickerParam(
                    experimentName = experimentName,
                    params = experiment.params,
                )
                if (!ticker.isNullOrBlank()) {
                    return ticker
                }
            }
        }
        return null
    }

    @JvmStatic
    fun updateTicker(
        unknownABExperimentsManager: UnknownABExperimentsManager,
        appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) {
        // When both searches return null, any earlier ticker is replaced with null.
        ticker = findTickerInSettings(appExperimentsHelper)
            ?: findTickerInRawSettings(unknownABExperimentsManager, appExperimentsHelper)
    }
}
