/*
 * Creates configured ExoPlayer instances wrapped in ExoPlayerFacade. Each call builds a fresh
 * adaptive track selector and a renderers factory whose video renderer forces the output-surface
 * workaround on a fixed set of product names. It also builds a bandwidth meter seeded with the
 * initial bitrate from StreamingProcessor, then sets the repeat mode. The factory holds only
 * injected collaborators and constant thresholds, so players share no state through it beyond
 * those objects.
 */
package mobi.garlavel.gallery.items.exoplayer

import android.content.Context
import android.os.Build
import android.os.Handler
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.gallery.cache.StreamingProcessor

@Singleton
class ExoPlayerFactory @Inject constructor(
        private val context: Context,
        private val exoPlayerAnalyticsTrackerImpl: RenderAnalyticsTrackerImpl,
        private val streamingProcessor: StreamingProcessor
) {
    companion object {
        /**
         * Each threshold is three seconds converted to int milliseconds, so 3 s becomes 3000 ms
         * for the adaptive selector's buffered-duration limits.
         */
        private val minDurationForQualityIncreaseMs: Int = TimeUnit.SECONDS.toMillis(3).toInt()
        private val maxDurationForQualityDecreaseMs: Int = TimeUnit.SECONDS.toMillis(3).toInt()
        private val minDurationToRetainAfterDiscardMs: Int = TimeUnit.SECONDS.toMillis(3).toInt()
    }

    @JvmOverloads
    fun createPlayer(repeat: Int = Player.REPEAT_MODE_ALL, detachSurfaceTimeout: Long = 2000): ExoPlayerFacade {
        // 0.7 is the bandwidth fraction the adaptive selection uses, so a measured 10 Mbit/s lets
        // it choose tracks up to about 7 Mbit/s.
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(
                minDurationForQualityIncreaseMs,
                maxDurationForQualityDecreaseMs,
                minDurationToRetainAfterDiscardMs,
                0.7f
        )
        val trackSelector = DefaultTrackSelector(context, videoTrackSelectionFactory)
        val renderersFactory = createRenderersFactory()
        val exoPlayer = SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setDetachSurfaceTimeoutMs(detachSurfaceTimeout)
                .setBandwidthMeter(DefaultBandwidthMeter.Builder(context).setInitialBitrateEstimate(streamingProcessor.getInitialBitrate()).build())
                .build()
        exoPlayer.repeatMode = repeat
        // The facade receives the analytics tracker and the streaming processor together with the
        // player.
        return ExoPlayerFacade(exoPlayer, exoPlayerAnalyticsTrackerImpl, streamingProcessor)
    }

    private fun createRenderersFactory(): RenderersFactory {
        val renderersFactory: DefaultRenderersFactory = RenderersFactoryWithVideoCodecWorkaround(context)
        // Extension renderers are turned off, so only the platform MediaCodec renderers are built.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
        return renderersFactory
    }

    /**
     * Lets the default factory build its video renderers, then replaces the
     * MediaCodecVideoRenderer among them with CodecWorkaroundVideoRenderer. The replacement is
     * built from the same selector, handler, listener and joining time, and it keeps its place in
     * the list.
     */
    private class RenderersFactoryWithVideoCodecWorkaround(context: Context) : DefaultRenderersFactory(context) {

        override fun buildVideoRenderers(
                context: Context,
                extensionRendererMode: Int,
                mediaCodecSelector: MediaCodecSelector,
                enableDecoderFallback: Boolean,
                eventHandler: Handler,
                eventListener: VideoRendererEventListener,
                allowedVideoJoiningTimeMs: Long,
                out: ArrayList<Renderer>
        ) {
            super.buildVideoRenderers(context, extensionRendererMode, mediaCodecSelector, enableDecoderFallback, eventHandler, eventListener, allowedVideoJoiningTimeMs, out)
            // Only the first MediaCodecVideoRenderer in out is replaced, so renderers at other
            // positions stay as the default factory built them.
            val defaultRendererIndex = out.indexOfFirst { it is MediaCodecVideoRenderer }
            out[defaultRendererIndex] = CodecWorkaroundVideoRenderer(
                    context,
                    mediaCodecSelector,
                    allowedVideoJoiningTimeMs,
                    eventHandler,
                    eventListener,
                    MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY
            )
        }
    }

    /**
     * Behaves like MediaCodecVideoRenderer except for the output-surface workaround decision
     * below.
     */
    private class CodecWorkaroundVideoRenderer(
            context: Context, mediaCodecSelector: MediaCodecSelector,
            allowedJoiningTimeMs: Long,
            eventHandler: Handler?,
            eventListener: VideoRendererEventListener?,
            maxDroppedFramesToNotify: Int
    ) : MediaCodecVideoRenderer(
            context,
            mediaCodecSelector,
            allowedJoiningTimeMs,
            eventHandler,
            eventListener,
            maxDroppedFramesToNotify
    ) {

        // Devices whose decoders additionally need the output surface workaround
        override fun codecNeedsSetOutputSurfaceWorkaround(name: String): Boolean {
            // Each case needs one exact SDK level together with one exact Build.PRODUCT value. For
            // example, a product listed for O_MR1 that runs any other level falls through to the
            // library's own decision for the codec name.
            return when {
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P && Build.PRODUCT == "aljeter" -> true
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && Build.PRODUCT == "montana" -> true
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && Build.PRODUCT == "cv1s" -> true
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 && Build.PRODUCT == "cedric" -> true
                Build.VERSION.SDK_INT == Build.VERSION_CODES.O && Build.PRODUCT == "nora_8917" -> true
                else -> super.codecNeedsSetOutputSurfaceWorkaround(name)
            }
        }
    }
}
