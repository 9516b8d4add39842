package mobi.garlavel.cache

import java.io.IOException

/**
 * Writing a media cache file failed; the file can no longer be trusted.
 */
class MediaCacheException(message: String, cause: Throwable?) : IOException(message, cause)
