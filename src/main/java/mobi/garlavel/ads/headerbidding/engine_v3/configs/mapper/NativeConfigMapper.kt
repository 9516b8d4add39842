/*
 * Copies the Prebid MREC values into PrebidHBData one field at a time; the values' fcConfigId
 * becomes the data's storeId.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper

import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import javax.inject.Inject
import mobi.garlavel.config.PrebidNativeMrecDefaultValues

/**
 * Turns the Prebid native (MREC) bidding values into what the Prebid bidder needs.
 */
class NativeConfigMapper @Inject constructor() {

    /**
     * maxKeyLength is converted with toInt. Test mode is taken from the caller rather than from
     * the values, so it can change between rebuilds.
     */
    fun map(values: PrebidNativeMrecDefaultValues, isTestMode: Boolean): PrebidHBData =
        PrebidHBData(
            accountId = values.accountId,
            storeId = values.fcConfigId,
            configId = values.configId,
            isTestMode = isTestMode,
            bidLifeTimeMillis = values.bidLifeTimeMillis,
            maxKeyLength = values.maxKeyLength.toInt()
        )
}
