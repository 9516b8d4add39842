package mobi.garlavel.ads.in_house_mediation.waterfall.impl

import javax.inject.Inject
import mobi.garlavel.ads.double_native.DoubleNativeConfig
import mobi.garlavel.ads.in_house_mediation.waterfall.InHouseWaterfallStringProvider

/**
 * The waterfall of the secondary ad of a double native ad, from the double native experiment.
 */
class DoubleNativeSecondaryWaterfallProvider @Inject constructor(
    private val doubleNativeConfig: DoubleNativeConfig
) : InHouseWaterfallStringProvider {

    override fun provide(): String = doubleNativeConfig.secondaryWaterfall
}
