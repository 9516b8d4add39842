/*
 * Shows a GIF inside the crop view and rebuilds the studio's current GIF source when crop mode
 * ends. Entering crop mode loads the current source's file uncropped, sizes the crop view to the
 * GIF's aspect ratio and restores the last saved crop rectangle after layout. Cancel and crop both
 * destroy the drawable shown for editing without deleting its file. Each then publishes a new
 * GifSource over the same file, limited by the reverse crop rectangle of either the last saved
 * crop or the newly confirmed one.
 */
package mobi.garlavel.studio.v2.editing.presenter.crop

import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.cropview.CropView
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.features.params.StudioParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableCropViewHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableCropViewHolder
import mobi.garlavel.studio.v2.editing.viewmodel.GifSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.video.GifDrawable

class StudioGifCropPresenter @Inject constructor(
    private val studioSourceViewModel: dagger.Lazy<StudioSourceViewModel<GifSource>>,
    private val studioCropViewModel: dagger.Lazy<StudioCropViewModel>,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) : DefaultViewPresenter<StudioGifCropPresenter.StudioGifCropViewHolder>(), StudioCropContentPresenter {

    private val studioParams: StudioParams = appFeaturesHelper.studioFeature

    private val sourceViewModel: StudioSourceViewModel<GifSource>
        get() = studioSourceViewModel.get()

    private val cropViewModel: StudioCropViewModel
        get() = studioCropViewModel.get()

    override fun StudioGifCropViewHolder.attachInternal(args: Bundle) {
        val viewHolder = this
        applyMinCropSize()
        bindCropModeChanges()
    }

    /**
     * The ViewStub is inflated here, before any view lookup, because ivGifCrop lives in the
     * inflated studio_gif_crop layout and is bound lazily.
     */
    override fun createViewHolder(view: View): StudioGifCropViewHolder =
        StudioGifCropViewHolder(view).apply {
            vsCropContent.run {
                layoutResource = R.layout.studio_gif_crop
                inflate()
            }
        }

    override fun cancel() {
        val gifDrawable = viewHolder.ivGifCrop.drawable as GifDrawable
        // The new source built below reuses this file, so destroying the drawable must leave the
        // file in place.
        gifDrawable.isDeleteFileOnDestroy = false
        gifDrawable.destroy()
        viewHolder.ivGifCrop.setImageDrawable(null)
        // Uses the previously saved crop, not the rectangle being edited. With no saved crop, the
        // reverse rectangle passed on is null.
        sourceViewModel.currentSource = GifSource(
            GifDrawable(
                gifDrawable.file,
                cropViewModel.crop?.reverseCropRect
            )
        )
    }

    override fun crop(crop: StudioCrop) {
        val gifDrawable = viewHolder.ivGifCrop.drawable as GifDrawable
        gifDrawable.isDeleteFileOnDestroy = false
        gifDrawable.destroy()
        viewHolder.ivGifCrop.setImageDrawable(null)
        sourceViewModel.currentSource = GifSource(GifDrawable(gifDrawable.file, crop.reverseCropRect))
    }

    /**
     * The safe cast makes this a no-op when nothing is shown, for example after cancel or crop has
     * cleared the image.
     */
    override fun pause() {
        (viewHolder.ivGifCrop.drawable as? GifDrawable)?.pause()
    }

    override fun resume() {
        (viewHolder.ivGifCrop.drawable as? GifDrawable)?.resume()
    }

    // Each time crop mode is entered, show the current GIF source once
    private fun bindCropModeChanges() {
        // switchMap drops a pending lookup if crop mode is entered again, and take(1) stops later
        // source changes from reloading the GIF while cropping.
        addDisposable(cropViewModel.cropModeChanges.distinctUntilChanged()
            .filter { it }
            .switchMap { sourceViewModel.currentSourceChanges.take(1) }
            .subscribe { showGif(it) })
    }

    private fun showGif(gifSource: GifSource) {
        val cropView = viewHolder.cropView
        // Built from the file alone, so the full frame is shown rather than the currently cropped
        // one.
        val gifDrawable = GifDrawable(gifSource.drawable.file)
        val intrinsicWidth = gifDrawable.intrinsicWidth
        val intrinsicHeight = gifDrawable.intrinsicHeight
        val lp = cropView.layoutParams as ConstraintLayout.LayoutParams
        // For a 480 by 270 GIF the ratio is "480:270", so the crop view lays out with the same
        // shape as the frames.
        lp.dimensionRatio = "$intrinsicWidth:$intrinsicHeight"
        cropView.layoutParams = lp
        // Posted so the rectangle is set only after the new ratio has been laid out.
        cropView.post { restoreCropRect(cropView, intrinsicWidth, intrinsicHeight) }
        viewHolder.ivGifCrop.setImageDrawable(gifDrawable)
        gifDrawable.start()
    }

    private fun restoreCropRect(cropView: CropView, intrinsicWidth: Int, intrinsicHeight: Int) {
        cropView.setOriginalSize(Size(intrinsicWidth, intrinsicHeight))
        // Copies the saved rectangle when there is one; otherwise it re-sets the crop view's own
        // current rectangle.
        cropView.cropRect = Rect(cropViewModel.crop?.cropRect ?: cropView.cropRect)
        ViewUtils.setViewVisibility(cropView, true)
    }

    private fun applyMinCropSize() {
        viewHolder.cropView.run {
            // The minimum sizes come from the studio feature parameters and are converted with
            // toInt before use.
            setMinCropWidth(studioParams.minGifWidthPx.toInt())
            setMinCropHeight(studioParams.minGifHeightPx.toInt())
        }
    }

    class StudioGifCropViewHolder(view: View) : DisposableCropViewHolder {

        private val defaultViewHolder = DefaultDisposableCropViewHolder(view)

        private val gifCropLazy by bindView<ImageView>(R.id.ivGifCrop)

        val ivGifCrop: ImageView
            get() = gifCropLazy

        override val view get() = defaultViewHolder.view

        override fun dispose() {
            defaultViewHolder.dispose()
        }

        override val clCropRoot: ConstraintLayout get() = defaultViewHolder.clCropRoot

        override val cropView: CropView get() = defaultViewHolder.cropView

        override val vsCropContent: ViewStub get() = defaultViewHolder.vsCropContent
    }
}
