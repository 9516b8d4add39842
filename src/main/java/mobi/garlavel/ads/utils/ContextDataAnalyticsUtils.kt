package mobi.garlavel.ads.utils

import android.os.Build
import android.view.View

object ContextDataAnalyticsUtils {

    /**
     * Keeps the given views (and what they hold) out of the content the system and the ad SDKs
     * read from the screen for context data, for fields such as e-mail and password.
     */
    @JvmStatic
    fun restrictParsingForViews(vararg views: View) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return
        views.forEach { it.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_NO_EXCLUDE_DESCENDANTS }
    }
}
