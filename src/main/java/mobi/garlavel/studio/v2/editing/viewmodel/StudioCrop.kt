package mobi.garlavel.studio.v2.editing.viewmodel

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The crop chosen in the CropView: the kept area and its reverse (the margins cut off each side).
 */
@Parcelize
data class StudioCrop(
    val cropRect: Rect,
    val reverseCropRect: Rect
) : Parcelable
