/*
 * Singleton parcelable GalleryAuthData with no payload, for actions that need no stored data.
 */
package mobi.garlavel.gallery_new.auth

import kotlinx.parcelize.Parcelize

@Parcelize
object EmptyAuthData : GalleryAuthData()
