/*
 * Shows a GIF in the studio editing screen and passes it on for publishing. At creation the GIF
 * layout is inflated into the holder's ViewStub. On attach the presenter listens to the source
 * view model. If that model already holds a GifSource, the content is simply marked ready;
 * otherwise the content Uri is resolved to a file and decoded on the io scheduler, and the
 * drawable is stored as the current source. Entering crop or caption mode after the content is
 * ready clears the image, and a decode failure is reported before navigating back.
 */
package mobi.garlavel.studio.v2.editing.presenter.content

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.UriUtils
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableViewStubContentHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableViewStubContentHolder
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions
import mobi.garlavel.studio.v2.editing.viewmodel.GifSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.video.GifDrawable
import mobi.garlavel.video.VideoDrawable

class StudioGifContentPresenter @Inject constructor(
    private val context: Context,
    private val studioSourceViewModel: Lazy<StudioSourceViewModel<GifSource>>,
    private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
    private val studioCropViewModel: Lazy<StudioCropViewModel>,
    private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
    private val studioEditingInteractions: StudioEditingInteractions,
    private val studioBackInteractions: StudioBackInteractions,
    private val studioErrorConsumer: StudioErrorConsumer
) : DefaultViewPresenter<StudioGifContentPresenter.StudioGifContentViewHolder>(), StudioMediaContentPresenter {

    /**
     * Each getter goes through dagger's Lazy.get(), so a view model is created on first access and
     * the same instance is reused afterwards.
     */
    private val cropViewModel: StudioCropViewModel
        get() = studioCropViewModel.get()

    private val sourceViewModel: StudioSourceViewModel<GifSource>
        get() = studioSourceViewModel.get()

    private val captionViewModel: StudioCaptionViewModel
        get() = studioCaptionViewModel.get()

    private val contentStateViewModel: StudioContentStateViewModel
        get() = studioContentStateViewModel.get()

    /**
     * The error consumer is attached to the fragment before the base attach starts binding, and it
     * is released only after the base detach has run.
     */
    override fun attach(fragment: Fragment, view: View, args: Bundle) {
        studioErrorConsumer.attach(fragment)
        super.attach(view, args)
    }

    override fun detach() {
        super.detach()
        studioErrorConsumer.detach()
    }

    /**
     * The safe cast skips a null drawable, for example after the image was cleared, and any
     * drawable that is not a GifDrawable.
     */
    override fun onPause() {
        (viewHolder.ivGifContent.drawable as? GifDrawable)?.stop()
    }

    override fun onResume() {
        (viewHolder.ivGifContent.drawable as? GifDrawable)?.start()
    }

    @Suppress("RxSubscribeOnError")
    override fun onProcess(
        content: StudioMediaContent,
        modifications: StudioContentModifications
    ): Observable<StudioMediaContent> {
        // The crop, caption and captionBitmap come from modifications through with; the
        // preparation is subscribed on the io scheduler.
        return with(modifications) {
            studioEditingInteractions.prepareGifForPublish(content, crop, caption, captionBitmap).subscribeOn(Schedulers.io())
        }
    }

    override fun StudioGifContentViewHolder.attachInternal(args: Bundle) {
        // The cast throws if the bundle holds no StudioMediaContent under this key.
        val mediaContent: StudioMediaContent =
            args["mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"] as StudioMediaContent
        bindContent(this, mediaContent.uri)
        bindEditModeChanged(this)
    }

    override fun StudioGifContentViewHolder.detachInternal() {
        // Resetting the ready flag means a later attach starts from not-ready until a source is
        // bound again.
        contentStateViewModel.setContentReady(false)
    }

    override fun createViewHolder(view: View): StudioGifContentViewHolder {
        // The stub is inflated here, so ivGifContent exists before the holder looks it up.
        return StudioGifContentViewHolder(view).apply {
            vsContent.apply {
                layoutResource = R.layout.studio_gif_editing
                inflate()
            }
        }
    }

    private fun bindContent(holder: StudioGifContentViewHolder, uri: Uri) {
        // The listener is subscribed before currentSource is checked. An existing source therefore
        // skips decoding, and the screen is only marked ready.
        val bindSource: Disposable = sourceViewModel.currentSourceChanges
            .subscribe({ applyGifSource(holder, it) }, { clearImageOnError(holder, it) })
        addDisposable(bindSource)
        if (sourceViewModel.currentSource != null) {
            contentStateViewModel.setContentReady(true)
        } else {
            // Resolving and decoding run on io. The result arrives on the main thread, where the
            // view models and views are touched.
            val bindDrawable: Disposable = getFile(uri)
                .map { createGifDrawable(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onGifDecoded(it) }, { onDecodeError(it) })
            addDisposable(bindDrawable)
        }
    }

    private fun applyGifSource(holder: StudioGifContentViewHolder, source: GifSource) {
        val drawable: VideoDrawable = source.drawable
        // A 400x300 crop rectangle gives the ratio "400:300". With no crop, a GIF that is 480x270
        // gives "480:270".
        val width = cropViewModel.crop?.cropRect?.width() ?: drawable.intrinsicWidth
        val height = cropViewModel.crop?.cropRect?.height() ?: drawable.intrinsicHeight
        holder.ivGifContent.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply { dimensionRatio = "$width:$height" }
            setImageDrawable(drawable)
        }
        drawable.apply {
            start()
            setDeleteFileOnDestroy(false)
        }
    }

    private fun onGifDecoded(gifDrawable: GifDrawable) {
        sourceViewModel.currentSource = GifSource(gifDrawable)
        contentStateViewModel.setContentReady(true)
    }

    @Throws(FileNotFoundException::class)
    private fun resolveFile(uri: Uri): File {
        // If UriUtils returns no file info or no file, this throws. fromCallable then delivers the
        // exception as onError, which reaches onDecodeError.
        return UriUtils.calculateFileInfo(context, uri)?.getFile() ?: throw FileNotFoundException()
    }

    private fun getFile(uri: Uri): Observable<File> {
        return Observable.fromCallable { resolveFile(uri) }
    }

    private fun createGifDrawable(file: File): GifDrawable {
        // The crop's reverseCropRect is passed to the decoder, or null when there is no crop.
        return GifDrawable(file, cropViewModel.crop?.reverseCropRect)
    }

    private fun onDecodeError(throwable: Throwable) {
        // The throwable itself is not used. The user sees a fixed string, and back() leaves the
        // screen.
        val error = StudioException(context.getString(R.string.studio_gif_caption_editor_decode_error))
        studioErrorConsumer.accept(error)
        studioBackInteractions.back()
    }

    private fun bindEditModeChanged(holder: StudioGifContentViewHolder) {
        // Emits true while either crop mode or caption mode is on.
        val editModeChanges = Observable.combineLatest<Boolean, Boolean, Boolean>(
            cropViewModel.cropModeChanges,
            captionViewModel.captionModeChanges,
            { isCropMode, isCaptionMode -> isCropMode || isCaptionMode }
        )

        // False status values are filtered out before switchMap, so they do not cancel the current
        // edit-mode stream. Each true value resubscribes to the combined stream. Only true
        // edit-mode values clear the image.
        val disposable: Disposable = contentStateViewModel.statusChanges
            .filter { it }
            .switchMap { editModeChanges }
            .filter { it }
            .subscribe { clearImageOnEdit(holder, it) }

        addDisposable(disposable)
    }

    private fun clearImageOnError(holder: StudioGifContentViewHolder, throwable: Throwable) {
        holder.ivGifContent.setImageDrawable(null)
    }

    private fun clearImageOnEdit(holder: StudioGifContentViewHolder, editMode: Boolean) {
        holder.ivGifContent.setImageDrawable(null)
    }

    class StudioGifContentViewHolder(view: View) : DisposableViewStubContentHolder {

        /**
         * view and vsContent are delegated to this default holder.
         */
        private val defaultHolder: DefaultDisposableViewStubContentHolder = DefaultDisposableViewStubContentHolder(view)

        override val view: View get() = defaultHolder.view
        override val vsContent: ViewStub get() = defaultHolder.vsContent

        val ivGifContent: ImageView by bindView(R.id.ivGifContent)

        /**
         * Disposing clears the ImageView's drawable.
         */
        override fun dispose() {
            ivGifContent.setImageDrawable(null)
        }
    }
}
