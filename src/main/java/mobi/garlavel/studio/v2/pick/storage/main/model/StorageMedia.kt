package mobi.garlavel.studio.v2.pick.storage.main.model

import android.net.Uri
import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils

/**
 * A picture or video found on the device, with the folder (bucket) it lies in and that folder's
 * name. The duration is 0 for pictures.
 */
data class StorageMedia(
    val contentUri: Uri,
    val mimeType: String,
    val folderId: Int,
    val folderName: String,
    val durationMillis: Long = 0L
) {
    val isVideo: Boolean
        get() = MimeTypeUtils.isVideo(mimeType)

    val isGif: Boolean
        get() = MimeTypeUtils.isGif(mimeType)
}
