/*
 * Copies the Facebook native values into FacebookHBData one field at a time, adding the caller's
 * context and test-mode flag.
 */
package mobi.garlavel.ads.headerbidding.engine_v3.configs.mapper

import android.content.Context
import co.`milavia`.bricks.ads.headerbidding.adapters.data.FacebookHBData
import javax.inject.Inject
import mobi.garlavel.config.FacebookNativeDefaultValues

/**
 * Turns the Facebook native bidding values into what the Facebook bidder needs.
 */
class FacebookConfigMapper @Inject constructor() {

    /**
     * Test mode comes from the caller, not from the values, so the listener can decide it anew on
     * each rebuild.
     */
    fun map(context: Context, values: FacebookNativeDefaultValues, isTestMode: Boolean): FacebookHBData =
        FacebookHBData(
            context = context,
            appId = values.appId,
            placementId = values.placementId,
            isTestMode = isTestMode,
            bidLifeTimeMillis = values.bidLifeTimeMillis
        )
}
