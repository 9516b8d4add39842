package mobi.garlavel.legal

import android.app.Activity
import android.content.Intent
import android.net.Uri

import javax.inject.Inject

import mobi.garlavel.common.extensions.isIntentAvailable
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.di.scope.ActivityScope

/**
 * Opens the project's legal documents (terms of service, privacy policy, community guidelines)
 * in the browser.
 */
@ActivityScope
class LegalInfoInteractor @Inject constructor(private val activity: Activity) {

    fun showTos() = openUrl(ConfigProvider.currentConfig.tos)

    fun showPrivacy() = openUrl(ConfigProvider.currentConfig.inappPrivacy)

    /**
     * Does nothing for a project without guidelines; see isGuidelinesAvailable.
     */
    fun showGuidelines() {
        ConfigProvider.currentConfig.guidelines?.let(::openUrl)
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Without a browser there is nothing to open, and the tap is ignored.
        if (activity.isIntentAvailable(intent)) {
            activity.startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun isGuidelinesAvailable(): Boolean = !ConfigProvider.currentConfig.guidelines.isNullOrEmpty()
    }
}
