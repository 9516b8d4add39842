package mobi.garlavel.gallery

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope

/**
 * The activity's content view, the parent that gallery overlays (intros, popups) are added to.
 */
@ActivityScope
class GalleryViewProvider @Inject constructor(
    private val activity: AppCompatActivity
) {

    val contentView: View
        get() = activity.findViewById(android.R.id.content)
}
