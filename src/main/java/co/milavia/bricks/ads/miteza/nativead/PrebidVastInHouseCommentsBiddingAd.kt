package co.`milavia`.bricks.ads.miteza.nativead

import android.content.Context
import com.common.interfaces.NativeAdType
import com.miteza.native_ad.RecyclerVideoInHouseNativeAd
import org.json.JSONObject

/**
 * The Prebid VAST video native ad of the comments and replies lists: its video plays only while
 * it is on screen and no other comment ad plays.
 */
class PrebidVastInHouseCommentsBiddingAd : PrebidVastInHouseBiddingAd() {

    override val networkAdType: NativeAdType
        get() = NativeAdType.InHouseNativeComments

    override fun createVideoNativeAd(
        context: Context,
        jsonObject: JSONObject,
        customEventNativeListener: CustomEventNativeListener,
        videoResponseHeaders: VideoResponseHeaders,
        clickTrackingUrls: List<String>
    ): MiteZaVideoNativeAd = RecyclerVideoInHouseNativeAd(
        context,
        jsonObject,
        customEventNativeListener,
        videoResponseHeaders,
        clickTrackingUrls,
        VideoPlayingStateListener { },
        this
    )
}
