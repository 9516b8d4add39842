package co.`milavia`.bricks.extras.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import co.`milavia`.bricks.extras.utils.uri.ContentUriResolver
import co.`milavia`.bricks.extras.utils.uri.DownloadsDocumentUriResolver
import co.`milavia`.bricks.extras.utils.uri.ExternalStorageDocumentUriResolver
import co.`milavia`.bricks.extras.utils.uri.FallbackUriResolver
import co.`milavia`.bricks.extras.utils.uri.FileUriResolver
import co.`milavia`.bricks.extras.utils.uri.MediaDocumentUriResolver
import co.`milavia`.bricks.extras.utils.uri.UriResolver
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException

object UriUtils {

    private const val DEFAULT_MIME = "application/octet-stream"

    /** Tried in order; the first one that resolves the uri wins, the fallback copies the stream. */
    private val resolvers: List<UriResolver> = listOf(
        FileUriResolver(),
        ExternalStorageDocumentUriResolver(),
        DownloadsDocumentUriResolver(),
        MediaDocumentUriResolver(),
        ContentUriResolver(),
        FallbackUriResolver()
    )

    /** The local file behind [uri] and its mime type, or null when none of the resolvers can find it. */
    @JvmStatic
    fun calculateFileInfo(context: Context, uri: Uri): FileInfo? {
        for (resolver in resolvers) {
            val info = try {
                resolver.resolveUri(context, uri)
            } catch (e: Exception) {
                null
            }
            if (info != null) {
                return info
            }
        }
        return null
    }

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? = calculateFileInfo(context, uri)?.getFile()?.absolutePath

    /** Reads the `_data` column (the file path) of [uri]; null when the row or the path is missing. */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): FileInfo? {
        val projection = arrayOf(MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE)
        context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                val path = if (dataIndex >= 0) cursor.getString(dataIndex) else null
                if (path.isNullOrEmpty()) {
                    return null
                }
                val mimeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)
                val mime = (if (mimeIndex >= 0) cursor.getString(mimeIndex) else null)
                    ?: mimeFromExtension(path)
                    ?: DEFAULT_MIME
                return FileInfo(path, mime)
            }
        }
        return null
    }

    @JvmStatic
    fun getMimeType(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            context.contentResolver.getType(uri)?.let { return it }
        }
        return mimeFromExtension(uri.toString())
    }

    private fun mimeFromExtension(path: String): String? {
        val extension = MimeTypeMap.getFileExtensionFromUrl(path)?.takeIf { it.isNotEmpty() }
            ?: File(path).extension.takeIf { it.isNotEmpty() }
            ?: return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }

    @JvmStatic
    fun isAndroidResourceUri(uri: Uri?): Boolean = ContentResolver.SCHEME_ANDROID_RESOURCE == uri?.scheme

    /** `android.resource://<package>/raw/<name>` for the raw resource [name] of the app. */
    @JvmStatic
    fun getUriForRawResName(context: Context, name: String): Uri =
        Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(context.packageName)
            .appendPath("raw")
            .appendPath(name)
            .build()

    /** True when the content behind [uri] can still be opened. */
    @JvmStatic
    fun isContentAvailable(uri: Uri, context: Context): Boolean =
        try {
            if (ContentResolver.SCHEME_FILE == uri.scheme || uri.scheme == null) {
                uri.path?.let { File(it).exists() } == true
            } else {
                context.contentResolver.openInputStream(uri)?.use { true } == true
            }
        } catch (e: Exception) {
            false
        }

    /** The picked uri of a picker's result: its data, or else the first item of its clip data. */
    @JvmStatic
    fun getUriFromPickIntent(intent: Intent): Uri? =
        intent.data ?: intent.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri

    /** Opens [uri] in the browser. */
    @JvmStatic
    fun openInCustomTab(uri: Uri, activity: Activity) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no browser on the device
        }
    }

    /**
     * Copies the content behind the uri into [directory]/[fileName] (replacing an earlier copy) off
     * the main thread, and emits the copy's file uri; fails when the content cannot be read.
     */
    fun Uri.copyFile(context: Context, directory: File, fileName: String): Observable<Uri> =
        Observable.fromCallable {
            val target = File(directory, fileName)
            directory.mkdirs()
            val input = context.contentResolver.openInputStream(this)
                ?: throw FileNotFoundException("cannot open $this")
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            Uri.fromFile(target)
        }.subscribeOn(Schedulers.io())
}
