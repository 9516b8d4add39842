package mobi.garlavel.studio.v2.editing.viewmodel

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A caption over the content: its text, where it stands, its colours, and the selection and text
 * size of the edit field it was typed in. A null text size keeps the view's own size. The
 * caption picture is saved to captionUri when the content is prepared for publishing.
 */
@Parcelize
data class StudioCaption(
    val direction: StudioCaptionDirection = StudioCaptionDirection.TOP,
    val color: StudioCaptionColor = StudioCaptionColor.WHITE,
    val text: String = "",
    val selectionStart: Int = 0,
    val selectionEnd: Int = 0,
    val textSize: Float? = null,
    val captionUri: Uri? = null
) : Parcelable
