/*
 * Shows a rounded thumbnail of the media being published and opens its full preview on click. The
 * content, the thumbnail URI and the MIME type come from the arguments, and Glide loads the
 * thumbnail into ivPreview. With the redesign flag on, only the thumbnail is clickable. Otherwise
 * a video or GIF badge is set on ivContentType and both views open the preview. detachInternal
 * clears the same view.
 */
package mobi.garlavel.studio.v2.publish.presenter

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.DisplayUtils
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.publish.PublishFragmentRedesignCriterion

class StudioPublishPreviewPresenter @Inject constructor(
        private val fragment: Fragment,
        private val studioOpenInteractions: StudioOpenInteractions,
        private val redesignCriterion: PublishFragmentRedesignCriterion
) : SimpleViewPresenter() {

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        val previewContent = args.get(CONTENT_PREVIEW_KEY) as? StudioMediaContent
        // The URI is required: a plain cast throws if it is missing, while the content and MIME
        // type may be absent.
        val thumbUri = args.get(CONTENT_THUMB_URI_KEY) as Uri
        val mimeType = args.get(CONTENT_MIME_TYPE_KEY) as? String
        loadThumbnail(thumbUri)
        // Under the redesign the type badge is never bound, so ivContentType keeps its layout
        // state.
        if (redesignCriterion.isEnabled) {
            bindPreviewClick(previewContent)
        } else {
            bindContentTypeIcon(mimeType)
            bindPreviewClicks(previewContent)
        }
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        Glide.with(fragment).clear(requireViewHolder().view.findViewById<View>(R.id.ivPreview))
    }

    private fun loadThumbnail(uri: Uri) {
        // Both caches are skipped, so each attach reads the URI again; CenterCrop runs before
        // RoundedCorners so the corners are cut on the cropped image.
        Glide.with(fragment)
                .load(uri)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .apply(
                        RequestOptions().transform(
                                CenterCrop(),
                                RoundedCorners(DisplayUtils.dpToPx(fragment.requireContext(), CORNERS_RADIUS_DP))
                        )
                )
                .into(requireViewHolder().view.findViewById<ImageView>(R.id.ivPreview))
    }

    private fun bindContentTypeIcon(mimeType: String?) {
        // With no MIME type the icon is left as it is.
        if (mimeType == null) return
        val drawable = when {
            MimeTypeUtils.isVideo(mimeType) ->
                AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_video)
            MimeTypeUtils.isGif(mimeType) ->
                AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_gif)
            else -> null
        }
        with(requireViewHolder().view.findViewById<ImageView>(R.id.ivContentType)) {
            setImageDrawable(drawable)
            // Types that are neither video nor GIF give a null drawable, so the icon is hidden
            // rather than shown empty.
            visibility = if (drawable != null) View.VISIBLE else View.GONE
        }
    }

    private fun bindPreviewClick(content: StudioMediaContent?) {
        // Without content there is nothing to open, so no click handler is attached.
        if (content == null) return
        val imageView: View = requireViewHolder().view.findViewById(R.id.ivPreview)
        imageView.clicks()
                .subscribe { openPreviewFromClick(content, it) }
                .also { disposable -> addDisposable(disposable) }
    }

    private fun bindPreviewClicks(content: StudioMediaContent?) {
        if (content == null) return
        val imageView: View = requireViewHolder().view.findViewById(R.id.ivPreview)
        val contentTypeIcon: View = requireViewHolder().view.findViewById(R.id.ivContentType)
        // In the older layout both views open the same preview.
        Observable.merge(
                imageView.clicks(),
                contentTypeIcon.clicks()
        ).subscribe { openPreviewFromBothViews(content, it) }
                .also { disposable -> addDisposable(disposable) }
    }

    /**
     * The Unit click event is ignored; only the captured content is used.
     */
    private fun openPreviewFromClick(content: StudioMediaContent, unit: Unit) {
        studioOpenInteractions.goToPreview(content)
    }

    private fun openPreviewFromBothViews(content: StudioMediaContent, unit: Unit) {
        studioOpenInteractions.goToPreview(content)
    }

    companion object {
        private const val CORNERS_RADIUS_DP = 3

        /**
         * These are the keys callers use when building the Bundle read by attachInternal.
         */
        const val CONTENT_PREVIEW_KEY = "content_preview_key"
        const val CONTENT_THUMB_URI_KEY = "content_thumb_uri_key"
        const val CONTENT_MIME_TYPE_KEY = "content_mime_type_key"
    }
}
