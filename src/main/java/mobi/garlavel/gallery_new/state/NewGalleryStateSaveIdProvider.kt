/*
 * Builds the key under which gallery state is saved. For a menu gallery, the key is the activity's
 * persistentId followed by the fragment's class simple name, such as 7 giving
 * "7NewMenuGalleryFragment". Otherwise it is the fragment's own persistentId.
 */
package mobi.garlavel.gallery_new.state

import android.annotation.SuppressLint
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewMenuGalleryFragment

@GalleryScope
class NewGalleryStateSaveIdProvider @Inject constructor(private val galleryFragment: NewGalleryFragment) {

    @SuppressLint("DefaultLocale")
    fun getSaveId(): String {
        return if (isMenuGallery()) {
            String.format(
                "%d%s",
                galleryFragment.baseActivity.persistentId,
                galleryFragment.javaClass.simpleName
            )
        } else galleryFragment.persistentId.toString()
    }

    private fun isMenuGallery() = galleryFragment is NewMenuGalleryFragment
}
