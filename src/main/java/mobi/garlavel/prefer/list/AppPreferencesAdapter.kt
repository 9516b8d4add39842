/*
 * Shows each AppPreferencesData as a CheckedTextView and toggles its checked flag in place on a
 * tap, so the list objects themselves hold the user's picks. The callback gets a full recount of
 * the list each time rather than a running total.
 */
package mobi.garlavel.prefer.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R

/**
 * The interests as checkable chips. A tap checks or unchecks one; [onCheckedCountChanged] gets the
 * number checked after each tap and after a new list is set.
 */
class AppPreferencesAdapter(
    private val onCheckedCountChanged: (Int) -> Unit
) : RecyclerView.Adapter<AppPreferencesAdapter.PreferenceViewHolder>() {

    var preferences: List<AppPreferencesData> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
            // Reports at once, so a restored list with 3 items checked reports 3 before any tap.
            onCheckedCountChanged(checkedCount())
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceViewHolder =
        PreferenceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_app_preference, parent, false))

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        holder.bind(preferences[position])
    }

    override fun getItemCount(): Int = preferences.size

    private fun checkedCount(): Int = preferences.count { it.checked }

    inner class PreferenceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val textView: CheckedTextView = view.findViewById(R.id.tvAppPreference)

        fun bind(data: AppPreferencesData) {
            textView.text = data.preference.name
            textView.isChecked = data.checked
            // The listener is set again on each bind, so a recycled view acts on the data it now
            // shows.
            textView.setOnClickListener {
                // The flag changes on the same object the caller passed in the list, so the caller
                // sees the pick without a copy.
                data.checked = !data.checked
                textView.isChecked = data.checked
                onCheckedCountChanged(checkedCount())
            }
        }
    }
}
