/*
 * Gives ExoPlayer data sources that read local files through FileDataSource while pinning each
 * file in MediaCacheManager: open marks the URI's last path segment unremovable, and close
 * releases it even when closing the file throws.
 */
package mobi.garlavel.gallery.items.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.TransferListener
import mobi.garlavel.cache.MediaCacheManager

/**
 * Plays files of the media cache. While a file is open it is marked unremovable, so eviction
 * never deletes a file under a playing player.
 */
class FileDataSourceFactory(
    private val mediaCacheManager: MediaCacheManager
) : DataSource.Factory {

    /**
     * Each call gives a new source, so each source tracks only the file it opened.
     */
    override fun createDataSource(): DataSource = CacheFileDataSource(mediaCacheManager)

    private class CacheFileDataSource(
        private val mediaCacheManager: MediaCacheManager
    ) : DataSource {

        private val fileDataSource = FileDataSource()
        private var openedFileName: String? = null

        override fun addTransferListener(transferListener: TransferListener) {
            fileDataSource.addTransferListener(transferListener)
        }

        override fun open(dataSpec: DataSpec): Long {
            val fileName = dataSpec.uri.lastPathSegment
            // A URI with no path segment is read without pinning anything.
            if (fileName != null) {
                mediaCacheManager.addUnremovable(fileName)
                openedFileName = fileName
            }
            // The file is pinned before it is opened; if open throws, openedFileName stays set, so
            // a later close still releases the pin.
            return fileDataSource.open(dataSpec)
        }

        override fun read(buffer: ByteArray, offset: Int, length: Int): Int =
            fileDataSource.read(buffer, offset, length)

        override fun getUri(): Uri? = fileDataSource.uri

        override fun close() {
            try {
                fileDataSource.close()
            } finally {
                openedFileName?.let { mediaCacheManager.removeUnremovable(it) }
                // Clearing the name keeps a second close from releasing the pin twice.
                openedFileName = null
            }
        }
    }
}
