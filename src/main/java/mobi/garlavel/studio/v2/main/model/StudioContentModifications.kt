package mobi.garlavel.studio.v2.main.model

import android.graphics.Bitmap
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCaption
import mobi.garlavel.studio.v2.editing.viewmodel.StudioCrop
import mobi.garlavel.studio.v2.editing.viewmodel.StudioTrim

/**
 * The edits made on the editing screen, with the caption drawn as a bitmap at Next-tap time.
 */
class StudioContentModifications(
    val caption: StudioCaption?,
    val captionBitmap: Bitmap?,
    val crop: StudioCrop?,
    val trim: StudioTrim?,
    val mute: Boolean
)
