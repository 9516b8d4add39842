/*
 * Shows a debug list of stored notification payloads. Each row has a formatted timestamp, a nested
 * list of the payload's key-value pairs, and a button that hands the row's data to the tap
 * callback. Assigning notificationDataList redraws the whole outer list. Each outer holder owns
 * its own inner payload adapter, which is refilled on every bind so a recycled row shows only the
 * current item's entries.
 */
package mobi.garlavel.notifications.handlers.debug

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.properties.Delegates
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.util.ui.inflateView

/**
 * [RecyclerView.Adapter] for showing list of [NotificationData].
 */
class DebugNotificationDataListAdapter(
    private val notificationDataTap: (NotificationData) -> Unit
) : RecyclerView.Adapter<DebugNotificationDataListAdapter.PayloadViewHolder>() {

    /** Notification data list. */
    var notificationDataList: List<NotificationData> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * Locale.US keeps the digits and separators independent of the device locale, while the time
     * zone is still the device default.
     */
    private val timestampFormat: DateFormat = SimpleDateFormat("HH:mm:ss dd.MM.yyyy", Locale.US)

    override fun onBindViewHolder(holder: PayloadViewHolder, position: Int) {
        val notificationData = notificationDataList[position]

        // Date(Long) takes epoch milliseconds, so timestamp must be in milliseconds; 0 in a UTC
        // zone renders as 00:00:00 01.01.1970.
        holder.tvDebugNotificationTimestamp.text = timestampFormat.format(Date(notificationData.timestamp))
        holder.adapter.setPayload(notificationData.notificationPayload)
        // The listener is replaced on each bind, so a recycled button reports the item it now
        // shows rather than the one it was first bound to.
        holder.btnDebugNotificationShow.setOnClickListener { notificationDataTap(notificationData) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayloadViewHolder =
        PayloadViewHolder(parent.inflateView(R.layout.item_debug_notificaiton_data))

    override fun getItemCount(): Int = notificationDataList.size

    class PayloadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDebugNotificationTimestamp: TextView by bindView(R.id.tvDebugNotificationTimestamp)
        private val rvDebugNotificationPayload: RecyclerView by bindView(R.id.rvDebugNotificationPayload)
        /**
         * Created once per holder and attached in init, so the nested RecyclerView keeps one
         * adapter for the holder's lifetime and only its entries change.
         */
        val adapter = DebugNotificationPayloadAdapter()
        val btnDebugNotificationShow: Button by bindView(R.id.btnDebugNotificationShow)

        init {
            rvDebugNotificationPayload.adapter = adapter
        }
    }

    class DebugNotificationPayloadAdapter : RecyclerView.Adapter<DebugNotificationPayloadViewHolder>() {
        private var entries: List<Map.Entry<String, String>> = emptyList()

        fun setPayload(notificationPayload: Map<String, String>) {
            // Sorting by key gives an order that does not depend on the map's iteration order; for
            // example, keys title and body show body first.
            entries = notificationPayload.entries.sortedBy { it.key }
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: DebugNotificationPayloadViewHolder, position: Int) {
            val entry = entries[position]
            holder.tvDebugPayloadItemText.text = SpannableStringBuilder().apply {
                append(entry.key)
                // The span covers only the key, and INCLUSIVE_EXCLUSIVE keeps the later appended
                // ": " and value out of it, so "id", "7" renders as "id: 7" with only "id" in
                // bold.
                setSpan(StyleSpan(Typeface.BOLD), 0, entry.key.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(": ")
                append(entry.value)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebugNotificationPayloadViewHolder =
            DebugNotificationPayloadViewHolder(parent.inflateView(R.layout.item_debug_notificaiton_payload))

        override fun getItemCount(): Int = entries.size
    }

    class DebugNotificationPayloadViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvDebugPayloadItemText: TextView by bindView(R.id.tvDebugPayloadItemText)
    }
}
