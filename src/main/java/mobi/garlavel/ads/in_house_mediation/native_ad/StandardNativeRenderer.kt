/*
 * Extends the base renderer with two optional views. The view holder looks them up once, when it
 * is created, and bind fills them after the base bind for each ad. A view whose id is missing
 * stays null and is skipped on every bind. Only StaticNativeAd instances are accepted.
 */
package mobi.garlavel.ads.in_house_mediation.native_ad

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar

import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeRenderer
import co.`milavia`.bricks.ads.miteza.nativead.renderers.BaseNativeViewHolder

import com.bumptech.glide.Glide
import com.common.interfaces.IBaseNativeAd
import com.miteza.native_ad.StaticNativeAd
import com.miteza.native_ad.ViewBinder

/**
 * Renders a static native ad with the common views plus the main image and the star rating that
 * StandardNativeRendererBuilder binds (the rating view's id comes as the binder's
 * "EXTRA_RATING_VIEW_ID" extra). An ad without a main image or rating hides that view.
 */
class StandardNativeRenderer<T : StaticNativeAd>(viewBinder: ViewBinder) :
    BaseNativeRenderer<T, StandardNativeRenderer.ViewHolder>(viewBinder) {

    class ViewHolder : BaseNativeViewHolder() {
        var mainImageView: ImageView? = null
        var ratingView: View? = null

        override fun fillFromBinder(view: View, viewBinder: ViewBinder) {
            super.fillFromBinder(view, viewBinder)
            // An id of 0 means the layout has no main image, so no lookup is made and the view
            // stays null.
            mainImageView = viewBinder.mainImageId.takeIf { it != 0 }?.let { view.findViewById(it) }
            // The rating id travels in the binder's extras map; a missing key or a 0 leaves
            // ratingView null.
            ratingView = viewBinder.extras[EXTRA_RATING_VIEW_ID]?.takeIf { it != 0 }?.let { view.findViewById(it) }
        }
    }

    override fun createViewHolder(view: View, binder: ViewBinder): ViewHolder =
        ViewHolder().apply { fillFromBinder(view, binder) }

    override fun bind(viewHolder: ViewHolder, nativeAd: T) {
        // The base bind runs first, so the common views are filled before these extra ones.
        super.bind(viewHolder, nativeAd)
        viewHolder.mainImageView?.let { imageView ->
            val url = nativeAd.mainImageUrl
            // A null or empty URL hides the image view. A non-empty URL sets it visible again,
            // which matters when a holder is bound to another ad.
            if (url.isNullOrEmpty()) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                Glide.with(imageView.context).load(url).into(imageView)
            }
        }
        viewHolder.ratingView?.let { ratingView ->
            val rating = nativeAd.starRating
            // Visibility depends only on whether a rating is present; a value is set only when the
            // view is a RatingBar, and any other view type is just shown or hidden. Example: a
            // rating of 4.5 on a RatingBar becomes 4.5f stars.
            ratingView.visibility = if (rating == null) View.GONE else View.VISIBLE
            if (rating != null && ratingView is RatingBar) {
                ratingView.rating = rating.toFloat()
            }
        }
    }

    override fun supports(nativeAd: IBaseNativeAd): Boolean = nativeAd is StaticNativeAd

    private companion object {
        const val EXTRA_RATING_VIEW_ID = "EXTRA_RATING_VIEW_ID"
    }
}
