/*
 * Bundles a gallery item with an optional content id and type; CrashLogsInfoMapper stores it as a
 * Gson JSON string.
 */
package mobi.garlavel.analytics.logs.crash

import co.`milavia`.bricks.DontObfuscate
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem

@DontObfuscate
data class ContentInfo(
    val galleryAdapterItem: GalleryAdapterItem,
    val contentId: String? = null,
    val contentType: String? = null
)
