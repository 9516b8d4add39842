package co.`milavia`.bricks.extras.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import java.io.File
import java.io.IOException

object FileUtils {

    /** The [subfolder] of the shared Pictures folder, created when missing. */
    @JvmStatic
    fun getPicturesDirectory(subfolder: String): File = publicDirectory(Environment.DIRECTORY_PICTURES, subfolder)

    @JvmStatic
    fun getVideosDirectory(subfolder: String): File = publicDirectory(Environment.DIRECTORY_MOVIES, subfolder)

    @JvmStatic
    fun getDownloadsDirectory(subfolder: String): File = publicDirectory(Environment.DIRECTORY_DOWNLOADS, subfolder)

    @Suppress("DEPRECATION")
    private fun publicDirectory(type: String, subfolder: String): File {
        val directory = File(Environment.getExternalStoragePublicDirectory(type), subfolder)
        directory.mkdirs()
        return directory
    }

    /** Tells the media scanner about [file], so galleries show it. */
    @JvmStatic
    fun mediaScan(context: Context, file: File) {
        mediaScan(context, file.absolutePath)
    }

    @JvmStatic
    fun mediaScan(context: Context, path: String?) {
        path ?: return
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), null, null)
    }

    /** Writes [data] to the app's private file [fileName] (see Context.getFileStreamPath), replacing it. */
    @JvmStatic
    @Throws(IOException::class)
    fun save(context: Context, fileName: String, data: ByteArray) {
        context.openFileOutput(fileName, Context.MODE_PRIVATE).use { it.write(data) }
    }
}
