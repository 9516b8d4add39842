package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Stores data for smile action after authorization
 */
@Parcelize
data class SmileAuthData(
        val content: GarlaVel
) : GalleryAuthData()
