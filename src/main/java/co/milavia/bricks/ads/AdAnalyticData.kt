package co.`milavia`.bricks.ads

import android.view.View
import com.common.interfaces.AdCreativeIdBundle

/**
 * What a banner event tells the listeners: the banner view, the network's ad type and tier, the
 * creative, and for failures the error (a MiteZa error info or the network's own error) with its
 * description. Every field is optional.
 */
class AdAnalyticData(
    video: View? = null,
    val adType: String? = null,
    val tierName: String? = null,
    val adCreativeIdBundle: AdCreativeIdBundle? = null,
    val error: Any? = null,
    eventDescription: String? = null
) {
    val view: View? = video

    val errorMessage: String? = eventDescription
}
