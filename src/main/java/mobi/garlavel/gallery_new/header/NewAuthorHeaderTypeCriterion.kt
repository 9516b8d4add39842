package mobi.garlavel.gallery_new.header

import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.header.AuthorHeaderType
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewUserGalleryFragment

/**
 * A user's own gallery names the author only on content republished from someone else; every
 * other gallery always shows the author.
 */
@GalleryScope
class NewAuthorHeaderTypeCriterion @Inject constructor(
    private val fragment: NewGalleryFragment
) {

    fun getAuthorHeaderType(): AuthorHeaderType =
        if (fragment is NewUserGalleryFragment) AuthorHeaderType.ONLY_WITH_SOURCE else AuthorHeaderType.ALWAYS
}
