/*
 * Runs crop mode for the studio editor. It owns the shared crop chrome, which is the root layout,
 * the crop view and the cancel and done buttons, and it hands the content shown inside that chrome
 * to a StudioCropContentPresenter attached to the same view and arguments. The crop root's
 * visibility follows the view model's crop-mode stream, while the buttons and back navigation end
 * the mode by writing to that view model. A confirmed crop is stored in the view model before it
 * is passed on, so the content presenter and later cancels see the same last applied crop.
 */
package mobi.garlavel.studio.v2.editing.presenter.crop

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.cropview.CropView
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableCropViewHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableCropViewHolder
import mobi.garlavel.studio.v2.editing.presenter.StudioEditingModePresenter
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel

class StudioCropPresenter @Inject constructor(
    private val studioCropContentPresenter: StudioCropContentPresenter,
    private val studioCropViewModel: dagger.Lazy<StudioCropViewModel>
) : DefaultViewPresenter<StudioCropPresenter.StudioCropViewHolder>(), StudioEditingModePresenter {

    /**
     * Resolved through dagger.Lazy on every access. The Lazy returns the same instance each time,
     * so the view model is created only when first read.
     */
    private val cropViewModel: StudioCropViewModel
        get() = studioCropViewModel.get()

    override fun StudioCropViewHolder.attachInternal(args: Bundle) {
        val viewHolder = this
        studioCropContentPresenter.attach(viewHolder.view, args)
        bindCropMode(viewHolder)
        bindControls(viewHolder)
    }

    override fun createViewHolder(view: View) = StudioCropViewHolder(view)

    override fun StudioCropViewHolder.detachInternal() {
        val viewHolder = this
        studioCropContentPresenter.detach()
    }

    /**
     * Consumes back only while crop mode is on, where it acts like the cancel button. Otherwise it
     * returns false so the press passes on to the caller.
     */
    override fun back(): Boolean =
        if (cropViewModel.isInCropMode) {
            cancelCrop()
            true
        } else false

    fun pause() {
        studioCropContentPresenter.pause()
    }

    fun resume() {
        studioCropContentPresenter.resume()
    }

    private fun bindCropMode(viewHolder: StudioCropViewHolder) {
        // distinctUntilChanged keeps repeated emissions of the same mode from re-applying the
        // visibility.
        addDisposable(cropViewModel.cropModeChanges.distinctUntilChanged().subscribe {
            updateCropRootVisibility(viewHolder, it)
        })
    }

    private fun updateCropRootVisibility(viewHolder: StudioCropViewHolder, showRoot: Boolean) {
        ViewUtils.setViewVisibility(viewHolder.clCropRoot, showRoot)
    }

    private fun bindControls(viewHolder: StudioCropViewHolder) {
        addDisposable(viewHolder.ivCropCancel.clicks().subscribe {
            cancelCrop()
        })
        addDisposable(viewHolder.ivCropDone.clicks().subscribe {
            // Both rectangles are copied so the stored crop does not change if the crop view later
            // edits its own Rect instances.
            val cropRect = Rect(viewHolder.cropView.cropRect)
            val reverseCropRect = Rect(viewHolder.cropView.reverseCropRect)
            val crop = StudioCrop(cropRect, reverseCropRect)
            // Saved before the content presenter applies it, so a later cancel can rebuild the
            // source from this crop.
            cropViewModel.crop = crop
            studioCropContentPresenter.crop(crop)
            // Cleared last; through cropModeChanges this hides the crop root.
            cropViewModel.isInCropMode = false
        })
    }

    private fun cancelCrop() {
        studioCropContentPresenter.cancel()
        cropViewModel.isInCropMode = false
    }

    /**
     * Combines the shared crop views from DefaultDisposableCropViewHolder with this presenter's
     * own cancel and done buttons, forwarding the shared members and dispose to that default
     * holder.
     */
    class StudioCropViewHolder(view: View) : DisposableCropViewHolder {

        private val defaultHolder = DefaultDisposableCropViewHolder(view)

        private val cancelButtonLazy by bindView<ImageView>(R.id.ivCropCancel)
        private val doneButtonLazy by bindView<ImageView>(R.id.ivCropDone)

        val ivCropCancel: ImageView
            get() = cancelButtonLazy

        val ivCropDone: ImageView
            get() = doneButtonLazy

        override val view get() = defaultHolder.view

        override fun dispose() {
            defaultHolder.dispose()
        }

        override val clCropRoot: ConstraintLayout get() = defaultHolder.clCropRoot

        override val cropView: CropView get() = defaultHolder.cropView

        override val vsCropContent: ViewStub get() = defaultHolder.vsCropContent
    }
}
