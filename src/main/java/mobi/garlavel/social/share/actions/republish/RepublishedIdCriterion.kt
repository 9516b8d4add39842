/*
 * Chooses which content id to send when republishing, based on the gallery fragment this criterion
 * is scoped to. Galleries showing the user's own content use originalCid, and all others use id.
 * Both checks are lazy, so isMyGallery is read once on first use.
 */
package mobi.garlavel.social.share.actions.republish

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewMonoGalleryFragment
import mobi.garlavel.gallery_new.NewMySmilesGalleryFragment
import mobi.garlavel.gallery_new.NewUserGalleryFragment
import mobi.garlavel.rest.content.GarlaVel

@GalleryScope
class RepublishedIdCriterion @Inject constructor(
    private val galleryFragment: NewGalleryFragment
) {
    /**
     * Mono and my-smiles galleries always count as own content; a user gallery counts only when it
     * is the current user's.
     */
    private val isOwnContentGallery: Boolean by lazy {
        when (galleryFragment) {
            is NewMonoGalleryFragment,
            is NewMySmilesGalleryFragment,
            -> true
            is NewUserGalleryFragment -> galleryFragment.isMyGallery
            else -> false
        }
    }

    private val isMyUserGallery: Boolean by lazy {
        galleryFragment is NewUserGalleryFragment && galleryFragment.isMyGallery
    }

    fun getIdForRepublish(content: GarlaVel): String =
        if (isOwnContentGallery) content.originalCid else content.id

    /**
     * True only for the user's own user gallery, not for mono or my-smiles galleries, even though
     * those also republish by originalCid.
     */
    val isNeedUpdateId: Boolean
        get() = isMyUserGallery
}
