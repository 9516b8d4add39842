/*
 * Runs the editing screen for one media item taken from the attach arguments. It pads the editing
 * controls to fit the item's type and hides the content area while crop or caption editing is
 * active. On each "next" click it collects caption, caption bitmap, crop, trim and mute into
 * modifications and hands them to the media content presenter for processing. The stored item is
 * shared state: it is set in attachInternal and cleared in detachInternal, and back and
 * isMuteAvailable read it. The view models are injected as Dagger Lazy, so each is created on
 * first access and reused afterwards.
 */
package mobi.garlavel.studio.v2.editing.presenter.content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.art.bitmap.recycle.BitmapPool
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionDirection
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrim
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrimViewModel
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.main.exceptions.StudioAnalyzableException
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

class StudioContentPresenter @Inject constructor(
    private val context: Context,
    private val studioMediaContentPresenter: StudioMediaContentPresenter,
    private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
    private val studioTrimViewModel: Lazy<StudioTrimViewModel>,
    private val studioEditingInteractions: StudioEditingInteractions,
    private val contentProgressDialogController: ContentProgressDialogController,
    private val studioErrorConsumer: StudioErrorConsumer,
    private val bitmapPool: BitmapPool,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val studioRestrictionsController: StudioRestrictionsController
) : DefaultViewPresenter<StudioContentPresenter.StudioContentViewHolder>() {

    /**
     * Null before attach and after detach, so back() tracks nothing and isMuteAvailable() returns
     * false.
     */
    private var mediaContent: StudioMediaContent? = null

    /**
     * Dagger Lazy creates the instance on the first get() and returns that same instance later, so
     * the view model is only built when first used.
     */
    private val contentStateViewModel: StudioContentStateViewModel
        get() = studioContentStateViewModel.get()
    private val captionViewModel: StudioCaptionViewModel
        get() = studioCaptionViewModel.get()
    private val cropViewModel: StudioCropViewModel
        get() = studioCropViewModel.get()
    private val trimViewModel: StudioTrimViewModel
        get() = studioTrimViewModel.get()

    /**
     * The fragment-bound collaborators are attached before this presenter attaches with the same
     * view and args.
     */
    fun attach(fragment: Fragment, view: View, args: Bundle = Bundle.EMPTY) {
        studioErrorConsumer.attach(fragment)
        studioMediaContentPresenter.attach(fragment, view, args)
        super.attach(view, args)
    }

    /**
     * Builds the same snapshot as the next click, without the caption bitmap, only for analytics.
     * It always returns false, so the back press is never reported as handled.
     */
    fun back(): Boolean {
        val caption = captionViewModel.currentCaption
        val crop = cropViewModel.crop
        val trim = buildTrim()
        val isMuteAvailable = isMuteAvailable()

        mediaContent?.let {
            it.copy(mute = isMuteAvailable, caption = caption, crop = crop, trim = trim)
        }?.let {
            studioAnalyticsManager.trackStudioBackTapped(it, "editing")
        }

        return false
    }

    /**
     * Undoes attach in reverse order, releasing this presenter first and the collaborators after
     * it.
     */
    override fun detach() {
        super.detach()
        studioMediaContentPresenter.detach()
        studioErrorConsumer.detach()
    }

    override fun createViewHolder(view: View): StudioContentViewHolder {
        return StudioContentViewHolder(view)
    }

    /**
     * Precondition: args must hold a StudioMediaContent under this key. A missing entry makes the
     * cast throw.
     */
    override fun StudioContentViewHolder.attachInternal(args: Bundle) {
        val holder = this
        val currentMediaContent =
            args.get("mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY") as StudioMediaContent
        mediaContent = currentMediaContent

        contentProgressDialogController.attach()
        applyControlsPadding(holder, currentMediaContent.mimeType)
        bindEditModeChanged(holder)
        bindNextClicks(holder, currentMediaContent)
    }

    override fun StudioContentViewHolder.detachInternal() {
        val holder = this
        mediaContent = null
        studioMediaContentPresenter.detach()
        contentProgressDialogController.detach()
    }

    /**
     * A trim is null only when both ends are -1. For example, -1/-1 gives null, 0/5000 gives
     * StudioTrim(0, 5000), and -1/5000 still gives StudioTrim(-1, 5000).
     */
    private fun buildTrim(): StudioTrim? {
        val startTime = trimViewModel.start.timeMillis
        val endTime = trimViewModel.end.timeMillis
        return if (startTime == -1L && endTime == -1L) null else StudioTrim(startTime, endTime)
    }

    /**
     * The result is used as the mute flag. It is true only when the item has a mime type, the
     * sound toggle is not selected, and the restrictions controller supports mute for that type.
     */
    private fun isMuteAvailable(): Boolean {
        return mediaContent?.let {
            val mimeType = it.mimeType
            mimeType != null && !viewHolder.ivSound.isSelected && studioRestrictionsController.isMuteSupported(mimeType)
        } ?: false
    }

    /**
     * Adds to the existing bottom padding rather than replacing it, so each call grows the padding
     * again. Types that support trim get the taller video controls height.
     */
    private fun applyControlsPadding(holder: StudioContentViewHolder, mimeType: String?) {
        val controlsHeight = if (studioRestrictionsController.isTrimSupported(mimeType)) {
            context.resources.getDimensionPixelSize(R.dimen.studio_editing_video_controls_height)
        } else {
            context.resources.getDimensionPixelSize(R.dimen.studio_editing_controls_height)
        }
        holder.clEditing.setPadding(
            holder.clEditing.paddingLeft,
            holder.clEditing.paddingTop,
            holder.clEditing.paddingRight,
            holder.clEditing.paddingBottom + controlsHeight
        )
    }

    // Hides the content root while crop or caption editing is active
    private fun bindEditModeChanged(holder: StudioContentViewHolder) {
        // combineLatest emits only after both mode streams have emitted once. After that it emits
        // true if either crop or caption mode is on; for example, crop true and caption false
        // gives true.
        addDisposable(Observable.combineLatest(
            cropViewModel.cropModeChanges,
            captionViewModel.captionModeChanges,
            BiFunction { isCropModeActive: Boolean, isCaptionModeActive: Boolean ->
                isCropModeActive || isCaptionModeActive
            }
        ).let {
            // Only true statuses pass the filter. Each one restarts the subscription to the
            // combined mode stream, and false statuses are dropped without stopping the current
            // subscription. Edit mode true hides flContentRoot.
            contentStateViewModel.statusChanges
                .filter { status ->
                    status
                }.switchMap { _ ->
                    it
                }.subscribe { isEditMode ->
                    ViewUtils.setViewVisibility(holder.flContentRoot, !isEditMode)
                }
        })
    }

    /**
     * switchMap cancels the processing of an earlier click when a newer click arrives. After an
     * error, the dialog is hidden, the error is reported, and retry() resubscribes to clicks so
     * the button keeps working.
     */
    private fun bindNextClicks(holder: StudioContentViewHolder, content: StudioMediaContent) {
        addDisposable(holder.tvNext.clicks()
            .doOnNext { contentProgressDialogController.show() }
            .switchMap {
                // Editing state is read at click time, so each click uses the values current at
                // that moment.
                val caption = captionViewModel.currentCaption
                val topCaptionBitmap = captureCaptionBitmap(caption)
                val crop = cropViewModel.crop
                val trim = buildTrim()
                val isMuteAvailable = isMuteAvailable()

                val contentModifications = StudioContentModifications(
                    caption = caption,
                    captionBitmap = topCaptionBitmap,
                    crop = crop,
                    trim = trim,
                    mute = isMuteAvailable
                )

                // The stream continues with whatever this call emits. Results are moved to the
                // main thread before the dialog is hidden and the content is forwarded.
                studioMediaContentPresenter.onProcess(content, contentModifications)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { contentProgressDialogController.hide(true) }
            .doOnError {
                contentProgressDialogController.hide()
                studioErrorConsumer.accept(
                    StudioAnalyzableException(
                        exception = it,
                        contentType = StudioAnalyticsManager.mapTypeForAnalytics(content.mimeType),
                        screen = "editing"
                    )
                )
            }
            .retry()
            .subscribe { preparedContent ->
                studioAnalyticsManager.trackStudioNextTapped(preparedContent, "editing")
                // Called once for each successfully prepared result, after analytics has recorded
                // it.
                studioEditingInteractions.proceedContentForPublish(preparedContent)
            })
    }

    /**
     * Null or empty caption text gives no bitmap. A direction other than TOP or BOTTOM, including
     * null, picks no view and so also gives null.
     */
    private fun captureCaptionBitmap(caption: StudioCaption?): Bitmap? {
        return if (caption?.text.isNullOrEmpty()) {
            null
        } else {
            val captionView = when (caption?.direction) {
                StudioCaptionDirection.TOP -> viewHolder.tvTopCaption
                StudioCaptionDirection.BOTTOM -> viewHolder.tvBottomCaption
                else -> null
            }
            drawViewToBitmap(captionView)
        }
    }

    /**
     * Takes a bitmap from the pool sized to the view's current width and height, then draws the
     * view onto it. The result is the pooled bitmap itself, not a copy.
     */
    private fun drawViewToBitmap(view: View?): Bitmap? {
        return view?.let {
            val bitmap = bitmapPool[it.width, it.height]
            val canvas = Canvas(bitmap)
            it.draw(canvas)
            bitmap
        }
    }

    /**
     * Binds the screen's views by id and gets its disposable handling through delegation to
     * DefaultDisposableViewHolder.
     */
    class StudioContentViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {

        val clEditing by bindView<ConstraintLayout>(R.id.clEditing)
        val tvNext by bindView<TextView>(R.id.tvNext)
        val tvTopCaption by bindView<TextView>(R.id.tvTopCaption)
        val tvBottomCaption by bindView<TextView>(R.id.tvBottomCaption)
        val flContentRoot by bindView<FrameLayout>(R.id.flContentRoot)
        /**
         * Its selected state is read by isMuteAvailable as the sound toggle.
         */
        val ivSound by bindView<ImageView>(R.id.ivSound)
    }

    /**
     * pause and resume only forward to the media content presenter.
     */
    fun pause() {
        studioMediaContentPresenter.onPause()
    }

    fun resume() {
        studioMediaContentPresenter.onResume()
    }
}
