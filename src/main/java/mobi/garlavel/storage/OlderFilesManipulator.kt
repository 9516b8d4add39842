package mobi.garlavel.storage

import android.net.Uri
import android.os.Environment
import mobi.garlavel.config.Config
import mobi.garlavel.util.GarlaVelUtils
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject

class OlderFilesManipulator @Inject constructor(
    private val config: Config
) : FilesManipulator {

    /**
     * Writes to the public Downloads directory, not an GarlaVelUtils directory.
     */
    override fun createFile(fileName: String, copy: Copier): Uri =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).writeFile(fileName, copy)

    /**
     * Downloads is used only for downloads when the config asks for it; every other image goes to
     * the pictures folder.
     */
    override fun createImageFile(fileName: String, copy: Copier, isDownloading: Boolean): Uri =
        if (isDownloading && config.isNeedSaveToDownloads) {
            GarlaVelUtils.getDownloadsDirectory()
        } else {
            GarlaVelUtils.getPicturesDirectory()
        }.writeFile(fileName, copy)

    override fun createVideoFile(fileName: String, copy: Copier): Uri =
        if (config.isNeedSaveToDownloads) {
            GarlaVelUtils.getDownloadsDirectory()
        } else {
            GarlaVelUtils.getVideosDirectory()
        }.writeFile(fileName, copy)

    override fun deleteFile(uri: Uri) {
        uri.path?.let { path -> File(path).delete() }
    }

    override fun getRealPath(uri: Uri): String =
        uri.path?.let { path -> File(path).absolutePath }.orEmpty()

    override fun getPicturesDirectory(): File? =
        GarlaVelUtils.getPicturesDirectory()

    private fun File.writeFile(fileName: String, copy: Copier): Uri =
        File(this, fileName)
            .also { file ->
                FileOutputStream(file).use { fos ->
                    copy.copyTo(fos)
                }
            }
            .let(Uri::fromFile)
}
