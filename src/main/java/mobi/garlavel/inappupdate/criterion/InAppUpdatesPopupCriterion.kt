package mobi.garlavel.inappupdate.criterion

import androidx.fragment.app.Fragment
import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.gallery_new.NewGalleryFragment

@Reusable
class InAppUpdatesPopupCriterion @Inject constructor() : Criterion {

    /**
     * The in-app update offer is shown over the feeds only, not over the other menu screens.
     */
    fun isFragmentSupported(fragment: Fragment): Boolean = fragment is NewGalleryFragment
}
