/*
 * Renders AdmobStaticNativeAd objects into AdmobNativeViewHolder views on top of
 * BaseNativeRenderer. bind runs the base binding, then star rating, then attaches the NativeAd to
 * the NativeAdView and makes image media keep its aspect ratio. onPrepare turns keepScreenOn on
 * for ads with video content, and onClear turns it off again and empties the NativeAdView. Ads of
 * any other type are passed to Assert.fail in getAdmobNativeAd.
 */
package co.`milavia`.bricks.ads.admob_native

import android.view.View
import android.widget.ImageView

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer

import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.StaticNativeAd
import com.miteza.native_ad.ViewBinder

open class AdmobNativeAdRenderer constructor(viewBinder: ViewBinder) :
    BaseNativeRenderer<AdmobStaticNativeAd, AdmobNativeViewHolder>(viewBinder) {
    override fun supports(nativeAd: IBaseNativeAd): Boolean {
        return nativeAd is AdmobStaticNativeAd
    }

    override fun createViewHolder(view: View, binder: ViewBinder): AdmobNativeViewHolder {
        return AdmobNativeViewHolder.fromViewBinder(view, binder)
    }

    /**
     * A null or non-positive rating hides the bar with GONE and the description with INVISIBLE, so
     * the description keeps its space. A rating of 4.5 shows both, with the bar set to 4.5.
     */
    private fun bindStarRating(viewHolder: AdmobNativeViewHolder, nativeAd: StaticNativeAd) {
        var rating = 0f
        if (nativeAd.starRating != null) {
            rating = nativeAd.starRating!!.toFloat()
        }
        var ratingDescriptionVisibility = View.VISIBLE
        if (rating > 0) {
            viewHolder.ratingBar.visibility = View.VISIBLE
            viewHolder.ratingBar.rating = rating
        } else {
            viewHolder.ratingBar.visibility = View.GONE
            ratingDescriptionVisibility = View.INVISIBLE
        }
        if (viewHolder.ratingDescription != null) {
            viewHolder.ratingDescription!!.visibility = ratingDescriptionVisibility
        }
    }

    override fun bind(viewHolder: AdmobNativeViewHolder, adNative: AdmobStaticNativeAd) {
        super.bind(viewHolder, adNative)
        bindStarRating(viewHolder, adNative)
        val nativeAd = adNative.nativeAd
        if (nativeAd != null) {
            //bind NativeAd to the native ad view
            viewHolder.nativeAdView.setNativeAd(nativeAd)
        } else {
            // When nativeAd is null, Assert.fail is called and the NativeAdView gets no ad.
            Assert.fail("NativeAd cannot be null")
        }

        //Fit video or picture to view's width, leaving height in corresponding content
        if (viewHolder.nativeAdView.mediaView != null) {
            // Only the first child of the media view is checked, and non-image children such as
            // video are left alone. A null child makes the two safe calls do nothing.
            val mediaContent = viewHolder.nativeAdView.mediaView!!.getChildAt(0)
            if (mediaContent == null || mediaContent is ImageView) {
                (mediaContent as ImageView?)?.adjustViewBounds = true
                mediaContent?.invalidate()
            }
        }
    }

    /**
     * For any other type this returns null after Assert.fail, which is why hasVideoContent accepts
     * null.
     */
    fun getAdmobNativeAd(nativeAd: IBaseNativeAd): AdmobStaticNativeAd? {
        var admobNativeAd: AdmobStaticNativeAd? = null
        if (nativeAd is AdmobStaticNativeAd) {
            admobNativeAd = nativeAd
        } else {
            Assert.fail("AdmobNativeAdRenderer have to work with NativeAdmobRepository.GoogleStaticNativeAd only")
        }
        return admobNativeAd
    }

    /**
     * Clears the native ad views from the view holder.
     *
     * @param view to be cleared
     */
    override fun onClear(view: View, nativeAd: IBaseNativeAd) {
        // keepScreenOn is reset only under the same video condition that onPrepare used to set it.
        if (hasVideoContent(getAdmobNativeAd(nativeAd))) {
            view.keepScreenOn = false
        }
        // AdmobNativeAdNewFeedRendererMiteZa overrides onClear and skips this step, so its views
        // stay attached.
        getViewHolder(view).nativeAdView.removeAllViews()
    }

    /**
     * If the static native ad has video, keeps the screen on.
     */
    override fun onPrepare(view: View, nativeAd: IBaseNativeAd) {
        super.onPrepare(view, nativeAd)
        val admobNativeAd = getAdmobNativeAd(nativeAd)
        if (admobNativeAd != null && hasVideoContent(admobNativeAd)) {
            view.keepScreenOn = true
        }
    }

    protected fun hasVideoContent(nativeAd: AdmobStaticNativeAd?): Boolean {
        // Returns false as soon as any link in the chain of ad, NativeAd and media content is
        // null.
        return nativeAd != null && nativeAd.nativeAd != null && nativeAd.nativeAd!!.mediaContent != null && nativeAd.nativeAd!!.mediaContent!!.hasVideoContent()
    }
}
