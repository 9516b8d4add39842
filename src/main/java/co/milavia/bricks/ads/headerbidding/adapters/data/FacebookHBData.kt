package co.`milavia`.bricks.ads.headerbidding.adapters.data

import android.content.Context

/** What the Facebook bidder needs: the app and placement ids and how long a bid stays usable. */
data class FacebookHBData(
    val context: Context,
    val appId: String,
    val placementId: String,
    val isTestMode: Boolean = false,
    val bidLifeTimeMillis: Long? = null
)
