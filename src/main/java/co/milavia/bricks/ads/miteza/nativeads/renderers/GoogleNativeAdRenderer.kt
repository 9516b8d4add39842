/*
 * Binds Google native ads to a GoogleNativeViewHolder, and supports and getGoogleNativeAd accept
 * only GoogleStaticNativeAd. bind sets the rating, attaches the SDK ad to the NativeAdView and
 * sizes the media view from the ad's aspect ratio. onPrepare and onClear work as a pair: one turns
 * keepScreenOn on for video ads and the other turns it off again, and onClear also empties the
 * NativeAdView. isDoubleNativeEnabled selects which DisplayUtils ratio check sizes the media.
 */
package co.`milavia`.bricks.ads.miteza.nativeads.renderers

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.miteza.nativeads.GoogleNativeAd
import co.`milavia`.bricks.ads.miteza.nativeads.holders.GoogleNativeViewHolder
import co.`milavia`.bricks.extras.utils.DisplayUtils

import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.StaticNativeAd
import com.miteza.native_ad.ViewBinder

open class GoogleNativeAdRenderer(viewBinder: ViewBinder, private val isDoubleNativeEnabled: Boolean = false) :
        BaseNativeRenderer<GoogleNativeAd.GoogleStaticNativeAd, GoogleNativeViewHolder>(viewBinder) {

    private fun updateRating(viewHolder: GoogleNativeViewHolder, nativeAd: StaticNativeAd) {
        // A missing rating counts as 0, so null or 0 hides the bar, while 4.5 shows it with 4.5
        // stars.
        val startRatingFloat = nativeAd.getStarRating()?.toFloat() ?: 0.0f
        var startVisibility = View.VISIBLE

        // ratingBar
        if (startRatingFloat > 0.0f) {
            viewHolder.ratingBar.visibility = View.VISIBLE
            viewHolder.ratingBar.setRating(startRatingFloat)
        } else {
            viewHolder.ratingBar.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the description's space in the layout when there is
            // no rating.
            startVisibility = View.INVISIBLE
        }
        // ratingDescription
        viewHolder.ratingDescription?.visibility = startVisibility
    }

    protected fun getGoogleNativeAd(nativeAd: IBaseNativeAd): GoogleNativeAd.GoogleStaticNativeAd? {
        if (nativeAd is GoogleNativeAd.GoogleStaticNativeAd) {
            return nativeAd
        }
        // Any other ad type is reported here; if Assert.fail returns, the null makes callers treat
        // the ad as non-video.
        Assert.fail("GoogleNativeAdRenderer have to work with GoogleStaticNativeAd only")
        return null
    }

    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        if (isVideoAd(getGoogleNativeAd(nativeAd))) {
            view.keepScreenOn = false
        }
        getViewHolder(view).nativeAdView.removeAllViews()
    }

    override fun onPrepare(view: View, nativeAd: IBaseNativeAd) {
        super.onPrepare(view, nativeAd)
        getGoogleNativeAd(nativeAd)?.let {
            if (isVideoAd(it)) {
                view.keepScreenOn = true
            }
        }
    }

    override fun bind(viewHolder: GoogleNativeViewHolder, nativeAd: GoogleNativeAd.GoogleStaticNativeAd) {
        super.bind(viewHolder, nativeAd)

        updateRating(viewHolder, nativeAd)

        // Attaches the ad after fillFromBinder has registered the asset views on the NativeAdView.
        nativeAd.nativeAd?.let {
            viewHolder.nativeAdView.setNativeAd(it)
        } ?: Assert.fail("NativeAd cannot be null")

        // A missing or NaN ratio becomes 0f before it is passed to the DisplayUtils check.
        val aspectRatio = nativeAd.nativeAd?.mediaContent?.aspectRatio?.takeIf { !it.isNaN() } ?: 0f

        (viewHolder.mediaView.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            val context = viewHolder.mediaView.context
            if (isDoubleNativeEnabled) {
                it.dimensionRatio = DisplayUtils.verifyDimensionRatioForDoubleNative(context, aspectRatio)
            } else {
                it.dimensionRatio = DisplayUtils.verifyDimensionRatioForSingleNative(context, aspectRatio)
            }
            // Reassigning layoutParams makes the view apply the new dimensionRatio.
            viewHolder.mediaView.layoutParams = it
        }
        val imageView: View? = viewHolder.nativeAdView.mediaView?.getChildAt(0)
        // The bounds are adjusted to the image's aspect, and the view is redrawn, only when the
        // media view's first child is an ImageView.
        if (imageView == null || imageView is ImageView) {
            (imageView as? ImageView)?.adjustViewBounds = true
            imageView?.invalidate()
        }
    }

    override fun createViewHolder(view: View, binder: ViewBinder) = GoogleNativeViewHolder.fromViewBinder(view, binder)

    override fun supports(nativeAd: IBaseNativeAd) = nativeAd is GoogleNativeAd.GoogleStaticNativeAd

    protected fun isVideoAd(ad: GoogleNativeAd.GoogleStaticNativeAd?): Boolean = ad?.nativeAd?.mediaContent?.hasVideoContent() ?: false

}
