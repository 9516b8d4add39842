/*
 * Drives the video crop screen. Each time crop mode switches on, it reads the current video source
 * once and sizes the crop view to the video's width-to-height ratio. After layout, it restores the
 * saved crop rectangle, or an empty one, before showing the view. On attach the crop view also
 * gets a minimum crop size and allowed aspect ratio bounds from studio feature params.
 */
package mobi.garlavel.studio.v2.editing.presenter.crop

import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.extras.utils.ViewUtils
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.features.params.StudioParams
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableCropViewHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableCropViewHolder
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.VideoSource

class StudioVideoCropPresenter @Inject constructor(
    private val studioSourceViewModel: Lazy<StudioSourceViewModel<VideoSource>>,
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    appFeaturesHelper: GarlaVelAppFeaturesHelper
) : DefaultViewPresenter<DisposableCropViewHolder>(), StudioCropContentPresenter {

    private val studioParams: StudioParams = appFeaturesHelper.studioFeature

    override fun createViewHolder(view: View): DisposableCropViewHolder =
        DefaultDisposableCropViewHolder(view).apply {
            vsCropContent.apply {
                // Inflating the stub with the video crop layout at holder creation puts the crop
                // content in place before attach runs.
                layoutResource = R.layout.studio_video_crop
                inflate()
            }
        }

    override fun DisposableCropViewHolder.attachInternal(args: Bundle) {
        applyMinCropSize(this)
        subscribeCropMode(this)
    }

    override fun crop(crop: StudioCrop) {}

    override fun cancel() {}

    override fun pause() {}

    override fun resume() {}

    private fun subscribeCropMode(viewHolder: DisposableCropViewHolder) {
        // Only a switch to crop mode on triggers work, and take(1) inside switchMap uses the
        // source current at that moment. A new entry replaces any pending read.
        studioCropViewModel.get().cropModeChanges
            .distinctUntilChanged()
            .filter { it }
            .switchMap { studioSourceViewModel.get().currentSourceChanges.take(1) }
            .subscribe { sourceValue ->
                val cropView = viewHolder.cropView
                val width = sourceValue.size.width
                val height = sourceValue.size.height
                val params = cropView.layoutParams as ConstraintLayout.LayoutParams
                // A 1920x1080 video gives "1920:1080", matching the view's proportions to the
                // frame size.
                params.dimensionRatio = "$width:$height"
                cropView.layoutParams = params
                // The crop rect is applied once the view has been laid out with the new ratio
                cropView.post {
                    cropView.setOriginalSize(Size(width, height))
                    // Without a saved crop an empty Rect is passed. The copy keeps the view from
                    // sharing the view model's Rect.
                    val cropRect = studioCropViewModel.get().crop?.cropRect ?: Rect()
                    cropView.setCropRect(Rect(cropRect))
                    ViewUtils.setViewVisibility(cropView, true)
                }
            }
            .let(::addDisposable)
    }

    private fun applyMinCropSize(viewHolder: DisposableCropViewHolder) {
        viewHolder.cropView.apply {
            setMinCropWidth(studioParams.minPicWidthPx.toInt())
            setMinCropHeight(studioParams.minPicHeightPx.toInt())
            // Ratio bounds are set here only for video; the image presenter sets no aspect limits.
            minAspectRatio = studioParams.minVideoAspectRatio.toFloat()
            maxAspectRatio = studioParams.maxVideoAspectRatio.toFloat()
        }
    }
}
