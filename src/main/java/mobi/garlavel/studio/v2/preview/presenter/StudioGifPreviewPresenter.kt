/*
 * Shows a GIF from studio media content as a preview that closes when tapped. On attach, the error
 * consumer is tied to the fragment. The holder inflates the GIF layout into the shared stub, and
 * the content URI is resolved to a file and decoded into a GifDrawable on the io scheduler. On the
 * main thread the drawable goes into the image view, which is sized to the GIF's aspect ratio; the
 * GIF then starts and its container is shown. Taps on the root or the image call back navigation,
 * and load failures go to StudioErrorConsumer. Pause and resume stop and restart the animation.
 */
package mobi.garlavel.studio.v2.preview.presenter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment

import co.`milavia`.bricks.extras.utils.UriUtils
import co.`milavia`.bricks.extras.utils.ViewUtils

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.FileNotFoundException

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.preview.holder.DefaultStudioCaptionPreviewViewHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.preview.holder.StudioCaptionPreviewViewHolder
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.video.GifDrawable

class StudioGifPreviewPresenter @Inject constructor(
    private val context: Context,
    private val backInteractions: StudioBackInteractions,
    private val errorConsumer: StudioErrorConsumer
) : DefaultViewPresenter<StudioGifPreviewPresenter.StudioGifPreviewViewHolder>(), StudioPreviewPresenter {

    /**
     * Root and image clicks are merged into one stream, so a tap on either view leads to a single
     * back call; the subscription is kept with the presenter's disposables.
     */
    private fun bindClicks(viewHolder: StudioGifPreviewViewHolder) {
        Observable.merge(
            viewHolder.clPreviewRoot.clicks(),
            viewHolder.getIvGifPreview().clicks()
        )
            .subscribe(::onPreviewClicked)
            .run(::addDisposable)
    }

    private fun onPreviewClicked(unit: Unit) {
        backInteractions.back()
    }

    /**
     * Decoding runs on the io scheduler and the result is applied on the main thread. doOnError
     * forwards the failure to the error consumer, and the empty error callback keeps Rx from
     * treating it as unhandled.
     */
    private fun bindGif(viewHolder: StudioGifPreviewViewHolder, uri: Uri) {
        getGifDrawable(uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(::onLoadError)
            .subscribe({ drawable ->
                applyGifDrawable(viewHolder, drawable)
            }, { })
            .run(::addDisposable)
    }

    private fun onLoadError(throwable: Throwable) {
        errorConsumer.accept(throwable)
    }

    private fun applyGifDrawable(viewHolder: StudioGifPreviewViewHolder, drawable: GifDrawable) {
        with(viewHolder.getIvGifPreview()) {
            setImageDrawable(drawable)
//        resize cause layout to be on aspect ratio of the view
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The ratio comes from the drawable's intrinsic size: a 480 by 270 GIF gives
                // "480:270", so the image view keeps a 16:9 shape.
                dimensionRatio =
                    "${drawable.intrinsicWidth}:${drawable.intrinsicHeight}"
            }
            with(drawable) {
                start()
                setDeleteFileOnDestroy(false)
            }
        }
        // The container, not just the image, is made visible, and only after the drawable is set
        // and started.
        ViewUtils.setViewVisibility(viewHolder.getClGifPreview(), true)
    }

    private fun getGifDrawable(uri: Uri): Observable<GifDrawable> {
        // When UriUtils yields file info with a file, the labeled return leaves the callable with
        // a GifDrawable. A null at either step falls through to the throw, so the stream fails
        // with FileNotFoundException and the error reaches onLoadError.
        return Observable.fromCallable {
            val fileInfo = UriUtils.calculateFileInfo(context, uri)
            fileInfo
                ?.getFile()
                ?.also { file ->
                    return@fromCallable GifDrawable(file)
                }
            throw FileNotFoundException()
        }
    }

    /**
     * Ties the error consumer to the fragment first, then passes the view and args to the base
     * attach.
     */
    override fun attach(fragment: Fragment, view: View, args: Bundle) {
        errorConsumer.attach(fragment)
        super.attach(view, args)
    }

    /**
     * Runs in the reverse order of attach: the base presenter detaches first, then the error
     * consumer is released.
     */
    override fun detach() {
        super.detach()
        errorConsumer.detach()
    }

    override fun StudioGifPreviewViewHolder.attachInternal(args: Bundle) {
        val viewHolder = this
        val content = args[StudioPreviewPresenter.CONTENT_PREVIEW_KEY] as StudioMediaContent
        bindGif(viewHolder, content.uri)
        bindClicks(viewHolder)
    }

    /**
     * Before the holder is returned, the shared stub is pointed at the GIF layout and inflated, so
     * the ivGifPreview and clGifPreview lookups can find their views.
     */
    override fun createViewHolder(view: View) = StudioGifPreviewViewHolder(view).apply {
        val vsPreview = this.vsPreview
        vsPreview.layoutResource = R.layout.studio_gif_preview
        vsPreview.inflate()
    }

    /**
     * Stops the animation only when the view holds a GifDrawable, so a pause before the load
     * finishes does nothing; onResume below follows the same check.
     */
    override fun onPause() {
        viewHolder.getIvGifPreview().drawable.let {
            if (it is GifDrawable) {
                it.stop()
            }
        }
    }

    override fun onResume() {
        viewHolder.getIvGifPreview().drawable.let {
            if (it is GifDrawable) {
                it.start()
            }
        }
    }

    /**
     * Delegates disposal, the root view, the stub and the preview root to
     * DefaultStudioCaptionPreviewViewHolder, and adds the GIF image view and its container from
     * the inflated layout.
     */
    class StudioGifPreviewViewHolder(view: View) : StudioCaptionPreviewViewHolder {

        private val captionViewHolder = DefaultStudioCaptionPreviewViewHolder(view)
        private val gifPreviewView by bindView<ImageView>(R.id.ivGifPreview)
        private val gifPreviewContainer by bindView<ConstraintLayout>(R.id.clGifPreview)

        override fun dispose() {
            captionViewHolder.dispose()
        }

        override val view get() = captionViewHolder.view

        override val vsPreview get() = captionViewHolder.vsPreview

        override val clPreviewRoot get() = captionViewHolder.clPreviewRoot

        fun getIvGifPreview() = gifPreviewView
        fun getClGifPreview() = gifPreviewContainer

    }
}
