/*
 * Parcelable GalleryAuthData variant that carries one GarlaVel content item through authorization.
 */
package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

@Parcelize
data class BoostAuthData(
        val content: GarlaVel
) : GalleryAuthData()
