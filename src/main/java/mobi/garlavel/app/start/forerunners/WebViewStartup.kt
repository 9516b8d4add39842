package mobi.garlavel.app.start.forerunners

import android.content.Context
import android.os.Build
import android.webkit.WebView
import co.`milavia`.start.Startup
import mobi.garlavel.app.ProcessTypeProvider
import co.`milavia`.bricks.extras.utils.SystemUtils

/**
 * Since API 28 one WebView data directory may not be shared by several processes: every process but
 * the main one gets its own directory suffix, set before any WebView is created there.
 */
class WebViewStartup(private val context: Context) : Startup {

    override suspend fun initialize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !ProcessTypeProvider.isMainProcess(context)) {
            val processName = SystemUtils.getProcessName(context) ?: return
            WebView.setDataDirectorySuffix(processName.substringAfterLast(':'))
        }
    }
}
