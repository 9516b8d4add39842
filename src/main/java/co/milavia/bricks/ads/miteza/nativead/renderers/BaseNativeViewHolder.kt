package co.`milavia`.bricks.ads.miteza.nativead.renderers

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.miteza.native_ad.ViewBinder

/**
 * Holds the common views of an inflated native ad layout, looked up by the ids of a ViewBinder.
 * A view whose id is 0 or absent from the layout stays null. Subclasses add their network views
 * in fillFromBinder after calling super.
 */
open class BaseNativeViewHolder {

    var nativeRootView: View? = null
    var headerView: TextView? = null
    var headerIconView: ImageView? = null
    var reportIconView: ImageView? = null
    var topControlView: View? = null
    var titleView: TextView? = null
    var subtitleView: TextView? = null
    var textView: TextView? = null
    var ratingTextView: TextView? = null
    var callToActionView: TextView? = null
    var iconImageView: ImageView? = null
    var privacyInformationIconImageView: ImageView? = null

    open fun fillFromBinder(view: View, viewBinder: ViewBinder) {
        nativeRootView = view.find(viewBinder.nativeRootId)
        headerView = view.find(viewBinder.headerId)
        headerIconView = view.find(viewBinder.headerIconViewId)
        reportIconView = view.find(viewBinder.reportIconViewId)
        topControlView = view.find(viewBinder.topControlId)
        titleView = view.find(viewBinder.titleId)
        subtitleView = view.find(viewBinder.subtitleId)
        textView = view.find(viewBinder.textId)
        ratingTextView = view.find(viewBinder.ratingTextId)
        callToActionView = view.find(viewBinder.callToActionId)
        iconImageView = view.find(viewBinder.iconImageId)
        privacyInformationIconImageView = view.find(viewBinder.privacyInformationIconImageId)
    }

    private fun <V : View> View.find(id: Int): V? = if (id == 0) null else findViewById(id)
}
