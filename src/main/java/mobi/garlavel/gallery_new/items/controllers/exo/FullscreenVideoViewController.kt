/*
 * Adapts the exo video item controller to a fullscreen layout. It turns off the base sizing and
 * wrapping hooks, sets the video container height from a dimension calculator, and passes smile,
 * unsmile, progress and play or pause state on to a fullscreen content view holder. attach runs
 * the base attach, then subscribes to auth results, binds the holder, applies the height and may
 * start progress polling. detach undoes this in reverse before the base detach, so Rx
 * subscriptions and coroutines last only for one attach–detach cycle. The keep-screen-on window
 * flag follows the autoplay state.
 */
package mobi.garlavel.gallery_new.items.controllers.exo

import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.rx.RxActivityResultManager
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.UpdateRiskModeController
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.cache.MediaCacheManager
import mobi.garlavel.common.mobi.garlavel.gallery.ab.VideoProgressCriterion
import mobi.garlavel.forceupdate.ForceUpdateCriterion
import mobi.garlavel.gallery.ab.VideoStreamingCriterion
import mobi.garlavel.gallery.adapter.data.AdapterItemDelegate
import mobi.garlavel.gallery.analytics.GalleryAnalyticsEventsManager
import mobi.garlavel.gallery.cache.ContentDownloadConnectionObservable
import mobi.garlavel.gallery.items.controllers.LongContentCutPresenter
import mobi.garlavel.gallery.items.recycleview.GalleryContentController
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.analytics.ContentViewedTimeManager
import mobi.garlavel.gallery_new.auth.FullscreenUnsmileAuthData
import mobi.garlavel.gallery_new.auth.GalleryAuthNavigator
import mobi.garlavel.gallery_new.bottom.GarlaVelItemBottomPanelPresenter
import mobi.garlavel.gallery_new.fullscreen.FullscreenContentViewHolder
import mobi.garlavel.gallery_new.fullscreen.FullscreenDimensionCalculator
import mobi.garlavel.gallery_new.header.NewAuthorHeaderTypeCriterion
import mobi.garlavel.gallery_new.items.blur.NewBlurItemControllerFactory
import mobi.garlavel.gallery_new.items.controllers.exo.presenter.single.NewSingleExoPlayerPresenter
import mobi.garlavel.gallery_new.items.controllers.header.NewHeaderActionsPresenter
import mobi.garlavel.gallery_new.items.controllers.thumb.NewThumbViewController
import mobi.garlavel.gallery_new.items.controllers.thumb.decorator.NewThumbDecoratorFactory
import mobi.garlavel.gallery_new.items.recycleview.layout.ItemsLayoutProvider
import mobi.garlavel.gallery_new.items.touch.ItemTouchPresenter
import mobi.garlavel.gallery_new.scroll.NewPagerScrollNotifier
import mobi.garlavel.gallery_new.subscriptions.NewSubscribeButtonViewController
import mobi.garlavel.rest.content.GarlaVel

/**
 * Four dependencies stay in this class: the view holder, the activity result manager, the
 * dimension calculator and the progress criterion. Every other parameter goes to the base
 * controller. The order is not identical, since forceUpdateCriterion moves to a later position in
 * the super call.
 */
class FullscreenVideoViewController @Inject constructor(
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    activity: FragmentActivity,
    authorHeaderTypeCriterion: NewAuthorHeaderTypeCriterion,
    galleryAnalyticsEventsManager: GalleryAnalyticsEventsManager,
    thumbViewController: NewThumbViewController,
    contentDownloadConnectionObservable: ContentDownloadConnectionObservable,
    subscribeButtonViewController: NewSubscribeButtonViewController,
    galleryAdapterItemsDelegate: AdapterItemDelegate,
    mediaCacheManager: MediaCacheManager,
    galleryPagerScrollNotifier: NewPagerScrollNotifier,
    exoPlayerPresenter: NewSingleExoPlayerPresenter,
    blurItemControllerFactory: NewBlurItemControllerFactory,
    thumbDecoratorFactory: NewThumbDecoratorFactory,
    headerActionsPresenter: NewHeaderActionsPresenter,
    forceUpdateCriterion: ForceUpdateCriterion,
    garlaVelItemBottomPanelPresenter: GarlaVelItemBottomPanelPresenter,
    itemsLayoutProvider: ItemsLayoutProvider,
    itemTouchPresenter: ItemTouchPresenter,
    contentViewedTimeManager: ContentViewedTimeManager,
    experimentsHelper: GarlaVelAppExperimentsHelper,
    galleryContentController: GalleryContentController,
    verticalFeedCriterion: VerticalFeedCriterion,
    longContentCutPresenter: LongContentCutPresenter,
    fullscreenContentViewHolder: FullscreenContentViewHolder,
    rxActivityResultManager: RxActivityResultManager,
    fullscreenDimensionCalculator: FullscreenDimensionCalculator,
    videoProgressCriterion: VideoProgressCriterion,
    verticalFeedBarrelCriterion: VerticalFeedBarrelCriterion,
    videoStreamingCriterion: VideoStreamingCriterion,
    connectivityMonitor: ConnectivityMonitor,
    updateRiskModeController: UpdateRiskModeController
) : NewExoContentViewController(
    galleryViewItemEventListener,
    galleryFragment,
    activity,
    authorHeaderTypeCriterion,
    galleryAnalyticsEventsManager,
    thumbViewController,
    contentDownloadConnectionObservable,
    subscribeButtonViewController,
    galleryAdapterItemsDelegate,
    mediaCacheManager,
    galleryPagerScrollNotifier,
    exoPlayerPresenter,
    blurItemControllerFactory,
    thumbDecoratorFactory,
    headerActionsPresenter,
    garlaVelItemBottomPanelPresenter,
    itemsLayoutProvider,
    itemTouchPresenter,
    contentViewedTimeManager,
    forceUpdateCriterion,
    experimentsHelper,
    galleryContentController,
    verticalFeedCriterion,
    longContentCutPresenter,
    verticalFeedBarrelCriterion,
    videoStreamingCriterion,
    connectivityMonitor,
    updateRiskModeController
) {

    private val contentViewHolder: FullscreenContentViewHolder = fullscreenContentViewHolder
    private val activityResultManager: RxActivityResultManager = rxActivityResultManager
    private val dimensionCalculator: FullscreenDimensionCalculator = fullscreenDimensionCalculator
    private val videoProgressCriterion: VideoProgressCriterion = videoProgressCriterion
    // detach calls clear rather than dispose, so this same container can take new subscriptions on
    // the next attach.
    private val disposables = CompositeDisposable()
    // Only the children of this scope are cancelled on detach. The scope itself stays active and
    // can launch again after reattaching.
    private val coroutineScope = MainScope()

    // Left empty because applyContentHeight sets the height instead.
    override fun setContentSize(contentWidth: Int, contentHeight: Int) = Unit

    override fun getLayoutId(): Int = R.layout.gallery_exo_fullscreen

    override fun wrapContentView() = Unit

    // Listens for OK results with the auth navigator's request code. A result passes the filter
    // when it is FullscreenUnsmileAuthData for the current content's id. Any other result passes
    // only when content is null, and then the subscriber does nothing.
    private fun subscribeToUnsmileResults() {
        disposables.add(
            activityResultManager.observeOkResult(GalleryAuthNavigator.REQUEST_CODE)
                .map { GalleryAuthNavigator.map(it) }
                .filter { galleryAuth ->
                    (galleryAuth as? FullscreenUnsmileAuthData)?.contentId == content?.id
                }
                .subscribe {
                    // Reads content again at emission time, so it uses whatever item is bound when
                    // the result arrives.
                    content?.let { content ->
                        contentViewHolder.makeUnsmile(content)
                    }
                }
        )
    }

    // Polling starts only if content exists, the criterion is enabled and the clip is long enough.
    // For example, with a 10 second minimum, an 8 second clip is never polled.
    private fun observeVideoProgressIfNeed(content: GarlaVel?) {
        if (content == null) return
        if (!videoProgressCriterion.isEnabled()) return
        if (content.video_clip.duration < videoProgressCriterion.minVideoDurationSeconds) return
        // Polls the player position and forwards it to the holder while the video is playing
        flow {
            // The loop has no exit condition. It stops only when cancelChildren in detach cancels
            // it at the delay suspension point.
            while (true) {
                // A null player or position skips that tick. toInt truncates the Long position.
                exoPlayer?.position?.toInt()?.let { emit(it) }
                // A 25 ms delay gives about 40 position samples per second.
                delay(DELAY_UPDATE_PROGRESS_VIDEO_MLS)
            }
        }.filter {
            // Ticks are dropped while the player is not playing, so the holder keeps showing the
            // last progress value during a pause.
            exoPlayer.isPlaying
        }.onEach(contentViewHolder::updateProgress)
            .launchIn(coroutineScope)
    }

    private fun applyContentHeight() {
        // Throws if content or its size is null. This means attach needs bound content with a
        // known size.
        val size = content?.size ?: throw IllegalArgumentException("Required value was null.")
        val height = dimensionCalculator.calculateContentHeight(size)
        // The layout params are assigned back to the view after the height change, because
        // changing the object alone does not reapply the params to the view.
        val layoutParams = videoContainer.layoutParams
        layoutParams.height = height
        videoContainer.layoutParams = layoutParams
        // The thumbnail gets the same height, so it lines up with the video area.
        thumbController.setThumbHeight(height)
    }

    // Autoplay keeps the screen awake. Any other load clears the flag so the display can sleep.
    override fun updateIconAfterLoad(durationMls: Long, isAutoPlay: Boolean) {
        super.updateIconAfterLoad(durationMls, isAutoPlay)
        if (isAutoPlay) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    // The base attach runs first. After it, the holder is bound to the view, fragment and content,
    // the height is applied and polling may start.
    override fun attach(view: View) {
        super.attach(view)
        subscribeToUnsmileResults()
        // Pinch zoom is off in this fullscreen variant.
        setZoomEnabled(false)

        contentViewHolder.attach(view!!, fragment, content)
        applyContentHeight()
        observeVideoProgressIfNeed(content)
    }

    // Own resources are released before the base detach. Subscriptions and polling are stopped
    // first, so they cannot call into the holder after it detaches.
    override fun detach() {
        disposables.clear()
        coroutineScope.coroutineContext.cancelChildren()
        contentViewHolder.detach()
        super.detach()
    }

    // Returning true marks the double tap as handled.
    override fun onVideoDoubleTap(content: GarlaVel): Boolean {
        contentViewHolder.makeSmile(content)
        return true
    }

    // A triple tap removes the smile through the holder and is reported as handled.
    override fun onVideoTripleTap(content: GarlaVel): Boolean {
        contentViewHolder.makeUnsmile(content)
        return true
    }

    // Taps are ignored unless the page is selected, the content is loaded, and no progress
    // indicator, error or blur is shown. When isVideoPlayable is true the tap pauses the video;
    // otherwise it tries to start it.
    override fun onVideoTapped() {
        if (!isPageSelected()) return
        if (!isContentLoaded()) return
        if (isProgressVisible() || isErrorVisible() || isContentBlurred()) return
        if (isVideoPlayable()) {
            pauseVideoIfPrepared()
        } else {
            startVideoIfAppeared()
        }
    }

    // After each visibility change, removes any CoordinatorLayout behavior from the try-again
    // view. Params of any other layout type are left unchanged.
    override fun setErrorVisibility(isVisible: Boolean, delay: Long) {
        super.setErrorVisibility(isVisible, delay)
        tryAgainView.layoutParams?.let {
            val layoutParams = it as? CoordinatorLayout.LayoutParams
            layoutParams?.behavior = null
        }
    }

    // For content from a blocked user, or blurred content, the player is paused instead of resumed
    // and the holder is not told about a resume.
    override fun resumeVideo() {
        val content = content
        if (content?.isContentFromBlockedUser() == true || isContentBlurred()) {
            exoPlayer.pause()
            return
        }
        contentViewHolder.playerResumed()
        exoPlayer.resume()
    }

    // The player is always paused. The flag tells the holder whether the pause came from a
    // selected, loaded and visible video, rather than from a hidden or failed state.
    override fun pauseVideo() {
        exoPlayer.pause()
        val videoReallyPlayed =
            isPageSelected() && isContentLoaded() && !isContentBlurred() && !isProgressVisible() && !isErrorVisible()
        contentViewHolder.playerPaused(videoReallyPlayed)
    }

    companion object {
        /**
         * Interval between progress samples in the polling flow, in milliseconds.
         */
        private const val DELAY_UPDATE_PROGRESS_VIDEO_MLS = 25L
    }

}
