package mobi.garlavel.storage

import java.io.OutputStream

/**
 * Writes some content into the stream a new file was opened with.
 */
fun interface Copier {
    fun copyTo(outputStream: OutputStream)
}
