/*
 * Drives one gallery thumbnail view: attach reads any cached thumbnail bitmap from disk, pushes
 * the state to the view holder, then observes download updates from the fragment's view model.
 * State changes go through updateState, which writes the shared ThumbState, applies it to the view
 * and notifies listeners. Bitmaps reach the image view through ThumbTarget, either directly or
 * after SimpleBlurer blurs them, and the target's callbacks call updateState again with a new
 * status. attach must run before any state change or height change, and detach releases the fetch,
 * blurer, decorator and view holder.
 */
package mobi.garlavel.gallery_new.items.controllers.thumb

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.Observer
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.art.bitmap.BitmapDecoder
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.nets.http.HttpCallResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject
import mobi.garlavel.arch.view.commons.PresenterLifecycle
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.gallery.cache.DownloadResource
import mobi.garlavel.gallery.cache.DownloadStatus
import mobi.garlavel.gallery.items.controllers.thumb.ImmutableThumbState
import mobi.garlavel.gallery.items.controllers.thumb.ThumbState
import mobi.garlavel.gallery.items.controllers.thumb.ThumbStatus
import mobi.garlavel.gallery.items.controllers.thumb.ThumbViewHolder
import mobi.garlavel.gallery.items.blur.GalleryThumbController
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecorator
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.util.cache.getCacheFileName
import mobi.garlavel.util.glide.SimpleBlurer
import mobi.garlavel.util.glide.target.CustomSimpleTarget
import mobi.garlavel.util.kotlin.delegate
import mobi.garlavel.util.viewholder.safeUnbind

class NewThumbViewController @Inject constructor(
    private val galleryFragment: NewGalleryFragment,
    private val galleryThumbController: GalleryThumbController,
    private val mediaCacheManager: MediaCacheManager
) {

    /**
     * Acts as the lifecycle owner for the thumb data observer, so observation starts in attach and
     * stops in detach.
     */
    private val presenterLifecycle = PresenterLifecycle()

    private lateinit var viewHolder: ThumbViewHolder
    private var thumbDecorator: NewThumbDecorator? = null

    private val thumbObserver = ThumbObserver()
    private val thumbTarget = ThumbTarget()
    private val thumbEventListeners: MutableList<ThumbEventListener> = ArrayList()

    /**
     * Lets detach return early when the controller is not attached, so a second detach does
     * nothing.
     */
    private var attached = false

    var content: GarlaVel? = null

    /**
     * Created only on first use; the blurer delivers its results to thumbTarget.
     */
    private val blurerLazy = lazy {
        SimpleBlurer(thumbTarget, Glide.with(galleryFragment))
    }

    internal val thumbState = ThumbState(ThumbStatus.UNDEFINED, false, false)

    /**
     * Outside callers see the thumb state only through the read-only state property backed by this
     * delegate.
     */
    private val thumbStateDelegate = this::thumbState.delegate()

    val state: ImmutableThumbState by thumbStateDelegate

    /**
     * Needs content to be set first. The bitmap is decoded only when the cache entry's finalSize
     * is above zero, and it is written straight into thumbState, so listeners are not notified;
     * attach applies it afterwards.
     */
    private fun loadCachedThumb() {
        val thumbUrl = getCacheFileName(content!!.id, content?.getProportionalThumbUrl())
        val mediaCache = mediaCacheManager.getOrCreateMediaCache(thumbUrl)
        if (mediaCache.finalSize > 0) {
            val thumb = BitmapFactory.decodeFile(
                mediaCache.cacheFile.path,
                BitmapDecoder.getBaseDefaultOptions()
            )
            with(thumbState) {
                shouldShowThumb = true
                this.thumb = thumb
            }
        }
    }

    private fun updateState(
        thumbStatus: ThumbStatus = thumbState.status,
        needToBlur: Boolean = thumbState.needToBlur,
        shouldShowThumb: Boolean = thumbState.shouldShowThumb,
        thumb: Bitmap? = thumbState.thumb
    ) {
        // These comparisons must run before the assignments below, because afterwards the old and
        // new values would always match.
        val bitmapChanged = thumb != thumbState.thumb
        val needToBlurChanged = needToBlur != thumbState.needToBlur

        // When nothing differs, the call does nothing. This ends the chain when a ThumbTarget
        // callback calls back with a status that is already set.
        if (thumbStatus != thumbState.status || shouldShowThumb != thumbState.shouldShowThumb || thumb != thumbState.thumb || needToBlurChanged || bitmapChanged) {
            with(thumbState) {
                this.status = thumbStatus
                this.needToBlur = needToBlur
                this.shouldShowThumb = shouldShowThumb
                this.thumb = thumb
            }
            // The bitmap is redrawn only when the bitmap or the blur flag changed. A status-only
            // change just refreshes visibility and the overlay, so onResourceReady setting SHOWN
            // does not trigger another redraw.
            applyThumbState(bitmapChanged || needToBlurChanged)
            thumbEventListeners.forEach { it.onThumbStateChanged(thumbState) }
        }
    }

    private fun applyThumbState(shouldUpdateBitmap: Boolean) {
        if (!::viewHolder.isInitialized) {
            SoftAssert.fail("Unexpected state, view holder is not initialized")
            return
        }

        ViewUtils.setVisibility(viewHolder.thumbImageView, thumbState.shouldShowThumb)

        viewHolder.setOverlayVisibility(thumbState.needToBlur)

        if (shouldUpdateBitmap) {
            if (thumbState.thumb == null) {
                // Clearing through the target also moves the status to NOT_LOADED.
                thumbTarget.onLoadCleared(null)
            } else {
                if (thumbState.needToBlur) {
                    // Blurring runs through the blurer, which later hands the result to
                    // thumbTarget.
                    blurer.blur(thumbState.thumb!!)
                } else {
                    // Any blur in progress is cancelled before the unblurred bitmap is shown
                    // directly.
                    blurer.cancel()
                    thumbTarget.onResourceReady(
                        BitmapDrawable(
                            viewHolder.view.resources,
                            thumbState.thumb
                        ), null
                    )
                }
            }
        }
    }

    /**
     * Order matters here. The view holder must exist before applyThumbState, content before
     * loadCachedThumb, and the observer comes last so download updates follow the cached thumb. If
     * getThumbData returns null, nothing is observed.
     */
    fun attach(view: View, content: GarlaVel, thumbDecorator: NewThumbDecorator) {
        viewHolder = ThumbViewHolder(view)

        this.content = content

        thumbDecorator.attach(this, content)
        this.thumbDecorator = thumbDecorator

        attached = true

        loadCachedThumb()
        applyThumbState(true)

        presenterLifecycle.attach()
        galleryFragment.viewModel.getThumbData(content.id)?.observe(presenterLifecycle, thumbObserver)
    }

    fun detach() {
        if (!attached) {
            return
        }
        attached = false

        // Relies on content set by attach; the attached check above prevents a second call.
        galleryThumbController.cancelFetch(content!!)

        blurer.cancel()

        presenterLifecycle.detach()

        viewHolder.setOverlayVisibility(false)

        thumbDecorator?.let {
            it.detach()
            thumbDecorator = null
        }

        safeUnbind(viewHolder)
        // The thumb is dropped without calling updateState, so listeners are not told and status
        // stays as it was.
        thumbState.thumb = null
        content = null
    }

    /**
     * Requires attach first, because viewHolder is lateinit.
     */
    fun setThumbHeight(thumbHeight: Int) {
        viewHolder.thumbImageView.let {
            val lp = it.layoutParams
            lp.height = thumbHeight
            it.layoutParams = lp
        }
    }

    private val blurer: SimpleBlurer
        get() = blurerLazy.value

    fun addThumbStateListener(listener: ThumbEventListener) {
        thumbEventListeners.add(listener)
    }

    fun needToBlurThumb(shouldBlur: Boolean) {
        updateState(needToBlur = shouldBlur)
    }

    fun needToShowThumb(isThumbNeeded: Boolean) {
        updateState(shouldShowThumb = isThumbNeeded)
    }

    fun removeThumbStateListener(listener: ThumbEventListener) {
        thumbEventListeners.remove(listener)
    }

    /**
     * Both methods have empty defaults, so implementers override only what they need.
     */
    interface ThumbEventListener {
        fun onThumbStateChanged(state: ImmutableThumbState) {}
        fun showErrorMessage(error: HttpCallResult<*>) {}
    }

    private inner class ThumbObserver : Observer<DownloadResource<*>?> {
        override fun onChanged(resource: DownloadResource<*>?) {
            if (resource == null) {
                updateState(thumbStatus = ThumbStatus.NOT_LOADED)
                return
            }
            when (resource.status) {
                DownloadStatus.LOADING, DownloadStatus.SOURCE_KNOWN -> updateState(thumbStatus = ThumbStatus.LOADING)
                // Only the bitmap changes here; status becomes SHOWN once ThumbTarget receives the
                // drawable.
                DownloadStatus.PROCESS_SUCCESS -> updateState(thumb = resource.data as Bitmap?)
                DownloadStatus.ERROR -> {
                    // The error is reported only when the thumb was not already NOT_LOADED, so an
                    // error after LOADING shows a message but a repeated error does not.
                    if (thumbState.status != ThumbStatus.NOT_LOADED) {
                        DownloadResource.getHttpCallError(resource)?.let { error ->
                            thumbEventListeners.forEach { it.showErrorMessage(error) }
                        }
                    }
                    updateState(thumbStatus = ThumbStatus.NOT_LOADED)
                }
                DownloadStatus.CANCEL -> updateState(thumbStatus = ThumbStatus.NOT_LOADED)
                else -> {}
            }
        }
    }

    /**
     * Receives drawables from applyThumbState and the blurer. Each callback updates the status
     * first, then sets or clears the image drawable.
     */
    private inner class ThumbTarget : CustomSimpleTarget<Drawable>() {

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            updateState(thumbStatus = ThumbStatus.SHOWN)
            viewHolder.thumbImageView.setImageDrawable(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            updateState(thumbStatus = ThumbStatus.NOT_LOADED)
            viewHolder.thumbImageView.setImageDrawable(null)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            updateState(thumbStatus = ThumbStatus.NOT_LOADED)
            viewHolder.thumbImageView.setImageDrawable(null)
        }
    }
}
