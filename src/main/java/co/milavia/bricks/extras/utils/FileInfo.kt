/*
 * Pairs a file path with a MIME type and stores the file's length, which is read again only when
 * setPath swaps the file.
 */
package co.`milavia`.bricks.extras.utils

import java.io.File
import java.io.Serializable

class FileInfo(
    path: String,
    var mime: String
) : Serializable {

    private var file = File(path)

    var size: Long = file.length()

    fun setPath(path: String) {
        file = File(path)
        size = file.length()
    }

    fun getFileName(): String = file.name

    fun getFile(): File = file
}
