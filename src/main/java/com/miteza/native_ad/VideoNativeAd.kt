package com.miteza.native_ad

import android.view.View
import androidx.constraintlayout.widget.Group

/**
 * A loaded native ad with a video: its texts and images, and [render], which puts the video into
 * the ad's [MediaLayout].
 */
abstract class VideoNativeAd : BaseNativeAd() {

    var title: String? = null
    var text: String? = null
    var mainImageUrl: String? = null
    var iconImageUrl: String? = null
    var callToAction: String? = null
    var sponsored: String? = null
    var privacyInformationIconImageUrl: String? = null
    var privacyInformationIconClickThroughUrl: String? = null

    /**
     * Shows the video in [mediaLayout]; [callToAction] and [overlayGroup] are the views shown when
     * the video ends (the call to action stays when [isKeepCtaButton]).
     */
    abstract fun render(
        mediaLayout: MediaLayout,
        callToAction: View?,
        overlayGroup: Group?,
        videoPlayDrawableId: Int,
        isKeepCtaButton: Boolean
    )
}
