@file:JvmName("FileExtensions")

package mobi.garlavel.storage

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import co.`milavia`.bricks.extras.utils.CacheDirProvider
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * Returned by getFileSize when the provider gives no cursor, no row or no size column.
 */
const val FILE_SIZE_UNDEFINED = -1L

/**
 * A random UUID name is used when the query returns a null cursor, no row or no name column.
 */
private fun Context.queryDisplayName(uri: Uri, defaultFileName: String = UUID.randomUUID()
		.toString()): String {
    contentResolver.query(uri, null, null, null, null)?.let {
        it.use { cursor ->
            val columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex >= 0 && cursor.moveToFirst()) {
                return cursor.getString(columnIndex)
            }
        }
    }
    return defaultFileName
}

/**
 * Copies the content into the external cache directory. A file with the same name there is
 * overwritten, and the stream from the resolver must be non-null.
 */
fun Context.copyContentFromUriToTempFile(uri: Uri): File {
    val fileName = queryDisplayName(uri)
    // keep only the last path segment so the provided name cannot leave the cache directory
    val file = File(CacheDirProvider.getExternalCacheDir(), File(fileName).name)
    contentResolver.openInputStream(uri).use { inputStream ->
        file.outputStream().use { fileOut ->
            inputStream!!.copyTo(fileOut)
        }
    }
    return file
}

fun Context.getFileSize(uri: Uri) : Long {
    contentResolver.query(uri, null, null, null, null)?.let {
        it.use { cursor ->
            val columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            if (columnIndex >= 0 && cursor.moveToFirst()) {
                return cursor.getLong(columnIndex)
            }
        }
    }
    return FILE_SIZE_UNDEFINED
}

/**
 * The block receives null if the resolver opens no stream. A non-null stream is closed after the
 * block returns.
 */
inline fun Context.withInputStream(uri: Uri, block: (InputStream?)-> Unit) {
    val inputStream = contentResolver.openInputStream(uri)
    inputStream.use(block)
}

fun Context.getMimeType(uri: Uri) : String? {
    return contentResolver.getType(uri)
}
