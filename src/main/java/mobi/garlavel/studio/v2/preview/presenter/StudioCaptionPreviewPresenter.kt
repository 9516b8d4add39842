/*
 * Shows a caption image at the top or bottom of a studio preview. On attach, the presenter reads a
 * StudioCaption from the arguments and loads the image from its captionUri through an Rx stream.
 * It puts the bitmap into the ImageView picked by the caption direction, sizes that view to the
 * image's aspect ratio and makes it visible. The subscription goes to addDisposable, so it ends
 * with the presenter. The view holder only wraps the root view and looks up the two caption views.
 */
package mobi.garlavel.studio.v2.preview.presenter

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.util.rx.media.fetchImageBitmapFromStorage

class StudioCaptionPreviewPresenter @Inject constructor(
    private val context: Context
) : DefaultViewPresenter<StudioCaptionPreviewPresenter.StudioCaptionPreviewViewHolder>() {

    private fun loadCaptionImage(caption: StudioCaption) {
        // A null URI is reported through Assert.fail and no load starts, so both caption views
        // keep their current state; the return stops the method should Assert.fail come back
        // normally.
        if (caption.captionUri == null) {
            Assert.fail("Caption must be accompanied by caption file")
            return
        }
        fetchImageBitmapFromStorage(context, caption.captionUri)
            .subscribe({ bitmap ->
                getCaptionView(caption.direction).apply {
                    setImageBitmap(bitmap)
                    // resize cause layout to be on aspect ratio of the view
                    updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // The ratio string comes from the loaded bitmap's intrinsic size: a 1080
                        // by 270 caption gives "1080:270", so the view keeps a 4:1 shape.
                        dimensionRatio =
                            "${drawable.intrinsicWidth}:${drawable.intrinsicHeight}"
                    }
                    ViewUtils.setViewVisibility(this, true)
                }
            }, {
                // A caption file that cannot be loaded leaves the caption view as it is.
            }).run(::addDisposable)
    }

    /**
     * Reads the presenter's viewHolder property, not the local value in attachInternal, so it is
     * only valid once the presenter has its holder.
     */
    private fun getCaptionView(direction: StudioCaptionDirection): ImageView =
        when (direction) {
            StudioCaptionDirection.TOP -> viewHolder.getIvPreviewTopCaption()
            StudioCaptionDirection.BOTTOM -> viewHolder.getIvPreviewBottomCaption()
        }

    override fun StudioCaptionPreviewViewHolder.attachInternal(args: Bundle) {
        val viewHolder = this
        // The argument is cast without a check; a missing value or one of another type throws here
        // instead of loading nothing.
        loadCaptionImage(args[PREVIEW_CAPTION] as StudioCaption)
    }

    override fun createViewHolder(view: View) = StudioCaptionPreviewViewHolder(view)

    /**
     * Delegates disposal and the root view to DefaultDisposableViewHolder; the two caption
     * ImageViews are found by id through bindView delegates.
     */
    class StudioCaptionPreviewViewHolder(view: View) : DisposableViewHolder {

        private val disposableHolder = DefaultDisposableViewHolder(view)
        private val topCaptionView by bindView<ImageView>(R.id.ivPreviewTopCaption)
        private val bottomCaptionView by bindView<ImageView>(R.id.ivPreviewBottomCaption)

        override fun dispose() {
            disposableHolder.dispose()
        }

        override val view get() = disposableHolder.view

        fun getIvPreviewTopCaption() = topCaptionView
        fun getIvPreviewBottomCaption() = bottomCaptionView
    }

    companion object {

        /**
         * Bundle key under which callers must put the StudioCaption read in attachInternal.
         */
        const val PREVIEW_CAPTION: String = "preview_caption"
    }
}
