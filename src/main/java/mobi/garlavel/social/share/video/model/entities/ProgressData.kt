package mobi.garlavel.social.share.video.model.entities

import android.net.Uri

/**
 * The state of saving one content to the device: where it stands, where the file went, and
 * whether it finished or failed.
 */
interface ProgressData {
    val contentId: String
    val contentPath: Uri
    val isComplete: Boolean
    val error: Throwable?
}
