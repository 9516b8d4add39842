/*
 * Controls a gallery item whose content is a GIF file, on top of the generic loader controller
 * typed with `File`. The file reaches `loadGif` either from a fully downloaded media cache in
 * `onBeforeLoad` or through `onLoadSuccess`. `loadGif` decodes it with Glide into `gifView`, keeps
 * the resulting drawable and reports `ShownState` once it is ready. Playback runs only while the
 * item has appeared, its page is selected and it is not frozen, and each lifecycle callback
 * re-checks this through `startPlayback`/`stopPlayback`. `attach` binds the views with ButterKnife
 * before anything else, and `detach` clears the Glide request and image before unbinding, so the
 * bound views are usable only between these two calls.
 */
package mobi.garlavel.gallery_new.items.controllers

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import co.`milavia`.bricks.Assert
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ViewTarget
import java.io.File
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.UpdateRiskModeController
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable
import mobi.garlavel.gallery.items.controllers.ErrorState
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter
import mobi.garlavel.gallery.items.controllers.ShownState
import mobi.garlavel.gallery.items.recycleview.GalleryContentController
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory
import mobi.garlavel.gallery_new.items.controllers.utils.VideoContentViewUtils
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController
import mobi.garlavel.util.cache.getCacheFileName
import mobi.garlavel.util.glide.SimpleRequestListener
import mobi.garlavel.util.kotlin.fastLazy
import mobi.garlavel.view.UnbinderUtils

/**
 * Loads GIF into [R.id.gif] image view
 */
class NewGifContentViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    authorHeaderTypeCriterion: NewAuthorHeaderTypeCriterion,
    galleryAnalyticsEventsManager: GalleryAnalyticsEventsManager,
    thumbViewController: NewThumbViewController,
    contentDownloadConnectionObservable: ContentDownloadConnectionObservable,
    subscribeButtonViewController: NewSubscribeButtonViewController,
    galleryAdapterItemsDelegate: AdapterItemDelegate,
    blurItemControllerFactory: NewBlurItemControllerFactory,
    thumbDecoratorFactory: NewThumbDecoratorFactory,
    pagerScrollNotifier: NewPagerScrollNotifier,
    headerActionsPresenter: NewHeaderActionsPresenter,
    garlaVelItemBottomPanelPresenter: GarlaVelItemBottomPanelPresenter,
    forceUpdateCriterion: ForceUpdateCriterion,
    itemTouchPresenter: ItemTouchPresenter,
    contentViewedTimeManager: ContentViewedTimeManager,
    itemsLayoutProvider: ItemsLayoutProvider,
    galleryContentController: GalleryContentController,
    verticalFeedCriterion: VerticalFeedCriterion,
    longContentCutPresenter: LongContentCutPresenter,
    verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
    private val mediaCacheManager: MediaCacheManager,
    updateRiskModeController: UpdateRiskModeController
) : NewGarlaVelLoaderViewController<File>(
    galleryViewItemEventListener,
    galleryFragment,
    activity,
    authorHeaderTypeCriterion,
    galleryAnalyticsEventsManager,
    thumbViewController,
    contentDownloadConnectionObservable,
    subscribeButtonViewController,
    galleryAdapterItemsDelegate,
    blurItemControllerFactory,
    thumbDecoratorFactory,
    pagerScrollNotifier,
    headerActionsPresenter,
    garlaVelItemBottomPanelPresenter,
    itemTouchPresenter,
    contentViewedTimeManager,
    forceUpdateCriterion,
    galleryContentController,
    verticalFeedCriterion,
    longContentCutPresenter,
    verticalFeedBarrelCriterion,
    updateRiskModeController
) {

    companion object {

        /**
         * Used as the error text when `onLoadSuccess` receives a null file.
         */
        @Deprecated("Error text for a load that returned no gif file")
        const val GIF_NOT_FOUND_EXCEPTION: String = "gif file not found"
    }

    @BindView(R.id.contentContainer)
    lateinit var contentContainer: View

    @BindView(R.id.gif)
    lateinit var gifView: ImageView
    private var unbinder: Unbinder? = null

    // Set only in `onResourceReady`; while it is null, starting or stopping playback does nothing.
    private var gifDrawable: GifDrawable? = null
    // Kept so that `detach` can hand this target to Glide's `clear`, cancelling a pending load and
    // releasing the resource.
    private var glideTarget: ViewTarget<ImageView, GifDrawable>? = null
    private val layoutProvider: ItemsLayoutProvider = itemsLayoutProvider
    // Screen height in pixels, read from the activity resources on first access and then reused.
    // The JVM name keeps the property's generated getter from clashing with the private
    // `getMaxContentHeight()` function below.
    @get:JvmName("maxContentHeightValue")
    private val maxContentHeight by fastLazy { activity.resources.displayMetrics.heightPixels }

    /**
     * Loads the GIF from the media cache if it is already completely downloaded.
     */
    override fun onBeforeLoad() {
        // Acts only when a cache entry exists, reports a complete download and has a non-null
        // file; in every other case this method does nothing.
        content?.let { funny ->
            mediaCacheManager.getMediaCache(getCacheFileName(contentId, funny.loadUrl))?.let { mediaCache ->
                if (mediaCache.isCacheCompletelyDownloaded() && mediaCache.cacheFile != null) {
                    loadGif(mediaCache.cacheFile!!)
                }
            }
        }
    }

    override fun attach(view: View) {
        // Binding comes first, so `contentContainer` and `gifView` are initialised by the time
        // `super.attach` runs.
        unbinder = ButterKnife.bind(this, view)
        super.attach(view)
    }

    override fun setContentSize(contentWidth: Int, contentHeight: Int) {
        super.setContentSize(contentWidth, contentHeight)
        // After the base sizing, the content view is constrained using `headerHeight` and the
        // screen height as the maximum.
        VideoContentViewUtils.setConstraintMaxHeight(contentView, view, headerHeight, getMaxContentHeight())
    }

    private fun getMaxContentHeight() = maxContentHeight.toInt()

    override fun detach() {
        // The request is cleared while `gifView` is still bound; the image, progress and fade
        // views are reset before `super.detach`, and the views are unbound last.
        Glide.with(gifView).clear(glideTarget)
        glideTarget = null
        gifView.setImageDrawable(null)
        progressView.visibility = View.GONE
        fadeView.visibility = View.GONE
        super.detach()
        UnbinderUtils.unbind(unbinder)
        unbinder = null
    }

    override fun onAppearedChanged(visible: Boolean) {
        super.onAppearedChanged(visible)
        // Appearing only asks for playback; `startPlayback` still requires the page to be selected
        // and the item not to be frozen.
        if (visible) {
            startPlayback()
        } else {
            stopPlayback()
        }
    }

    override fun onPageDeselected() {
        super.onPageDeselected()
        stopPlayback()
    }

    override fun onPageSelected() {
        super.onPageSelected()
        // Selecting a page that has not appeared does not start playback; `onAppearedChanged`
        // starts it later.
        if (isAppeared) {
            startPlayback()
        }
    }

    override fun onLoadSuccess(file: File?) {
        // A null file becomes an `ErrorState` with a null code. `super.onLoadSuccess` is called in
        // both cases, after the local handling.
        if (file != null) {
            loadGif(file)
        } else {
            setContentState(ErrorState(null, GIF_NOT_FOUND_EXCEPTION))
        }
        super.onLoadSuccess(file)
    }

    private fun startPlayback() {
        // Example: an item that has appeared, is selected and is frozen does not play; after
        // `setFrozen(false)` it starts.
        if (!isFrozen && isPageSelected) {
            gifDrawable?.start()
        }
    }

    private fun stopPlayback() {
        gifDrawable?.stop()
    }

    private fun loadGif(gifFile: File) {
        glideTarget = Glide
            .with(gifView)
            .asGif()
            .load(gifFile)
            .addListener(object : SimpleRequestListener<GifDrawable>() {
                // `ShownState` is reported only here, once decoding has produced a drawable, and
                // not when the file arrives.
                override fun onResourceReady(resource: GifDrawable) {
                    gifDrawable = resource
                    setContentState(ShownState)
                }

                override fun onFailure(e: GlideException?) {
                    // The failure is passed to `onLoadFailed` with a null first argument and the
                    // exception's message, which is null when `e` is null; `Assert.fail(e)` is
                    // then called as well.
                    onLoadFailed(null, e?.localizedMessage)
                    Assert.fail(e)
                }
            })
            .into(gifView)
    }

    override fun setFrozen(frozen: Boolean) {
        super.setFrozen(frozen)
        // Unfreezing restarts playback only for an item that has appeared, and `startPlayback`
        // also checks that its page is selected.
        if (frozen) {
            stopPlayback()
        } else if (isAppeared) {
            startPlayback()
        }
    }

    override fun getContentView(): View = contentContainer
    // The layout id comes from the injected provider's `oldGifLayout`.
    override fun getLayoutId(): Int = layoutProvider.oldGifLayout
    override fun getFadeView(): View = gifView

    override fun isContentLoaded(): Boolean {
        // Loaded means `gifView` holds a drawable, so this turns false again after `detach` sets
        // the image to null.
        return gifView.drawable != null
    }
}
