/*
 * Opens the studio screen from the injected activity: fetches the intent lazily from
 * StudioProviderScreen, lets the caller enrich it, starts it, then calls setForceAppLeft on
 * AdOnStartManager.
 */
package mobi.garlavel.studio

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.interstitial.AdOnStartManager

@ActivityScope
class StudioNavigator @Inject constructor(
    private val providerScreen: Lazy<StudioProviderScreen>,
    private val activity: AppCompatActivity,
    private val adOnStartManager: AdOnStartManager
) {
    @Deprecated("When you call this method, you can open the studio without checking publishing opportunity.")
    @JvmOverloads
    fun openStudioScreen(enrichIntent: ((Intent) -> Unit)? = null) {
        val intent = providerScreen.get().studioScreenIntent
        // The callback runs before startActivity, so any extras it adds are part of the launched
        // intent.
        enrichIntent?.invoke(intent)
        activity.startActivity(intent)
        adOnStartManager.setForceAppLeft()
    }
}
