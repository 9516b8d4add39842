/*
 * Drives the image crop screen. When crop mode switches on, it takes the current image source once
 * and shows a copy of its drawable. It then shapes the crop view to the image's aspect ratio and,
 * after layout, restores the saved or existing crop rectangle. Applying a crop replaces the
 * current source with a copy of its drawable sliced to the reversed crop rect. Minimum crop size
 * comes from studio feature params and is set on attach, before the subscription starts.
 */
package mobi.garlavel.studio.v2.editing.presenter.crop

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.art.drawable.SlicedDrawable
import co.`milavia`.bricks.extras.utils.ViewUtils
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.features.params.StudioParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableCropViewHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableCropViewHolder
import mobi.garlavel.studio.v2.editing.viewmodel.ImageSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel

class StudioImageCropPresenter @Inject constructor(
    private val studioSourceViewModel: Lazy<StudioSourceViewModel<ImageSource>>,
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) : DefaultViewPresenter<StudioImageCropPresenter.StudioImageCropViewHolder>(), StudioCropContentPresenter {

    private val studioParams: StudioParams = appFeaturesHelper.studioFeature

    override fun createViewHolder(view: View): StudioImageCropViewHolder =
        StudioImageCropViewHolder(view).apply {
            vsCropContent.apply {
                layoutResource = R.layout.studio_image_crop
                inflate()
            }
        }

    override fun StudioImageCropViewHolder.attachInternal(args: Bundle) {
        applyMinCropSize()
        subscribeCropMode(this)
    }

    override fun crop(crop: StudioCrop) {
        // Returns without change if there is no current source or if its drawable's copy is not a
        // SlicedDrawable. Otherwise a fresh drawable from the constant state gets the reversed
        // crop rect and becomes the new current source.
        val currentDrawable = studioSourceViewModel.get().getCurrentSource()?.drawable ?: return
        val oldDrawable = currentDrawable.constantState.newDrawable() as? SlicedDrawable
            ?: return
        oldDrawable.setCrop(crop.reverseCropRect)
        studioSourceViewModel.get().setCurrentSource(ImageSource(oldDrawable))
    }

    override fun cancel() {}

    override fun pause() {}

    override fun resume() {}

    private fun subscribeCropMode(viewHolder: StudioImageCropViewHolder) {
        // distinctUntilChanged plus filter react only to crop mode turning on and ignore repeated
        // true values. switchMap with take(1) reads just the source current at that moment, so
        // later source changes in the same session do not reset the view.
        studioCropViewModel.get().cropModeChanges
            .distinctUntilChanged()
            .filter { it }
            .switchMap { studioSourceViewModel.get().currentSourceChanges.take(1) }
            .subscribe { sourceValue ->
                val drawable: Drawable = sourceValue.drawable.constantState.newDrawable()
                viewHolder.ivImageCrop.setImageDrawable(drawable)
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight
                val cropView: View = viewHolder.cropView
                val params = cropView.layoutParams as ConstraintLayout.LayoutParams
                // For example, a 1080x1920 drawable gives the ratio "1080:1920", so the constraint
                // layout sizes the crop view to the image's proportions.
                params.dimensionRatio = "$width:$height"
                cropView.layoutParams = params
                // The crop rect is applied once the view has been laid out with the new ratio
                viewHolder.cropView.post {
                    viewHolder.cropView.setOriginalSize(Size(width, height))
                    // Prefers the crop kept in the view model; with none, the view's own current
                    // rect is reapplied. A copy is passed so the view does not share the view
                    // model's Rect.
                    val cropRect = studioCropViewModel.get().crop?.cropRect ?: viewHolder.cropView.cropRect
                    viewHolder.cropView.setCropRect(Rect(cropRect))
                    ViewUtils.setViewVisibility(viewHolder.cropView, true)
                }
            }
            .let(::addDisposable)
    }

    private fun applyMinCropSize() {
        viewHolder.cropView.apply {
            setMinCropWidth(studioParams.minPicWidthPx.toInt())
            setMinCropHeight(studioParams.minPicHeightPx.toInt())
        }
    }

    /**
     * Gets cropView and vsCropContent by delegation and adds only the image view from the inflated
     * image crop layout.
     */
    class StudioImageCropViewHolder(view: View) : DisposableCropViewHolder by DefaultDisposableCropViewHolder(view) {
        val ivImageCrop: ImageView by bindView(R.id.ivImageCrop)
    }
}
