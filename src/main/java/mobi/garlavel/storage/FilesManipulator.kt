/*
 * Declares file operations that work through content Uris: create calls take a name and a Copier
 * and may throw FileNotFoundException, plus deletion, the pictures directory and path lookup.
 */
package mobi.garlavel.storage

import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

interface FilesManipulator {

    @Throws(FileNotFoundException::class)
    fun createFile(fileName: String, copy: Copier): Uri

    @Throws(FileNotFoundException::class)
    fun createImageFile(fileName: String, copy: Copier, isDownloading: Boolean = false): Uri

    @Throws(FileNotFoundException::class)
    fun createVideoFile(fileName: String, copy: Copier): Uri

    fun deleteFile(uri: Uri)

    fun getPicturesDirectory(): File?

    fun getRealPath(uri: Uri): String
}
