package mobi.garlavel.studio.v2.main.interactions

import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject

/**
 * Leaves the current studio step as the system back button does.
 */
class StudioBackInteractions @Inject constructor(
    private val activity: AppCompatActivity
) {

    fun back() {
        activity.onBackPressed()
    }
}
