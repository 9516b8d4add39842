package mobi.garlavel.util

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.FileDataSource

object ExoPlayerCommon {

    /**
     * Plays a content:// (or file) uri through the context's content resolver.
     */
    @JvmStatic
    fun createContentUriSource(context: Context, uri: Uri): MediaSource =
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri(uri))

    /**
     * Plays a local file; any other uri fails to load.
     */
    @JvmStatic
    fun createOnlyFileSource(uri: Uri): MediaSource =
        ProgressiveMediaSource.Factory(FileDataSource.Factory())
            .createMediaSource(MediaItem.fromUri(uri))
}
