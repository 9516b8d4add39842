/*
 * Shows a playing gif inside the caption view stub while caption mode is on, and publishes the
 * gif's file back to the source view model when captioning ends. The stub layout is inflated when
 * the holder is created. Attaching subscribes to caption mode changes, and each switch to true
 * takes one value from currentSourceChanges and plays a new drawable built from that file and the
 * reverse crop rect. cancel and caption both destroy the playing drawable but keep its file, then
 * publish a new source over that same file. pause and resume drive whatever gif drawable is
 * currently shown.
 */
package mobi.garlavel.studio.v2.editing.presenter.caption

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import dagger.Lazy
import io.reactivex.ObservableSource
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableViewStubCaptionHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableViewStubCaptionHolder
import mobi.garlavel.studio.v2.editing.viewmodel.GifSource
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.video.GifDrawable

class StudioGifCaptionPresenter @Inject constructor(
        private val studioSourceViewModel: Lazy<StudioSourceViewModel<GifSource>>,
        private val studioCaptionViewModel: Lazy<StudioCaptionViewModel>,
        private val studioCropViewModel: Lazy<StudioCropViewModel>,
) : DefaultViewPresenter<StudioGifCaptionPresenter.StudioGifCaptionViewHolder>(), StudioCaptionContentPresenter {

    private fun getCaptionViewModel(): StudioCaptionViewModel {
        return studioCaptionViewModel.get()
    }

    private fun getSourceViewModel(): StudioSourceViewModel<GifSource> {
        return studioSourceViewModel.get()
    }

    private fun getCropViewModel(): StudioCropViewModel {
        return studioCropViewModel.get()
    }

    public override fun createViewHolder(view: View): StudioGifCaptionViewHolder {
        // The stub is inflated once here so its layout is in place before attachInternal starts
        // showing the gif.
        return StudioGifCaptionViewHolder(view).also {
            it.vsCaption.apply {
                setLayoutResource(R.layout.studio_gif_caption)
                inflate()
            }
        }
    }

    public override fun StudioGifCaptionViewHolder.attachInternal(args: Bundle) {
        bindCaptionMode(this)
    }

    private fun bindCaptionMode(holder: StudioGifCaptionViewHolder) {
        // Repeated modes are dropped, so true, true, false, true shows the gif twice. A false
        // value never reaches switchMap, so only a later true replaces a pending wait for a
        // source.
        addDisposable(getCaptionViewModel()
                .captionModeChanges
                .distinctUntilChanged()
                .filter(this::isTrue)
                .switchMap(this::takeSourceChange)
                .subscribe { showGif(holder, it) }
        )
    }

    // Releases the shown gif and hands its file back to the source view model as a new drawable
    private fun recreateSource() {
        // This hard cast needs a GifDrawable to be shown already, so cancel and caption throw if
        // no gif has been shown.
        val drawable = viewHolder.ivGifCaption.drawable as GifDrawable
        // The file must stay on disk because the new source below is built from it.
        drawable.setDeleteFileOnDestroy(false)
        drawable.destroy()

        // The view must stop holding the destroyed drawable.
        viewHolder.ivGifCaption.setImageDrawable(null)

        // The crop is read again here, so the new source uses the crop in force when captioning
        // ends. A null crop gives a null rect.
        val crop = getCropViewModel().crop
        // Only the file of the destroyed drawable is reused. The view model receives a fresh
        // GifDrawable.
        getSourceViewModel().currentSource = GifSource(
                GifDrawable(
                        drawable.file,
                        crop?.reverseCropRect,
                )
        )
    }

    override fun cancel() {
        recreateSource()
    }

    /**
     * This takes the same path as cancel, and the caption argument is not used here.
     */
    override fun caption(caption: StudioCaption) {
        recreateSource()
    }

    /**
     * Because of the as? cast, pause and resume do nothing when the view holds no gif drawable.
     */
    override fun pause() {
        (viewHolder.ivGifCaption.drawable as? GifDrawable)?.pause()
    }

    override fun resume() {
        (viewHolder.ivGifCaption.drawable as? GifDrawable)?.start()
    }

    private fun isTrue(captionMode: Boolean): Boolean {
        return captionMode
    }

    /**
     * The mode argument is unused. take(1) loads one source per switch into caption mode, so later
     * source changes do not reload the view.
     */
    private fun takeSourceChange(captionMode: Boolean): ObservableSource<GifSource> {
        return getSourceViewModel()
                .currentSourceChanges
                .take(1)
    }

    private fun showGif(holder: StudioGifCaptionViewHolder, source: GifSource) {
        val crop = getCropViewModel().crop
        // A new drawable is built from the source's file rather than showing source.drawable
        // itself.
        val drawable = GifDrawable(source.drawable.file, crop?.reverseCropRect)
        holder.ivGifCaption.setImageDrawable(drawable)
        drawable.start()
        // Keeps the file when this drawable is later destroyed.
        drawable.setDeleteFileOnDestroy(false)
    }

    /**
     * View, stub and disposal are delegated to a default holder, and the gif ImageView is bound
     * lazily.
     */
    class StudioGifCaptionViewHolder(view: View) : DisposableViewStubCaptionHolder {
        private val holder = DefaultDisposableViewStubCaptionHolder(view)
        private val ivGifCaptionLazy = bindView<ImageView>(R.id.ivGifCaption)

        val ivGifCaption: ImageView
            get() = ivGifCaptionLazy.value

        override val view: View
            get() = holder.view

        override val vsCaption: ViewStub
            get() = holder.vsCaption

        override fun dispose() {
            return holder.dispose()
        }
    }
}
