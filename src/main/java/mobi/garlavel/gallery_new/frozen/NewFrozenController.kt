/*
 * Links the gallery's UX freeze to its fragment's lifecycle. attach must be called to register the
 * observer. Pausing freezes once, and resuming or detaching unfreezes once. The frozenByPause flag
 * pairs each freeze with exactly one unfreeze.
 */
package mobi.garlavel.gallery_new.frozen

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.ux.GalleryUXStateController
import mobi.garlavel.gallery_new.NewGalleryFragment

/**
 * Freezes the gallery while its fragment is not resumed, so that its pages pause; resuming
 * unfreezes it.
 */
@GalleryScope
class NewFrozenController @Inject constructor(
    private val galleryFragment: NewGalleryFragment,
    private val uxStateController: GalleryUXStateController
) {

    /**
     * True only between a freeze made here and its matching unfreeze. It keeps calls to the
     * controller balanced.
     */
    private var frozenByPause = false

    private val lifecycleObserver = object : DefaultLifecycleObserver {
        // A resume with no pause before it does nothing, because unfreeze checks the flag.
        override fun onResume(owner: LifecycleOwner) {
            unfreeze()
        }

        override fun onPause(owner: LifecycleOwner) {
            // A second pause without a resume in between does not freeze again.
            if (!frozenByPause) {
                frozenByPause = true
                uxStateController.freeze()
            }
        }
    }

    fun attach() {
        galleryFragment.lifecycle.addObserver(lifecycleObserver)
    }

    fun detach() {
        galleryFragment.lifecycle.removeObserver(lifecycleObserver)
        // Unfreezes so that a gallery detached while paused does not stay frozen.
        unfreeze()
    }

    private fun unfreeze() {
        if (frozenByPause) {
            frozenByPause = false
            uxStateController.unfreeze()
        }
    }
}
