@file:JvmName("MediaCacheUtilsKt")

package mobi.garlavel.util.cache

/**
 * The name of the cache file of one media of a content item: the content id, and a hash of the
 * media's URL, so the video, the thumbnail and each size get their own file. No URL gives the id
 * alone.
 */
fun getCacheFileName(contentId: String, url: String?): String =
    if (url.isNullOrEmpty()) contentId else "${contentId}_${url.hashCode().toUInt().toString(16)}"

@JvmName("cacheFileNameOf")
fun String.getCacheFileName(url: String?): String = getCacheFileName(this, url)
