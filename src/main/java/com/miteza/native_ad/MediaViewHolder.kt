/*
 * Gathers the views of an inflated native ad layout into one holder, so they are looked up once
 * rather than on every use. The private constructor leaves fromViewBinder as the only way to build
 * it; it resolves every field in one pass, so later changes to the layout are not picked up.
 */
package com.miteza.native_ad

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group

/**
 * The views of a video native ad layout, looked up once by the ids of a [MediaViewBinder]. A view
 * whose id is 0 or is not in the layout stays null.
 */
class MediaViewHolder private constructor() {

    /**
     * The view passed to fromViewBinder itself; it is the only field not looked up by an id.
     */
    var mainView: View? = null
    var nativeRootView: View? = null
    var mediaLayout: MediaLayout? = null
    var headerView: TextView? = null
    var headerIconView: ImageView? = null
    var iconImageView: ImageView? = null
    var titleView: TextView? = null
    var textView: TextView? = null
    var subtitleView: TextView? = null
    var privacyInformationIconImageView: ImageView? = null
    var callToActionView: TextView? = null
    var reportIconView: ImageView? = null
    var overlayGroup: Group? = null
    /**
     * Holds the view found under the binder's overlayGroupBackgroundId, not an id.
     */
    var overlayGroupBackgroundId: View? = null
    var overlayCta: TextView? = null
    var overlayHint: TextView? = null

    companion object {

        @JvmStatic
        fun fromViewBinder(view: View, mediaViewBinder: MediaViewBinder): MediaViewHolder =
            MediaViewHolder().apply {
                mainView = view
                nativeRootView = view.find(mediaViewBinder.nativeRootId)
                mediaLayout = view.find(mediaViewBinder.mediaLayoutId)
                headerView = view.find(mediaViewBinder.headerId)
                headerIconView = view.find(mediaViewBinder.headerIconId)
                iconImageView = view.find(mediaViewBinder.iconImageId)
                titleView = view.find(mediaViewBinder.titleId)
                textView = view.find(mediaViewBinder.textId)
                subtitleView = view.find(mediaViewBinder.subtitleId)
                privacyInformationIconImageView = view.find(mediaViewBinder.privacyInformationIconImageId)
                callToActionView = view.find(mediaViewBinder.callToActionId)
                reportIconView = view.find(mediaViewBinder.reportIconViewId)
                overlayGroup = view.find(mediaViewBinder.overlayGroupId)
                overlayGroupBackgroundId = view.find(mediaViewBinder.overlayGroupBackgroundId)
                overlayCta = view.find(mediaViewBinder.overlayCtaId)
                overlayHint = view.find(mediaViewBinder.overlayHintId)
            }

        /**
         * An id of 0 returns null without searching; any other id goes to findViewById, which
         * yields null when no descendant has it. The result is cast to the type of the property it
         * is assigned to, so a view of another class under that id fails the cast.
         */
        private fun <V : View> View.find(id: Int): V? = if (id == 0) null else findViewById(id)
    }
}
