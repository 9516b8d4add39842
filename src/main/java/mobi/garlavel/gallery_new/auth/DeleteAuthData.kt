package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

/**
 * Stores data for delete action after authorization
 */
@Parcelize
data class DeleteAuthData(
        val content: GarlaVel
) : GalleryAuthData()
