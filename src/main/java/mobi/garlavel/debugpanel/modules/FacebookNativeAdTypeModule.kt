/*
 * Debug drawer card that picks a FacebookNativeAdType from a spinner and stores it on
 * FacebookNativeAdTypeManager when the drawer saves. onCreateView builds an AdTypeViewHolder
 * preselected with the manager's current type. A switch row only shows or hides the spinner.
 * save() reads the spinner's label back and maps it to a type through getByType. Because
 * viewHolder is lateinit, save() relies on onCreateView having run first.
 */
package mobi.garlavel.debugpanel.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import co.`milavia`.bricks.ads.FacebookNativeAdType
import mobi.garlavel.R
import mobi.garlavel.debugpanel.ads.FacebookNativeAdTypeManager
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.view.settings.SettingsItemLayout

class FacebookNativeAdTypeModule(private val adTypeManager: FacebookNativeAdTypeManager) : GarlaVelDebugModule() {

    private lateinit var viewHolder: AdTypeViewHolder

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val layout: View = inflater.inflate(R.layout.ads_debug_panel_facebook_ad_type, parent, false)
        val spinner: Spinner = layout.findViewById(R.id.adTypeSpinner)
        val switcher: SettingsItemLayout = layout.findViewById(R.id.switcher)
        val adType: FacebookNativeAdType = adTypeManager.adType
        viewHolder = AdTypeViewHolder(spinner, switcher, adType)
        return layout
    }

    override fun save() {
        super.save()
        adTypeManager.adType = viewHolder.getSelectedAdType()
    }

    private class AdTypeViewHolder(
        private val adTypeSpinner: Spinner,
        switcher: SettingsItemLayout,
        selectedAdType: FacebookNativeAdType
    ) {

        init {
            switcher.setOnClickListener { toggleSwitcher(switcher, it) }
            switcher.setOnCheckedChangeListener { _, isChecked -> onSwitcherCheckedChanged(isChecked) }
            val context: Context = adTypeSpinner.context
            val values: Array<FacebookNativeAdType> = FacebookNativeAdType.values()
            // The spinner lists each type's value string, not the enum itself, in values() order.
            // That keeps positions aligned with the index passed to setSelection below.
            val adapter = ArrayAdapter<Any>(
                context,
                android.R.layout.simple_spinner_dropdown_item,
                values.map { it.value }
            )
            adTypeSpinner.adapter = adapter
            adTypeSpinner.setSelection(values.indexOf(selectedAdType))
        }

        /**
         * The selected item is the value string placed in the adapter, and getByType maps it back
         * to its enum constant.
         */
        fun getSelectedAdType(): FacebookNativeAdType =
            FacebookNativeAdType.getByType(adTypeSpinner.selectedItem.toString())

        private fun toggleSwitcher(switcher: SettingsItemLayout, view: View) {
            switcher.changeSwitcherState()
        }

        private fun onSwitcherCheckedChanged(isChecked: Boolean) {
            // GONE frees the spinner's space, but save() still reads its selection whatever the
            // switch shows.
            adTypeSpinner.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
    }
}
