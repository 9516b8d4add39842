package mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper

import co.`milavia`.bricks.ads.headerbidding.adapters.data.PrebidHBData
import javax.inject.Inject
import mobi.garlavel.config.PrebidNativeVastDefaultValues

/**
 * Turns the Prebid VAST bidding values into what the Prebid video bidder needs: the player size
 * and the VAST url template come with them.
 */
class VastConfigMapper @Inject constructor() {

    fun map(values: PrebidNativeVastDefaultValues, isTestMode: Boolean): PrebidHBData =
        PrebidHBData(
            accountId = values.accountId,
            storeId = values.fcConfigId,
            configId = values.configId,
            isTestMode = isTestMode,
            bidLifeTimeMillis = values.bidLifeTimeMillis,
            maxKeyLength = values.maxKeyLength.toInt(),
            playerWidth = values.playerWidth.toInt(),
            playerHeight = values.playerHeight.toInt(),
            isVastUrlEnabled = values.vastUrl.isNotEmpty(),
            vastUrl = values.vastUrl,
            vastUrlParams = values.vastUrlParams
        )
}
