package mobi.garlavel.social.share.video.model.entities

import android.net.Uri

/**
 * Saving progress in bytes: [progress] of [max]. The path stays Uri.EMPTY until the file is
 * written.
 */
data class ContentSavingProgressData(
    override val contentId: String,
    var max: Int = 0,
    var progress: Int = 0,
    override val contentPath: Uri = Uri.EMPTY,
    override val isComplete: Boolean = false,
    override val error: Throwable? = null
) : ProgressData
