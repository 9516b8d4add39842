/*
 * Drives a video trimming screen. On attach it opens the media URI in a MediaMetadataRetriever on
 * an IO thread, then sets up the VideoTrimmerView with the duration and the trim limits. It then
 * extracts a strip of thumbnail frames in parallel and hands them to the view. Handle and playhead
 * drags are written into StudioTrimViewModel as TrimTime values, and changes to the view model's
 * current position are pushed back into the view. contentReady is set true only once frames are
 * shown, and set false on detach or on error.
 */
package mobi.garlavel.studio.v2.editing.presenter

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Size
import android.view.View
import android.widget.TextView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.videotrimmer.VideoTrimmerView
import co.`milavia`.videotrimmer.data.BarSide
import dagger.Lazy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.roundToInt
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.studio.v2.editing.StudioEditingFragment
import mobi.garlavel.studio.v2.editing.viewmodel.StudioContentStateViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrimViewModel
import mobi.garlavel.studio.v2.editing.viewmodel.TrimTime
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.util.rx.media.getVideoDurationMillis
import mobi.garlavel.util.rx.media.getVideoSizePx

class StudioTrimPresenter
@Inject constructor(
    private val context: Context,
    private val studioContentStateViewModel: Lazy<StudioContentStateViewModel>,
    private val studioTrimViewModel: Lazy<StudioTrimViewModel>,
    private val appFeaturesHelper: GarlaVelAppFeaturesHelper
) : DefaultViewPresenter<StudioTrimPresenter.StudioTrimViewHolder>(), StudioEditingModePresenter {

    // Each access goes through the dagger Lazy, which resolves the view model on first use and
    // returns that same instance afterwards.
    private val contentStateViewModel: StudioContentStateViewModel
        get() = studioContentStateViewModel.get()

    private val trimViewModel: StudioTrimViewModel
        get() = studioTrimViewModel.get()

    // Both point events and range events write into the trim view model. Range events store start
    // and end with the default TrimTime flag, while every current position is built with
    // invalidate = true.
    private val selectionChangedListener = object : VideoTrimmerView.OnSelectionChangedListener {

        override fun onCurrentPositionSelected(currentMillis: Long) {
            val currentTime = TrimTime(currentMillis, invalidate = true)
            trimViewModel.current = currentTime
        }

        override fun onCurrentPositionSelectEnd(currentMillis: Long) {
            val currentTime = TrimTime(currentMillis, invalidate = true)
            trimViewModel.current = currentTime
        }

        override fun onSelectRangeEnd(startMillis: Long, endMillis: Long, side: BarSide) {
            handleSelection(startMillis, endMillis, side)
        }

        override fun onSelectRange(startMillis: Long, endMillis: Long, side: BarSide) {
            handleSelection(startMillis, endMillis, side)
        }

        // The playhead follows whichever bar is being dragged. Dragging END moves current to
        // endMillis, and dragging START moves it to startMillis. Start and end are assigned before
        // current.
        private fun handleSelection(startMillis: Long, endMillis: Long, side: BarSide) {
            val currentTime = when (side) {
                BarSide.END -> TrimTime(endMillis, invalidate = true)
                BarSide.START -> TrimTime(startMillis, invalidate = true)
            }

            trimViewModel.run {
                start = TrimTime(startMillis)
                end = TrimTime(endMillis)
                current = currentTime
            }
        }
    }

    // getFrameAtTime takes its time in microseconds. A null frame throws IllegalStateException,
    // which fails the whole frame stream.
    @WorkerThread
    private fun extractScaledFrame(retriever: MediaMetadataRetriever, frameTimestamp: Long, height: Int): Bitmap {
        return retriever.getFrameAtTime(frameTimestamp)
            ?.scaleBitmap(height) ?: error("No frames")
    }

    @WorkerThread
    private fun getFrameTimestamps(
        retriever: MediaMetadataRetriever,
        slidingWindowWidth: Int,
        slidingWindowHeight: Int
    ): Observable<List<Long>> {
        // The frame count is the window width divided by one thumbnail's width at window height.
        // For example, a 300x50 window and a 1920x1080 video give floor(324000 / 96000) = 3
        // frames. A 9000 ms video then gives 3000 ms per frame.
        fun computeTimestamps(videoParams: VideoParams): List<Long> {
            val frameWidth = videoParams.size.width
            val frameHeight = videoParams.size.height
            val totalVideoDuration = videoParams.durationMillis

            // Number of frames that fit into the sliding window at the video's aspect ratio
            val visibleFramesPerWindow =
                floor(slidingWindowWidth.toDouble() * frameHeight / (slidingWindowHeight.toDouble() * frameWidth)).toInt()

            val durationPerFrameMillis = totalVideoDuration / visibleFramesPerWindow

            // The range ends at the last frame's start, so it yields exactly
            // visibleFramesPerWindow values. In the example these are 0, 3000 and 6000 ms, which
            // become 0, 3000000 and 6000000 microseconds.
            return (0..(durationPerFrameMillis * (visibleFramesPerWindow - 1)) step durationPerFrameMillis)
                .mapTo(ArrayList(visibleFramesPerWindow)) { timestampMillis ->
                    TimeUnit.MILLISECONDS.toMicros(timestampMillis)
                }
        }

        // combineLatest waits until both size and duration have been emitted. switchMap then
        // recomputes the timestamps and drops any earlier computation if new parameters arrive.
        return Observable.combineLatest(
            getVideoSizePx(retriever),
            getVideoDurationMillis(retriever)
        ) { sizePx, totalVideoDuration ->
            VideoParams(size = sizePx, durationMillis = totalVideoDuration)
        }.switchMap { videoParams ->
            Observable.fromCallable {
                computeTimestamps(videoParams)
            }
        }
    }

    @WorkerThread
    private fun getFrames(
        retriever: MediaMetadataRetriever,
        slidingWindowWidth: Int,
        slidingWindowHeight: Int
    ): Observable<List<Bitmap>> {
        // Frames are decoded concurrently on the IO scheduler, so the parallel rails finish out of
        // order. Pairing each bitmap with its timestamp lets toSortedList restore chronological
        // order before the timestamps are stripped.
        fun extractFramesParallel(retriever: MediaMetadataRetriever, timestamps: List<Long>, height: Int): Observable<List<Bitmap>> {
            return Flowable.fromIterable(timestamps)
                .parallel()
                .runOn(Schedulers.io())
                .map { timestampMicros -> timestampMicros to extractScaledFrame(retriever, timestampMicros, height) }
                .toSortedList { lastFrame, currentFrame -> lastFrame.first.compareTo(currentFrame.first) }
                .map { it.map { (_, frame) -> frame } }
                .toObservable()
        }

        return getFrameTimestamps(retriever, slidingWindowWidth, slidingWindowHeight)
            .switchMap { timestamps ->
                extractFramesParallel(retriever, timestamps, slidingWindowHeight)
            }
    }

    // The Observable emits only after initTrimmer finishes configuring the view. This lets
    // bindVideo chain frame extraction after setup.
    @MainThread
    private fun createTrimmerObservable(holder: StudioTrimViewHolder, retriever: MediaMetadataRetriever) =
        Observable.create<Unit> { initTrimmer(retriever, holder, emitter = it) }

    private fun initTrimmer(retriever: MediaMetadataRetriever, holder: StudioTrimViewHolder, emitter: ObservableEmitter<Unit>) {
        // The duration comes from the metadata string in milliseconds. Because this runs inside
        // Observable.create, a missing or non-numeric value becomes an onError instead of a crash.
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        val trimSettings = appFeaturesHelper.studioFeature
        val maxVideoTrimDurationMillis = trimSettings.maxVideoTrimDurationMillis
        val minVideoTrimDurationMillis = trimSettings.minVideoTrimDurationMillis

        // -1 marks an unset time. Only unset values get defaults, so a selection already held in
        // the view model survives a re-attach. For example, a 90000 ms video with a 60000 ms
        // maximum starts with end = 60000.
        if (trimViewModel.start.timeMillis == -1L) {
            trimViewModel.start = TrimTime(timeMillis = 0L)
        }
        if (trimViewModel.end.timeMillis == -1L) {
            trimViewModel.end = TrimTime(timeMillis = min(duration, maxVideoTrimDurationMillis))
        }
        if (trimViewModel.current.timeMillis == -1L) {
            trimViewModel.current = TrimTime(timeMillis = 0L)
        }

        with(holder) {
            // The notice appears only when the video is longer than the allowed trim. INVISIBLE
            // keeps the text view's layout space, so the trimmer does not shift.
            if (maxVideoTrimDurationMillis < duration) {
                tvMaxDurationDescription.run {

                    val message = context.getString(R.string.studio_meme_editor_video_maxlength)

                    // The maximum is shown in whole seconds, so 60000 ms is shown as 60.
                    text = message.format(TimeUnit.MILLISECONDS.toSeconds(maxVideoTrimDurationMillis))
                    visibility = View.VISIBLE
                }
            } else {
                tvMaxDurationDescription.visibility = View.INVISIBLE
            }

            videoTrimmerView.apply {
                setVideoDuration(duration)
                setMaxDuration(maxVideoTrimDurationMillis)
                setMinDuration(minVideoTrimDurationMillis)
                setTrimmerPositionsMillis(
                    trimViewModel.start.timeMillis,
                    trimViewModel.end.timeMillis,
                    trimViewModel.current.timeMillis
                )
                show()
            }

            // Signal readiness once the trimmer view has been laid out
            videoTrimmerView.post { emitReady(emitter) }
        }
    }

    // Emitting a single Unit and then completing makes the downstream switchMap start frame
    // loading once per trimmer setup.
    private fun emitReady(emitter: ObservableEmitter<Unit>) {
        with(emitter) {
            onNext(Unit)
            onComplete()
        }
    }

    /**
     * Scale bitmap keeping aspect ratio
     */
    @WorkerThread
    private fun Bitmap.scaleBitmap(height: Int): Bitmap {
        val bitmapHeight = this.height
        val bitmapWidth = this.width

        // Bitmaps no taller than the target are returned unchanged, so frames are never upscaled.
        if (bitmapHeight <= height) {
            return this
        }

        // For example, a 1920x1080 frame scaled to height 50 gives a ratio of about 0.0463 and a
        // 89x50 bitmap. Passing false disables bilinear filtering.
        val scaleRatio = height / bitmapHeight.toFloat()

        return Bitmap.createScaledBitmap(
            this,
            (bitmapWidth * scaleRatio).roundToInt(),
            (bitmapHeight * scaleRatio).roundToInt(),
            false
        )
    }

    override fun createViewHolder(view: View) = StudioTrimViewHolder(view)

    override fun back() = false

    // Clearing the flag on detach means a later attach reports ready only after its own frames
    // load.
    override fun StudioTrimViewHolder.detachInternal() {
        contentStateViewModel.contentReady = false
    }

    override fun StudioTrimViewHolder.attachInternal(args: Bundle) {
        // The bundle must hold a StudioMediaContent under MEDIA_CONTENT_KEY, otherwise the cast
        // throws.
        val uri = (args[StudioEditingFragment.MEDIA_CONTENT_KEY] as StudioMediaContent).uri
        bindVideo(this, uri)
        bindCurrentPosition(this)
        attachSelectionListener(this)
    }

    private fun bindCurrentPosition(holder: StudioTrimViewHolder) {
        // Filtering out -1 keeps the unset marker from moving the trimmer's playhead.
        trimViewModel.currentChanges
            .map { it.timeMillis }
            .filter { it != -1L }
            .subscribe { currentPositionMillis -> holder.videoTrimmerView.setCurrentPositionMillis(currentPositionMillis) }
            .let(::addDisposable)
    }

    private fun attachSelectionListener(holder: StudioTrimViewHolder) {
        holder.videoTrimmerView.addOnSelectedRangeChangedListener(selectionChangedListener)
    }

    // The retriever is created per attach and shared by every stage below. It is released in
    // doFinally on completion, error or disposal.
    private fun bindVideo(holder: StudioTrimViewHolder, uri: Uri) {
        val retriever = MediaMetadataRetriever()

        // setDataSource runs on IO because opening the URI can block. The callable's Unit result
        // only serves as the trigger for the next stage.
        Observable.fromCallable { retriever.setDataSource(context, uri) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap {
                createTrimmerObservable(holder, retriever)
            }
            .switchMap {
                // The window size is read at this point, after the trimmer was configured and its
                // ready signal was posted. Extraction is moved back to IO because this switchMap
                // runs on the main thread.
                getFrames(retriever, holder.videoTrimmerView.slidingWindowWidth, holder.videoTrimmerView.slidingWindowHeight)
                    .subscribeOn(Schedulers.io())
            }
            .doFinally { retriever.release() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ frames ->
                with(holder.videoTrimmerView) {
                    setFrames(frames)
                    ViewUtils.setViewVisibility(this, true)
                    // contentReady becomes true only here, after the frames are set and the view
                    // is made visible.
                    contentStateViewModel.contentReady = true
                }
            }, {
                // Frames could not be loaded; content stays not ready.
                contentStateViewModel.contentReady = false
            })
            .let(::addDisposable)
    }

    companion object {
        const val URI = "uri"
    }

    // VideoParams bundles the video's pixel size and its duration in milliseconds for computing
    // the timestamps.
    private data class VideoParams(val size: Size, val durationMillis: Long)

    // The holder delegates its view to DefaultDisposableViewHolder. Its dispose removes the range
    // listeners, which include the selectionChangedListener added on attach.
    class StudioTrimViewHolder(view: View) : DisposableViewHolder {
        private val disposableHolder = DefaultDisposableViewHolder(view)

        override val view: View get() = disposableHolder.view

        val videoTrimmerView: VideoTrimmerView by bindView(R.id.videoTrimmerView)

        val tvMaxDurationDescription: TextView by bindView(R.id.tvMaxDurationDescription)

        override fun dispose() {
            videoTrimmerView.clearOnSelectedRangeChangedListeners()
        }
    }
}
