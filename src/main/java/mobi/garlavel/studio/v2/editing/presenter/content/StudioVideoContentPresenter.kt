/*
 * Runs the video step of the studio editor. One player is created on attach and moved between
 * three player views (normal playback, caption and crop) as the edit modes change. The source is
 * loaded only after the content status turns true: the video size is read on the io scheduler,
 * then the player is prepared. The player listener and a 16 ms position timer keep playback inside
 * the trim window. Crop is drawn as a TextureView transform. On detach, callbacks are cut off
 * before the player views are released and the player is destroyed. onProcess hands the collected
 * modifications to editingInteractions for publishing.
 */
package mobi.garlavel.studio.v2.editing.presenter.content

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.utils.safeDispose
import co.`milavia`.videotrimmer.VideoTrimmerView
import co.`milavia`.videotrimmer.data.BarSide
import com.google.android.exoplayer2.ui.PlayerView
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.ContentProgressDialogController
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DefaultDisposableViewStubContentHolder
import mobi.garlavel.common.mobi.garlavel.studio.v2.editing.holder.DisposableViewStubContentHolder
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFacade
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerFactory
import mobi.garlavel.gallery.items.exoplayer.ExoPlayerListener
import mobi.garlavel.studio.v2.editing.interactions.StudioEditingInteractions
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaptionViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCropViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioMuteViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioPauseViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioSourceViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrimViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.TrimTime
import mobi.garlavel.studio.v2.editing.viewmodel.VideoSource
import mobi.garlavel.studio.v2.main.exceptions.StudioErrorConsumer
import mobi.garlavel.studio.v2.main.exceptions.StudioException
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions
import mobi.garlavel.studio.v2.main.model.StudioContentModifications
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.util.ExoPlayerCommon
import mobi.garlavel.util.rx.media.getVideoSizePx

/**
 * View models are injected as Lazy and read through get() at each use, so they are not resolved
 * until a binding or callback needs them.
 */
class StudioVideoContentPresenter @Inject constructor(
    private val context: Context,
    private val playerFactory: ExoPlayerFactory,
    private val editingInteractions: StudioEditingInteractions,
    private val progressDialogController: ContentProgressDialogController,
    private val sourceViewModel: Lazy<StudioSourceViewModel<VideoSource>>,
    private val contentStateViewModel: Lazy<StudioContentStateViewModel>,
    private val captionViewModel: Lazy<StudioCaptionViewModel>,
    private val cropViewModel: Lazy<StudioCropViewModel>,
    private val trimViewModel: Lazy<StudioTrimViewModel>,
    private val pauseViewModel: Lazy<StudioPauseViewModel>,
    private val muteViewModel: Lazy<StudioMuteViewModel>,
    private val backInteractions: StudioBackInteractions,
    private val errorConsumer: StudioErrorConsumer
) : DefaultViewPresenter<StudioVideoContentPresenter.StudioVideoContentViewHolder>(), StudioMediaContentPresenter {

    /**
     * Assigned by createPlayer at the start of attachInternal, before any subscription or listener
     * that uses it is set up.
     */
    private lateinit var player: ExoPlayerFacade
    /**
     * Non-null only while playback runs through resume; startPositionTimer disposes any previous
     * timer first, so there is at most one.
     */
    private var positionTimer: Disposable? = null
    /**
     * The crop transform posted to a surface view but not yet run. It is kept so detachInternal
     * can remove it, and the runnable clears this field itself once it has run.
     */
    private var pendingCropRunnable: Runnable? = null

    /**
     * An explicit user pause wins over the lifecycle, so coming back to the screen does not
     * restart a paused video.
     */
    override fun onResume() {
        if (pauseViewModel.get().isPaused) return
        resume()
    }

    override fun onPause() {
        pause()
    }

    /**
     * The player is created first because every binding below calls player from its subscriber.
     */
    override fun StudioVideoContentViewHolder.attachInternal(args: Bundle) {
        val holder = this
        // presenter state
        progressDialogController.attach()

        // args
        val contentModel = args["mobi.garlavel.studio.v2.editing.StudioEditingFragment.MEDIA_CONTENT_KEY"] as StudioMediaContent

        // player
        createPlayer()
        // Waits for the content status to turn true before reading the file, then prepares the
        // player (see loadVideoSource).
        loadVideoSource(uri = contentModel.uri)

        // trimming
        bindTrimState()

        // mute state
        bindMuteState()

        // pause state
        bindPauseState()

        // caption mode
        bindCaptionMode(holder)

        // crop mode
        bindCropMode(holder)

        // edit mode
        bindEditMode(holder)
    }

    /**
     * The timer is stopped and the player listener cleared first, so no position tick or ready
     * callback touches views or the player while they are being released.
     */
    override fun StudioVideoContentViewHolder.detachInternal() {
        val holder = this
        stopPositionTimer()
        player.setPlayerListener(null)
        // cancel pending tasks
        pendingCropRunnable?.let { runnable ->
            holder.playerVideoContent.videoSurfaceView?.removeCallbacks(runnable)
            // applyCrop may have posted to either the caption surface or the content surface, so
            // the runnable is removed from both.
            holder.playerVideoCaption.videoSurfaceView?.removeCallbacks(runnable)
        }
        pendingCropRunnable = null

        // All three views are detached whatever the current mode is, and only then is the player
        // destroyed.
        player.detach(holder.playerVideoContent)
        player.detach(holder.playerVideoCaption)
        player.detach(holder.playerVideoCrop)
        player.destroy()
        progressDialogController.detach()
    }

    /**
     * A trim that covers the whole clip is dropped. For example, with start 0 and end equal to
     * player.duration (say 15000), null is passed, while start 500 keeps the trim. Mute, caption,
     * caption bitmap and crop are passed unchanged.
     */
    override fun onProcess(content: StudioMediaContent, modifications: StudioContentModifications): Observable<StudioMediaContent> {
        /**
         * no need to trim entire time period
         */
        val trimModel = modifications.trim?.takeIf { it.startMillis != 0L || it.endMillis != player.duration }

        // The preparation chain is subscribed on the io scheduler, so the caller must observe the
        // result on the thread it needs.
        return editingInteractions
            .prepareVideoForPublish(
                content,
                modifications.mute,
                modifications.caption,
                modifications.captionBitmap,
                trimModel,
                modifications.crop
            )
            .subscribeOn(Schedulers.io())
    }

    /**
     * Mode changes are followed only after a true content status. switchMap drops the previous
     * caption-mode subscription on each new true status. While caption mode is active the player
     * renders into the caption view.
     */
    private fun bindCaptionMode(holder: StudioVideoContentViewHolder) {
        addDisposable(contentStateViewModel.get()
            .statusChanges
            .filter { it }
            .switchMap {
                captionViewModel.get().captionModeChanges
            }.subscribe { modeActive ->
                if (modeActive) {
                    player.attach(holder.playerVideoCaption)
                } else {
                    player.detach(holder.playerVideoCaption)
                }
            })
    }

    /**
     * The trimmer listener pauses playback while handles are dragged. Current-time values equal to
     * the previous one, and the -1 "unset" value, are ignored. A seek happens only when
     * isNeedToSeek is set, which the position timer does when playback leaves the trim window.
     */
    private fun bindTrimState() {
        viewHolder.videoTrimmerView
            .addOnSelectedRangeChangedListener(trimSelectionListener)

        addDisposable(trimViewModel.get()
            .currentChanges
            .distinctUntilChanged()
            .filter { it.timeMillis != -1L }
            .subscribe { current ->
                if (current.isNeedToSeek) {
                    player.seekTo(current.timeMillis, false)
                }
            }
        )
    }

    /**
     * Mute maps to volume 0 and unmute to full volume 1; the player is not paused.
     */
    private fun bindMuteState() {
        addDisposable(muteViewModel.get().muteStateChanges.subscribe {
            val volume = if (it) 0f else 1f
            player.setVolume(volume)
        })
    }

    /**
     * pause and resume check the player state themselves, so repeated emissions of the same value
     * do nothing.
     */
    private fun bindPauseState() {
        addDisposable(pauseViewModel.get().pausedStateChanges.subscribe { shouldPause ->
            if (shouldPause) pause() else resume()
        })
    }

    /**
     * The video layout is inflated into the stub at once, so the bindView lookups in the holder
     * find their views.
     */
    override fun createViewHolder(view: View): StudioVideoContentViewHolder {
        return StudioVideoContentViewHolder(view).also {
            it.vsContent.apply {
                layoutResource = R.layout.studio_video_editing
                inflate()
            }
        }
    }

    /**
     * Sets the ConstraintLayout dimensionRatio of the content and caption views; for example 1080
     * by 1920 gives "1080:1920". The crop view is left unchanged. The cast requires both views to
     * sit in a ConstraintLayout.
     */
    private fun updateVideoRatio(viewWidth: Int, viewHeight: Int) {
        viewHolder.playerVideoContent.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "$viewWidth:$viewHeight"
            }
        }

        viewHolder.playerVideoCaption.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "$viewWidth:$viewHeight"
            }
        }
    }

    private val playerListener = object : ExoPlayerListener {
        // On ready, the player seeks to the stored current trim time, so a reprepared player
        // resumes where the timer last was. It then starts playing unless the user paused.
        override fun onReady() {
            val trimStartValue = trimViewModel.get().current.timeMillis
            if (trimStartValue != -1L) {
                player.seekTo(trimStartValue, false)
            }

            if (pauseViewModel.get().isPaused) return
            resume()
        }

        // Loops playback: at the end of the clip the player jumps back to the trim start, if one
        // is set.
        override fun onVideoEnd() {
            val startValue = trimViewModel.get().start.timeMillis
            if (startValue != -1L) {
                player.seekTo(startValue, false)
            }
        }

        // With a saved crop outside crop mode, a crop size that differs from the reported size
        // reapplies the crop; for example a 500x500 crop on a 1080x1920 video calls applyCrop. If
        // the sizes match, or there is no crop, the reported size sets the ratio.
        override fun onSizeChanged(viewWidth: Int, viewHeight: Int) {
            val cropRect = cropViewModel.get().crop?.cropRect
            if (cropViewModel.get().isInCropMode.not() && cropRect != null) {
                if (cropRect.width() != viewWidth || cropRect.height() != viewHeight) {
                    applyCrop(cropRect)
                } else {
                    updateVideoRatio(viewWidth, viewHeight)
                }
            } else {
                updateVideoRatio(viewWidth, viewHeight)
            }
        }
    }

    /**
     * Same pattern as bindCaptionMode, for the crop view: it holds the player only while crop mode
     * is active.
     */
    private fun bindCropMode(holder: StudioVideoContentViewHolder) {
        addDisposable(contentStateViewModel.get()
            .statusChanges
            .filter { it }
            .switchMap {
                cropViewModel.get().cropModeChanges
            }.subscribe { modeActive ->
                if (modeActive) {
                    player.attach(holder.playerVideoCrop)
                } else {
                    player.detach(holder.playerVideoCrop)
                }
            })
    }

    /**
     * combineLatest emits only after both mode streams have emitted once. With crop true and
     * caption false the result is true, so the normal view gives up the player and only the
     * editing view renders.
     */
    private fun bindEditMode(holder: StudioVideoContentViewHolder) {
        val editModeChanges = Observable.combineLatest(
            cropViewModel.get().cropModeChanges,
            captionViewModel.get().captionModeChanges,
            BiFunction<Boolean, Boolean, Boolean> { cropModeActive, captionModeActive ->
                cropModeActive || captionModeActive
            }
        )
        addDisposable(
            contentStateViewModel.get()
                .statusChanges
                .filter { it }
                .switchMap {
                    editModeChanges
                }.subscribe { inEditMode ->
                    if (inEditMode) {
                        player.detach(holder.playerVideoContent)
                    } else {
                        player.attach(holder.playerVideoContent)
                    }
                })
    }

    /**
     * Polls every 16 ms on the main thread. With start 2000 and end 8000, position 5000 is
     * published as is, while 8016 becomes TrimTime(2000, true) and bindTrimState seeks back. If
     * both bounds are still -1, the value is TrimTime(-1, true), which bindTrimState filters out.
     */
    private fun startPositionTimer() {
        stopPositionTimer()

        positionTimer = Observable.interval(16, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val startTime = trimViewModel.get().start.timeMillis
                val endTime = trimViewModel.get().end.timeMillis
                val currentTime = player.position

                if (currentTime in startTime..endTime) {
                    TrimTime(currentTime)
                } else {
                    TrimTime(trimViewModel.get().start.timeMillis, true)
                }
            }
            .subscribe { trimTime ->
                trimViewModel.get().current = trimTime
            }
    }

    /**
     * Clearing the field lets startPositionTimer and pause start from no timer.
     */
    private fun stopPositionTimer() {
        positionTimer.safeDispose()
        positionTimer = null
    }

    /**
     * Does nothing unless the player is ready and playing. The timer stops with playback, so the
     * current trim time freezes at the paused spot.
     */
    private fun pause() {
        if (player.isPlaying && player.isReady) {
            player.pause()
            stopPositionTimer()
        }
    }

    /**
     * Does nothing until the player is ready. This is why onReady calls resume itself, since
     * earlier resume calls were ignored.
     */
    private fun resume() {
        if (player.isPlaying.not() && player.isReady) {
            player.resume()
            startPositionTimer()
        }
    }

    /**
     * Every true content status reads the video size again on the io scheduler, and switchMap
     * cancels an unfinished read. The progress dialog is shown on subscribe and hidden on a result
     * or an error.
     */
    private fun loadVideoSource(uri: Uri) {
        addDisposable(contentStateViewModel.get()
            .statusChanges
            .filter { it }
            .doOnSubscribe {
                progressDialogController.show(true)
            }
            .switchMap { getVideoSizePx(context, uri).subscribeOn(Schedulers.io()) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { progressDialogController.hide(true) }
            .doOnError { progressDialogController.hide(true) }
            .subscribe({ videoSize ->
                    sourceViewModel.get().currentSource = VideoSource(uri = uri, size = videoSize)
                    // The stored size is what applyCrop later uses to scale the crop, so it is set
                    // before the player is prepared.
                    player.preparePlayer(ExoPlayerCommon.createOnlyFileSource(uri))
                }, {
                    // On failure the player is destroyed, a file error is reported to the user,
                    // and the screen navigates back.
                    player.destroy()

                    val exception = StudioException(context.getString(R.string.studio_file_error))
                    errorConsumer.accept(exception)
                    backInteractions.back()
                }
            )
        )
    }

    /**
     * Dragging the position marker or a range handle pauses playback. Releasing it resumes, unless
     * the user has paused explicitly.
     */
    private val trimSelectionListener = object : VideoTrimmerView.OnSelectionChangedListener {
        override fun onCurrentPositionSelectStart() {
            pause()
        }

        override fun onSelectRangeStart() {
            pause()
        }

        override fun onCurrentPositionSelectEnd(currentMillis: Long) {
            if (pauseViewModel.get().isPaused) return
            resume()
        }

        override fun onSelectRangeEnd(startMillis: Long, endMillis: Long, barSide: BarSide) {
            if (pauseViewModel.get().isPaused) return
            resume()
        }
    }

    /**
     * The listener is set before any source is prepared, so the first onReady and onSizeChanged
     * calls are not missed.
     */
    private fun createPlayer() {
        player = playerFactory.createPlayer(0).apply { setPlayerListener(playerListener) }
    }

    /**
     * Draws on the caption surface in caption mode, otherwise on the content surface. It needs a
     * TextureView because only that supports setTransform. It returns without drawing if there is
     * no source or size, and a null rect means the full frame.
     */
    private fun applyCrop(inputCropRect: Rect?) {
        val surfaceView = if (captionViewModel.get().isInCaptionMode) {
            viewHolder.playerVideoCaption.videoSurfaceView
        } else {
            viewHolder.playerVideoContent.videoSurfaceView
        } as? TextureView

        if (surfaceView == null) {
            Assert.fail("Can't apply video crop without TextureView")
            return
        }

        val source = sourceViewModel.get().currentSource as VideoSource? ?: return
        val initialVideoSize = source.size ?: return

        val cropRect = inputCropRect ?: Rect(0, 0, initialVideoSize.width, initialVideoSize.height)

        val cropWidth = cropRect.width()
        val cropHeight = cropRect.height()

        // The ratio is changed first and the transform is posted, so the runnable reads the
        // surface size after the new layout.
        updateVideoRatio(cropWidth, cropHeight)

        val runnable = Runnable {
            // Example: a 1000x1000 video with Rect(250, 0, 750, 1000) gives a crop width of 500,
            // so widthRatio is 2 and heightRatio is 1. On a 500x1000 surface, viewWidthRatio is
            // 0.5.
            val widthRatio = initialVideoSize.width.toFloat() / cropWidth.toFloat()
            val heightRatio = initialVideoSize.height.toFloat() / cropHeight.toFloat()
            val viewWidthRatio = surfaceView.width.toFloat() / initialVideoSize.width.toFloat()
            val viewHeightRatio = surfaceView.height.toFloat() / initialVideoSize.height.toFloat()

            val matrix = Matrix()
            // Translation runs before scaling about the origin. In the example, video x 250 lands
            // at view x 125, is shifted to 0 and scaled to 0, while x 750 goes 375, then 250, then
            // 500, filling the view.
            matrix.postTranslate(-cropRect.left * viewWidthRatio, -cropRect.top * viewHeightRatio)
            matrix.postScale(widthRatio, heightRatio)
            surfaceView.setTransform(matrix)
            pendingCropRunnable = null
        }
        // Stored before posting, so a detach before the next frame can still remove it.
        pendingCropRunnable = runnable
        surfaceView.post(runnable)
    }

    /**
     * The error consumer is attached before the view presenter and detached after it, so it is
     * attached for the whole time the presenter is.
     */
    override fun attach(fragment: Fragment, view: View, args: Bundle) {
        errorConsumer.attach(fragment)
        super.attach(view, args)
    }

    override fun detach() {
        super.detach()
        errorConsumer.detach()
    }

    /**
     * Delegates the root view and content stub to the default holder and adds lazy lookups of the
     * trimmer and the three player views.
     */
    class StudioVideoContentViewHolder(view: View) : DisposableViewStubContentHolder {
        private val contentHolder = DefaultDisposableViewStubContentHolder(view)

        override val view: View
            get() = contentHolder.view
        override val vsContent: ViewStub
            get() = contentHolder.vsContent

        val videoTrimmerView by bindView<VideoTrimmerView>(R.id.videoTrimmerView)
        val playerVideoContent by bindView<PlayerView>(R.id.playerVideoContent)
        val playerVideoCaption by bindView<PlayerView>(R.id.playerVideoCaption)
        val playerVideoCrop by bindView<PlayerView>(R.id.playerVideoCrop)

        /**
         * Removes the trimmer listeners, including trimSelectionListener, so drags no longer reach
         * this presenter.
         */
        override fun dispose() {
            videoTrimmerView.clearOnSelectedRangeChangedListeners()
        }
    }
}
