/*
 * Feeds ExoPlayer bytes from a local file, bounding reads by the final size MediaCacheManager
 * records rather than by the file's length. open reuses the file for the same Uri object, seeks,
 * and looks up the cache entry by the text after the Uri's last slash. read counts mRemainingBytes
 * down and stamps the entry's last-used time. close drops the Uri and file so the next open
 * reopens.
 */
package mobi.garlavel.gallery.items.exoplayer;

import android.net.Uri;

import androidx.annotation.Nullable;

import co.milavia.bricks.Assert;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.io.IOException;
import java.io.RandomAccessFile;

import mobi.garlavel.cache.MediaCacheEntry;
import mobi.garlavel.cache.MediaCacheManager;

public final class FileDataSource extends BaseDataSource {
    private final MediaCacheManager mMediaCacheManager;
    @Nullable
    private Uri mUri;
    @Nullable
    private RandomAccessFile mFile;
    @Nullable
    private MediaCacheEntry mMediaCacheEntry;
    /**
     * Bytes left before the cached final size is reached; at 0, read reports end of input.
     */
    private long mRemainingBytes;
    private boolean mIsOpen;

    public FileDataSource(MediaCacheManager mediaCacheManager) {
        super(/* isNetwork= */ false);
        mMediaCacheManager = mediaCacheManager;
    }

    public static class FileDataSourceException extends IOException {

        public FileDataSourceException(IOException cause) {
            super(cause);
        }

    }

    @Nullable
    @Override
    public Uri getUri() {
        return mUri;
    }

    @Override
    public long open(DataSpec dataSpec) throws FileDataSourceException {
        transferInitializing(dataSpec);
        try {
            // Compares references, not Uri contents, so an equal but distinct Uri object reopens
            // the file.
            if (mUri != dataSpec.uri) {
                mUri = dataSpec.uri;
                mFile = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            }
            mFile.seek(dataSpec.position);

            mMediaCacheEntry = mMediaCacheManager.getMediaCache(mUri.toString().substring(mUri.toString().lastIndexOf("/") + 1));
            if (mMediaCacheEntry == null) {
                mRemainingBytes = 0;
            } else {
                // Example: final size 1000 and position 400 leave 600 bytes, while position 1200
                // gives -200, and the check below throws EOFException, which is wrapped as
                // FileDataSourceException.
                mRemainingBytes = mMediaCacheEntry.getFinalSize() - dataSpec.position;
            }
            if (mRemainingBytes < 0) {
                throw new EOFException();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }

        mIsOpen = true;
        transferStarted(dataSpec);
        return mRemainingBytes;
    }

    @Override
    public void close() throws FileDataSourceException {
        mUri = null;
        try {
            if (mFile != null) {
                mFile.close();
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        } finally {
            // Runs even when closing fails; transferEnded fires only if open had succeeded, so a
            // close after a failed open reports no end.
            mFile = null;
            if (mIsOpen) {
                mIsOpen = false;
                transferEnded();
            }
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws FileDataSourceException {
        if (mMediaCacheEntry == null) {
            Assert.fail("mMediaCacheEntry is null");
            return C.RESULT_END_OF_INPUT;
        }
        mMediaCacheEntry.setLastRecentUsedDate(System.currentTimeMillis());
        if (readLength == 0) {
            return 0;
        } else if (mRemainingBytes == 0) {
            return C.RESULT_END_OF_INPUT;
        }

        int bytesRead;
        try {
            // Example: with 600 bytes left and a 4096-byte request, at most 600 are read.
            int bytesToRead = (int) Math.min(mRemainingBytes, readLength);
            bytesRead = mFile.read(buffer, offset, bytesToRead);
            // When the file ends before the cached size does, 0 is returned instead of
            // RESULT_END_OF_INPUT.
            if (bytesRead == -1) {
                if (mRemainingBytes != 0) {
                    bytesRead = 0;
                }
            }
        } catch (IOException e) {
            throw new FileDataSourceException(e);
        }

        if (bytesRead > 0) {
            mRemainingBytes -= bytesRead;
            bytesTransferred(bytesRead);
        }

        return bytesRead;
    }


}
