/*
 * Builds the storage grid's list from one media store query over the external files table, limited
 * to image and video rows and sorted by date added. Each row whose mime type the restrictions
 * controller accepts becomes a StorageMedia. Its content uri comes from the images or the videos
 * collection, depending on the row's media type.
 */
package mobi.garlavel.studio.v2.pick.storage.main.provider

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.studio.v2.main.controller.StudioRestrictionsController
import mobi.garlavel.studio.v2.pick.storage.main.model.StorageMedia

/**
 * Reads the pictures and videos of the device's media store, newest first, keeping the kinds the
 * studio can edit. The query runs on subscription, on the subscriber's thread.
 */
class StorageContentProvider @Inject constructor(
    private val context: Context,
    private val studioRestrictionsController: StudioRestrictionsController
) {

    /**
     * Each read makes a new Observable. Every subscription runs the query again and emits one full
     * list, or an error if the query throws.
     */
    val mediaList: Observable<List<StorageMedia>>
        get() = Observable.fromCallable { queryMedia() }

    private fun queryMedia(): List<StorageMedia> {
        // Only these columns are read, and each must exist, because getColumnIndexOrThrow below
        // throws for a missing one.
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DURATION
        )
        // The two placeholders take the image and video media type codes, so other files in the
        // table are left out.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)"
        val selectionArgs = arrayOf(
            MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(),
            MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()
        )
        val sortOrder = "${MediaStore.Files.FileColumns.DATE_ADDED} DESC"
        val result = ArrayList<StorageMedia>()
        // A null cursor skips the block and returns an empty list. use closes the cursor even if
        // reading throws.
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)
            val mediaTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DURATION)
            while (cursor.moveToNext()) {
                // Rows without a mime type are skipped first, then rows whose type the controller
                // does not report as crop-supported.
                val mimeType = cursor.getString(mimeTypeColumn) ?: continue
                if (!studioRestrictionsController.isCropSupported(mimeType)) continue
                val id = cursor.getLong(idColumn)
                // Video rows get a uri under the videos collection and all others under images.
                // For a video row with id 42, the uri is the video EXTERNAL_CONTENT_URI with /42
                // appended.
                val baseUri = if (cursor.getInt(mediaTypeColumn) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                // A missing folder name becomes an empty string, and the duration is taken as
                // stored in the row.
                result.add(
                    StorageMedia(
                        contentUri = ContentUris.withAppendedId(baseUri, id),
                        mimeType = mimeType,
                        folderId = cursor.getInt(bucketColumn),
                        folderName = cursor.getString(bucketNameColumn).orEmpty(),
                        durationMillis = cursor.getLong(durationColumn)
                    )
                )
            }
        }
        // The list keeps the query's order.
        return result
    }
}
