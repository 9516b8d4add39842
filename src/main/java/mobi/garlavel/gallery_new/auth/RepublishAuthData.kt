package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Stores data for republish action after authorization
 */
@Parcelize
data class RepublishAuthData(
        val content: GarlaVel
) : GalleryAuthData()
