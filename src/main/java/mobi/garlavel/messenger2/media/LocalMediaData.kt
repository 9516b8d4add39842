package mobi.garlavel.messenger2.media

import android.net.Uri

/**
 * A picture or video picked on the device to be sent to a chat: its uri and its size in pixels.
 */
data class LocalMediaData(
    val uri: Uri,
    val width: Int,
    val height: Int
)
