/*
 * Stores content through MediaStore: each create call inserts a pending row into a collection on
 * the primary external volume, streams the Copier's bytes into it and then clears the pending flag
 * so the entry becomes visible. Image and video calls pick both the collection and the
 * RELATIVE_PATH from the same Downloads check, so the row's folder matches its collection. When
 * writing fails, writeToUri deletes the inserted row and rethrows. Each create method throws
 * IllegalStateException when insert returns null. Reading a path back goes through the DATA
 * column, while getPicturesDirectory returns the app-specific Pictures folder instead.
 */
package mobi.garlavel.storage

import android.annotation.TargetApi
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns.DISPLAY_NAME
import android.provider.MediaStore.MediaColumns.IS_PENDING
import android.provider.MediaStore.MediaColumns.RELATIVE_PATH
import android.provider.MediaStore.VOLUME_EXTERNAL_PRIMARY
import co.`milavia`.bricks.utils.SdkUtil
import mobi.garlavel.config.Config
import mobi.garlavel.util.kotlin.fastLazy
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

@TargetApi(Build.VERSION_CODES.Q)
class ModernFilesManipulator @Inject constructor(
    private val context: Context,
    private val config: Config
) : FilesManipulator {

    private val contentResolver = context.contentResolver

    private val picturesSubfolder: String = config.picturesSubfolder

    /**
     * True only when config asks for Downloads and SdkUtil.isSdkVersion(Q) reports false;
     * evaluated once, on the first shouldSaveToDownloads call, and cached after that.
     */
    private val useDownloadsLazy: Lazy<Boolean> = fastLazy {
        config.isNeedSaveToDownloads && !SdkUtil.isSdkVersion(Build.VERSION_CODES.Q)
    }

    /**
     * Inserts into the generic Files collection with only a display name and the pending flag, so
     * no RELATIVE_PATH is set for these entries.
     */
    override fun createFile(fileName: String, copy: Copier): Uri =
        contentResolver.insert(MediaStore.Files.getContentUri(VOLUME_EXTERNAL_PRIMARY), buildPendingValues(fileName))
            ?.also { uri -> writeToUri(uri, copy) }
            ?: throw IllegalStateException("New image file insert error")

    override fun createImageFile(fileName: String, copy: Copier, isDownloading: Boolean): Uri {
        // The Downloads collection is used only for downloads when shouldSaveToDownloads is true;
        // buildImageValues repeats this same test to choose a matching folder.
        val uri = if (isDownloading && shouldSaveToDownloads()) {
            getDownloadsExternalContentUri()
        } else {
            getImagesExternalContentUri()
        }
        return contentResolver.insert(uri, buildImageValues(fileName, isDownloading))
            ?.also { uri -> writeToUri(uri, copy) }
            ?: throw IllegalStateException("New image file insert error")
    }

    override fun createVideoFile(fileName: String, copy: Copier): Uri {
        // Unlike images there is no isDownloading flag here: every video goes to Downloads
        // whenever shouldSaveToDownloads is true.
        val uri = if (shouldSaveToDownloads()) {
            getDownloadsExternalContentUri()
        } else {
            getVideoExternalContentUri()
        }
        return contentResolver.insert(uri, buildVideoValues(fileName))
            ?.also { uri -> writeToUri(uri, copy) }
            ?: throw IllegalStateException("New video file insert error")
    }

    override fun deleteFile(uri: Uri) {
        contentResolver.delete(uri, null, null)
    }

    /**
     * Queries only the DATA column for this URI and reads the value from the first row of the
     * cursor.
     */
    override fun getRealPath(uri: Uri): String {
        val projection: Array<String> = arrayOf(MediaStore.Images.ImageColumns.DATA)
        var realPath: String? = null
        contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            realPath = cursor.getString(columnIndex)
        }
        return realPath!!
    }

    override fun getPicturesDirectory(): File? =
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    private fun shouldSaveToDownloads() = useDownloadsLazy.value

    private fun getDownloadsExternalContentUri() =
        MediaStore.Downloads.getContentUri(VOLUME_EXTERNAL_PRIMARY)

    private fun getImagesExternalContentUri() =
        MediaStore.Images.Media.getContentUri(VOLUME_EXTERNAL_PRIMARY)

    private fun getVideoExternalContentUri() =
        MediaStore.Video.Media.getContentUri(VOLUME_EXTERNAL_PRIMARY)

    private fun buildPendingValues(fileName: String): ContentValues =
        createValues(fileName)

    /**
     * For example, with picturesSubfolder "Album" the path is "Pictures/Album", or
     * "Download/Album" when a download goes to Downloads.
     */
    private fun buildImageValues(fileName: String, isDownloading: Boolean): ContentValues =
        createValues(
            fileName,
            RELATIVE_PATH to if (isDownloading && shouldSaveToDownloads()) {
                Environment.DIRECTORY_DOWNLOADS + File.separator + picturesSubfolder
            } else {
                Environment.DIRECTORY_PICTURES + File.separator + picturesSubfolder
            }
        )

    private fun buildVideoValues(fileName: String): ContentValues =
        createValues(
            fileName,
            RELATIVE_PATH to if (shouldSaveToDownloads()) {
                Environment.DIRECTORY_DOWNLOADS + File.separator + picturesSubfolder
            } else {
                Environment.DIRECTORY_MOVIES + File.separator + picturesSubfolder
            }
        )

    private fun buildPublishedValues(): ContentValues =
        ContentValues().apply {
            put(IS_PENDING, FILE_WRITING_DONE)
        }

    // Values for a new entry that stays pending until its content is written
    private fun createValues(displayName: String, vararg pairs: Pair<String, String>) =
        ContentValues().apply {
            put(DISPLAY_NAME, displayName)
            put(IS_PENDING, FILE_WRITING_IN_PENDING)
            // Extra pairs are put last, so one whose key is DISPLAY_NAME or IS_PENDING would
            // replace the defaults set above.
            pairs.forEach { (key: String, value: String) -> put(key, value) }
        }

    /**
     * Writes through a file descriptor opened in write mode, then sets IS_PENDING to 0; any
     * Throwable from opening, copying or the update makes it delete the inserted row before
     * rethrowing to the create method that called it.
     */
    private fun writeToUri(imageUri: Uri, copy: Copier) {
        try {
            // Write to file descriptor
            contentResolver.openFileDescriptor(imageUri, FILE_WRITE_MODE)?.use { parcelFileDescriptor ->
                copy.copyTo(FileOutputStream(parcelFileDescriptor.fileDescriptor))
            } ?: throw IllegalStateException("Got nullable file descriptor")

            // Now that we're finished, release the "pending" status, and allow other apps to view the image
            contentResolver.update(imageUri, buildPublishedValues(), null, null)
        } catch (t: Throwable) {
            deleteFile(uri = imageUri)
            throw t
        }
    }

    private companion object {
        const val FILE_WRITE_MODE = "w"
        const val FILE_WRITING_DONE = 0
        const val FILE_WRITING_IN_PENDING = 1
    }
}
