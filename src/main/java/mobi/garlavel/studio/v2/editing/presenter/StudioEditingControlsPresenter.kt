/*
 * Sets up the editing controls panel from the media content passed in the attach arguments. The
 * caption and crop buttons are shown only when the restrictions controller allows them for the
 * content's mime type, and the sound icon is shown only for video. A tap on either mode button
 * turns that mode on in its view model, but only while neither mode is already on. The whole panel
 * follows the combined crop and caption mode streams and stays hidden while either editing mode is
 * active.
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

class StudioEditingControlsPresenter @Inject constructor(
        private val studioCropViewModel: Lazy<StudioCropViewModel>,
        private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
        private val studioRestrictionsController: StudioRestrictionsController)
    : DefaultViewPresenter<StudioEditingControlsPresenter.StudioEditingControlsViewHolder>() {


    /**
     * The filter reads the current mode flags when the tap arrives. A tap during crop mode is
     * therefore dropped rather than turning caption mode on as well.
     */
    private fun setupCaptionMode(viewHolder: StudioEditingControlsViewHolder, mediaContent: StudioMediaContent) {
        ViewUtils.setVisibility(arrayOf<View>(viewHolder.ivCaptionMode), studioRestrictionsController.isCaptionSupported(mediaContent.mimeType))
        addDisposable(viewHolder.ivCaptionMode
                .clicks()
                .filter { !isInEditMode }
                .subscribe { studioCaptionViewModel.get().isInCaptionMode = true })
    }

    private fun bindControlsPanel(viewHolder: StudioEditingControlsViewHolder) {
        // combineLatest emits nothing until the crop and caption streams have each emitted once.
        // After that, crop true with caption false gives true, and the panel becomes INVISIBLE but
        // keeps its layout space. distinctUntilChanged drops repeats, such as true followed by
        // true when the second mode also turns on.
        addDisposable(Observable.combineLatest(
                studioCropViewModel.get().cropModeChanges,
                studioCaptionViewModel.get().captionModeChanges,
                BiFunction<Boolean, Boolean, Boolean> { modeCrop, modeCaption -> modeCrop || modeCaption })
                .distinctUntilChanged()
                .subscribe { isInEditMode -> viewHolder.clEditingControls.visibility = if (isInEditMode) View.INVISIBLE else View.VISIBLE })
    }

    /**
     * This follows the caption pattern: the button is shown only when crop is supported for the
     * mime type, and taps are ignored while either mode is already on.
     */
    private fun setupCropMode(viewHolder: StudioEditingControlsViewHolder, mediaContent: StudioMediaContent) {
        ViewUtils.setVisibility(arrayOf<View>(viewHolder.ivCropMode), studioRestrictionsController.isCropSupported(mediaContent.mimeType))
        addDisposable(viewHolder.ivCropMode
                .clicks()
                .filter { !isInEditMode }
                .subscribe { studioCropViewModel.get().isInCropMode = true })
    }

    /**
     * Unlike the crop and caption buttons, this call passes View.INVISIBLE as an extra argument,
     * and the condition is a video mime type.
     */
    private fun bindSoundIcon(viewHolder: StudioEditingControlsViewHolder, mimeType: String) {
        ViewUtils.setVisibility(arrayOf<View>(viewHolder.ivSound), MimeTypeUtils.isVideo(mimeType), View.INVISIBLE)
    }

    override fun StudioEditingControlsViewHolder.attachInternal(args: Bundle) {
        // This throws if the bundle holds no value under this key, because null cannot be cast to
        // the non-null StudioMediaContent.
        val mediaContent: StudioMediaContent = args["mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"] as StudioMediaContent
        setupCaptionMode(this, mediaContent)
        setupCropMode(this, mediaContent)
        bindSoundIcon(this, mediaContent.mimeType)
        bindControlsPanel(this)
    }

    override fun createViewHolder(view: View) = StudioEditingControlsViewHolder(view)

    /**
     * This reads the view models' current flags rather than their streams, so each click is
     * checked against the state at the moment it arrives.
     */
    private val isInEditMode: Boolean
        get() = studioCropViewModel.get().isInCropMode || studioCaptionViewModel.get().isInCaptionMode

    class StudioEditingControlsViewHolder(view: View) : DisposableViewHolder {
        /**
         * The wrapped holder handles disposal and supplies the root view.
         */
        private val viewHolder: DefaultDisposableViewHolder = DefaultDisposableViewHolder(view)
        val clEditingControls: ConstraintLayout by bindView(R.id.clEditingControls)
        val ivCaptionMode: ImageView by bindView(R.id.ivCaptionMode)
        val ivCropMode: ImageView by bindView(R.id.ivCropMode)
        val ivSound: ImageView by bindView(R.id.ivSound)

        override fun dispose() {
            viewHolder.dispose()
        }

        override val view: View
            get() = viewHolder.view

    }

}
