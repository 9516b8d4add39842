/*
 * Lists the states an upload can report, each tied to a content id: none yet, uploading with a
 * thumbnail URI, success with an optional bitmap, or error.
 */
package mobi.garlavel.common.mobi.garlavel.content

import android.graphics.Bitmap
import android.net.Uri

sealed class ContentUploadingStatus {
    class Uploading(val contentId: String, val thumbUri: Uri?) : ContentUploadingStatus()
    class Success(val contentId: String, val thumb: Bitmap?) : ContentUploadingStatus()
    class Error(val contentId: String) : ContentUploadingStatus()
    object None : ContentUploadingStatus()
}
