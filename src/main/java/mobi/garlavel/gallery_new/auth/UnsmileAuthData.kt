package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Stores data for unsmile action after authorization
 */
@Parcelize
data class UnsmileAuthData(
        val content: GarlaVel
) : GalleryAuthData()
