/*
 * Parcelable GalleryAuthData variant that keeps only the content id string, not full content.
 */
package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize

@Parcelize
data class FullscreenUnsmileAuthData(
        val contentId: String
) : GalleryAuthData()
