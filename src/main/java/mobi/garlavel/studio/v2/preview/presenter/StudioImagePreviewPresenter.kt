/*
 * Shows one studio image full screen and goes back when it is tapped. On attach, the fragment is
 * handed to the error consumer before the base attach runs, and on detach it is released only
 * after the base detach. attachInternal reads the media content from the args, loads its bitmap on
 * the IO scheduler, and binds the click handlers. Both subscriptions are registered through
 * addDisposable.
 */
package mobi.garlavel.studio.v2.preview.presenter

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.art.drawable.SlicedDrawable
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.preview.holder.DefaultStudioCaptionPreviewViewHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.preview.holder.StudioCaptionPreviewViewHolder
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.util.rx.media.fetchImageSlicedBitmapFromStorage

class StudioImagePreviewPresenter @Inject constructor(
    private val context: Context,
    private val backInteractions: StudioBackInteractions,
    private val errorConsumer: StudioErrorConsumer
) : DefaultViewPresenter<StudioImagePreviewPresenter.StudioImagePreviewViewHolder>(),
    StudioPreviewPresenter {

    override fun attach(fragment: Fragment, view: View, args: Bundle) {
        // The error consumer must hold the fragment before the base attach starts, because image
        // load errors are forwarded to it.
        errorConsumer.attach(fragment)
        super.attach(view, args)
    }

    override fun detach() {
        super.detach()
        errorConsumer.detach()
    }

    override fun onResume() {
        // do nothing
    }

    override fun onPause() {
        // do nothing
    }

    override fun StudioImagePreviewViewHolder.attachInternal(args: Bundle) {
        val viewHolder = this
        // The args must hold a StudioMediaContent under CONTENT_PREVIEW_KEY. If the value is
        // missing or of another type, the cast throws.
        loadImage(viewHolder, (args[StudioPreviewPresenter.CONTENT_PREVIEW_KEY] as StudioMediaContent).uri)
        bindClicks(viewHolder)
    }

    override fun createViewHolder(view: View): StudioImagePreviewViewHolder {
        return StudioImagePreviewViewHolder(view).apply {
            // The layout resource has to be set before inflate() is called, so the stub puts the
            // image preview layout in its place.
            vsPreview.apply {
                layoutResource = R.layout.studio_image_preview
            }.inflate()
        }
    }

    private fun loadImage(viewHolder: StudioImagePreviewViewHolder, uri: Uri) {
        // The image is decoded on the IO scheduler, and the drawable is set on the main thread.
        fetchImageSlicedBitmapFromStorage(context, uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { errorConsumer.accept(it) }
            .subscribe({ viewHolder.ivImagePreview.setImageDrawable(SlicedDrawable(it)) }, { })
            .also { addDisposable(it) }
    }

    private fun bindClicks(viewHolder: StudioImagePreviewViewHolder) {
        // Taps on the root and on the image are merged, so a tap on either one goes back.
        Observable
            .merge(
                viewHolder.clPreviewRoot.clicks(),
                viewHolder.ivImagePreview.clicks()
            ).subscribe { backInteractions.back() }
            .also { addDisposable(it) }
    }

    class StudioImagePreviewViewHolder(view: View) :
        StudioCaptionPreviewViewHolder by DefaultStudioCaptionPreviewViewHolder(view) {

        val ivImagePreview by bindView<ImageView>(R.id.ivImagePreview)
    }
}
