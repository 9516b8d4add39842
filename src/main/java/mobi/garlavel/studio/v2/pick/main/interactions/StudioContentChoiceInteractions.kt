/*
 * Carries out the actions that follow picking a studio item. copyContentForEditing copies the
 * item's file into the activity cache directory and emits the same content pointing at the copy.
 * goToEditing records an analytics event, then opens the editing screen with the content as
 * arguments.
 */
package mobi.garlavel.studio.v2.pick.main.interactions

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import co.`milavia`.bricks.extras.utils.UriUtils
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.intent.Interactions
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.studio.StudioAnalyticsManager
import mobi.garlavel.studio.v2.editing.StudioEditingFragment
import mobi.garlavel.studio.v2.main.model.StudioMediaContent

class StudioContentChoiceInteractions @Inject constructor(
    private val activity: AppCompatActivity,
    private val studioAnalyticsManager: StudioAnalyticsManager,
    private val rootNavigationController: RootNavigationController
) : Interactions {
    private companion object

    fun copyContentForEditing(studioContent: StudioMediaContent): Observable<StudioMediaContent> {
        return with(UriUtils) {
            // The file name is fixed, so every call targets the same name in cacheDir.
            studioContent.uri.copyFile(activity, activity.cacheDir, "editing_tempfile")
        }.map { copyContentWithUri(studioContent, it) }
    }

    fun goToEditing(
        studioContent: StudioMediaContent,
        backStack: Boolean = true
    ) {
        // The analytics type comes from the content's MIME type and is sent with its id and
        // source.
        val type = StudioAnalyticsManager.mapTypeForAnalytics(studioContent.mimeType)
        studioAnalyticsManager.trackStudioContentChoosed(type, studioContent.id, studioContent.source)
        // With backStack true the editor is pushed through navigateTo. With false, newRoot is used
        // instead.
        if (backStack) {
            rootNavigationController.navigateTo("StudioEditingFragment", StudioEditingFragment.fillArgs(studioContent))
        } else {
            rootNavigationController.newRoot("StudioEditingFragment", StudioEditingFragment.fillArgs(studioContent))
        }
    }

    private fun copyContentWithUri(studioContent: StudioMediaContent, uri: Uri): StudioMediaContent {
        // The data class copy keeps every other field and replaces only uri.
        return studioContent.copy(uri = uri)
    }
}
