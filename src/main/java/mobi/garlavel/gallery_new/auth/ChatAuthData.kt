/*
 * Parcelable GalleryAuthData variant that stores the GarlaVel content for the chat case.
 */
package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.GarlaVel

@Parcelize
data class ChatAuthData(
        val content: GarlaVel
) : GalleryAuthData()
