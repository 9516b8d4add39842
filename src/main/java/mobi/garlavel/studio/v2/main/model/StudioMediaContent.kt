package mobi.garlavel.studio.v2.main.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrim

/**
 * A picked piece of media on its way through the studio: where it came from (source: "photos",
 * "url", "share"), and the edits applied to it so far. The thumbnail is the media itself unless
 * preparation sets another one.
 */
@Parcelize
data class StudioMediaContent(
    val id: String,
    val uri: Uri,
    val mimeType: String,
    val source: String = "photos",
    val presignedUrl: String? = null,
    val thumbUri: Uri = uri,
    val sourceContentId: String? = null,
    val caption: StudioCaption? = null,
    val crop: StudioCrop? = null,
    val trim: StudioTrim? = null,
    val mute: Boolean = false
) : Parcelable {

    val isCaptionApplied: Boolean
        get() = !caption?.text.isNullOrEmpty()

    val isCropApplied: Boolean
        get() = crop != null

    val isTrimApplied: Boolean
        get() = trim != null

    val isMuteApplied: Boolean
        get() = mute
}
