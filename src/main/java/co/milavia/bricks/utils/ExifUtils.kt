package co.`milavia`.bricks.utils

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface

object ExifUtils {

    /** The EXIF orientation of the image at [uri]; ORIENTATION_NORMAL when it has none or cannot be read. */
    @JvmStatic
    fun parse(context: Context, uri: Uri): Int =
        try {
            context.contentResolver.openInputStream(uri)?.use {
                ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            } ?: ExifInterface.ORIENTATION_NORMAL
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
}
