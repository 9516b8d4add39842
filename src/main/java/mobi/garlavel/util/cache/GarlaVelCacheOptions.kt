package mobi.garlavel.util.cache

import android.net.Uri
import co.`milavia`.bricks.nets.client.HttpCallOptions
import java.io.File
import java.io.InputStream
import mobi.garlavel.storage.Copier
import mobi.garlavel.storage.FilesManipulator

/**
 * How downloaded files are kept: written straight into a folder, or handed to the files
 * manipulator, which places them in the shared pictures or videos.
 */
object GarlaVelCacheOptions {

    /**
     * Writes the body to fileName in directory (replacing a file of that name) and answers the file.
     */
    @JvmStatic
    fun saveFileOptions(directory: File, fileName: String): HttpCallOptions<File> =
        object : HttpCallOptions<File>(false) {
            override fun readResult(body: InputStream, contentType: String?): File {
                val file = File(directory, fileName)
                file.outputStream().use { body.copyTo(it) }
                return file
            }
        }

    /**
     * Creates the file through the manipulator, as an image or a video when the answer's content
     * type says so, and answers its uri.
     */
    @JvmStatic
    fun saveOptions(filesManipulator: FilesManipulator, fileName: String): HttpCallOptions<Uri> =
        object : HttpCallOptions<Uri>(false) {
            override fun readResult(body: InputStream, contentType: String?): Uri {
                val copier = Copier { out -> body.copyTo(out) }
                return when {
                    contentType?.startsWith("image/") == true -> filesManipulator.createImageFile(fileName, copier)
                    contentType?.startsWith("video/") == true -> filesManipulator.createVideoFile(fileName, copier)
                    else -> filesManipulator.createFile(fileName, copier)
                }
            }
        }
}
