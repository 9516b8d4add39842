/*
 * Builds a fresh studio intent on each read by calling Navigator.navigateToStudioV2 with the
 * injected context.
 */
package mobi.garlavel.studio

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import mobi.garlavel.app.Navigator

class StudioProviderScreen @Inject constructor(
    private val context: Context
) {
    val studioScreenIntent: Intent
        get() {
            return Navigator.navigateToStudioV2(context)
        }
}
