package mobi.garlavel.debugpanel.logs.model

import android.content.Context
import android.content.Intent
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import mobi.garlavel.debugpanel.logs.utils.DebugLogFormats

/**
 * Shares every stored log as plain text through the system share sheet.
 */
class DebugLogsShareInteractor(
    private val context: Context,
    private val repository: DebugLogsRepository
) {

    /**
     * The logs are read on the subscribing scheduler; the share sheet opens on the main thread.
     */
    fun shareLogs(): Completable =
        Completable.defer {
            val text = repository.getAllLogs().joinToString("\n") { DebugLogFormats.instance.formatLog(it) }
            Completable.fromAction { startShare(text) }.subscribeOn(AndroidSchedulers.mainThread())
        }

    private fun startShare(text: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(sendIntent, null)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
