/*
 * Binds one DebugLog to a row by writing its formatted tag, time and message and coloring all
 * three by priority. A tap toggles the message between three lines and full length. A long press
 * copies the formatted log to the clipboard and then shows a toast. All click subscriptions go
 * into one CompositeDisposable that unbindData clears, and the expansion state lives only in the
 * message view's maxLines.
 */
package mobi.garlavel.debugpanel.logs.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import co.`milavia`.bricks.note.controller.NoteController
import co.`milavia`.bricks.utils.addToDisposable
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.longClicks
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.debugpanel.logs.model.entities.DebugLog
import mobi.garlavel.debugpanel.logs.utils.DebugLogFormats

class DebugLogViewBinder : ViewBinder<
        DebugLogViewBinder.DebugLogViewHolder,
        DebugLog> {

    /**
     * Shared by every bind through this binder; unbindData clears it, so handlers from an earlier
     * bind are disposed.
     */
    private val disposables = CompositeDisposable()

    override fun bindData(
        viewHolder: DebugLogViewHolder,
        data: DebugLog
    ) {
        with(viewHolder) {
            // A null tag is formatted as an empty string.
            tvDebugLogTag.text = DebugLogFormats.instance.formatTag(data.tag?:"", data.priority)
            tvDebugLogTime.text = DebugLogFormats.instance.formatTime(data.timestamp)
            tvDebugLogMessage.text = data.message

            // Collapsing first matters because holders are reused and may still carry the previous
            // row's maxLines.
            bindExpand(viewHolder)
            applyTextColors(viewHolder, data)

            // Returning true consumes each long press; doOnNext copies before subscribe shows the
            // toast, so the toast always follows the clipboard attempt.
            tvDebugLogRoot
                .longClicks { true }
                .doOnNext { copyLogToClipboard(viewHolder, data, it) }
                .subscribe { showCopySuccess(viewHolder, it) }
                .addToDisposable(disposables)
        }
    }

    override fun unbindData(viewHolder: DebugLogViewHolder) {
        disposables.clear()
    }

    private fun bindExpand(viewHolder: DebugLogViewHolder) {
        setExpanded(viewHolder, false)

        viewHolder.view
            .clicks()
            .subscribe { toggleExpand(viewHolder) }
            .addToDisposable(disposables)
    }

    private fun applyTextColors(
        viewHolder: DebugLogViewHolder,
        data: DebugLog
    ) {
        viewHolder.tvDebugLogTag.setTextColor(colorForPriority(data))
        viewHolder.tvDebugLogTime.setTextColor(colorForPriority(data))
        viewHolder.tvDebugLogMessage.setTextColor(colorForPriority(data))
    }

    private fun toggleExpand(viewHolder: DebugLogViewHolder) {
        with(viewHolder) { setExpanded(viewHolder, !isExpanded) }
    }

    private fun copyLogToClipboard(viewHolder: DebugLogViewHolder, data: DebugLog, unit: Unit) {
        val clipboardManager =
            viewHolder.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // If the service is not a ClipboardManager, nothing is copied.
        clipboardManager?.let {
            val text = DebugLogFormats.instance.formatLog(data)
            val clipData = ClipData.newPlainText("", text)

            it.setPrimaryClip(clipData)
        }
    }

    private fun showCopySuccess(viewHolder: DebugLogViewHolder, unit: Unit) {
        NoteController.toasts().showNotification(
            viewHolder.context,
            R.string.feed_action_copy_link_success_notification
        )
    }

    /**
     * Collapsed rows show at most 3 message lines. Int.MAX_VALUE removes the limit and also serves
     * as the expanded flag read by isExpanded.
     */
    private fun setExpanded(
        viewHolder: DebugLogViewHolder,
        isExpanded: Boolean
    ) {
        with(viewHolder) { tvDebugLogMessage.maxLines = if(isExpanded) Int.MAX_VALUE else 3 }
    }

    private val DebugLogViewHolder.isExpanded: Boolean
        get() = tvDebugLogMessage.maxLines == Int.MAX_VALUE

    @ColorInt
    private fun colorForPriority(data: DebugLog) = when (data.priority) {
        Log.VERBOSE, Log.DEBUG -> Color.WHITE
        Log.INFO -> Color.GREEN
        Log.WARN -> Color.YELLOW
        Log.ERROR, Log.ASSERT -> Color.RED
        else -> Color.BLUE
    }

    class DebugLogViewHolder(view: View) : NewBaseControllerViewHolder(view) {
        val tvDebugLogTag: TextView by bindView(R.id.tvDebugLogTag)
        val tvDebugLogTime: TextView by bindView(R.id.tvDebugLogTime)
        val tvDebugLogMessage: TextView by bindView(R.id.tvDebugLogMessage)
        val tvDebugLogRoot: ConstraintLayout by bindView(R.id.tvDebugLogRoot)
    }
}
