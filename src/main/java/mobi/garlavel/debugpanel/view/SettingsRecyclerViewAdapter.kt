/*
 * Shows debug-panel settings in a list sorted by name, with one of two row layouts chosen by
 * whether a setting has parameters. Each row's switch writes straight into its
 * MutableDebugPanelSetting, so the caller sees changes on the same objects it passed in. Rows with
 * parameters embed a collapsible nested list whose FeatureParamsAdapter receives that setting's
 * parameters looked up by name in the prod, test and default snapshots. When a row is recycled its
 * listeners are detached, so the next bind cannot fire them for the previous setting.
 */
package mobi.garlavel.debugpanel.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.TypeSnapshot
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting

class SettingsRecyclerViewAdapter(
    params: List<MutableDebugPanelSetting>,
    private val prodSettings: TypeSnapshot?,
    private val testParamsSetting: TypeSnapshot?,
    private val defaultSettings: TypeSnapshot?,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * sortedBy builds a new list, so the caller's list order is untouched, but the elements are
     * the same objects. The sort is stable, so settings with equal names keep their input order.
     */
    private val settings = params.sortedBy { it.name }.toMutableList()

    /**
     * Example: a setting with an empty params collection gets type 0 and the plain switch row; one
     * with any parameters gets type 1 and the expandable row.
     */
    override fun getItemViewType(position: Int): Int =
        if (settings[position].params.isEmpty()) SETTING_WITHOUT_PARAMS else SETTING_WITH_PARAMS

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the type this holder was created for in onCreateViewHolder, so each cast
        // below matches the holder's real class.
        val viewType = holder.itemViewType
        val setting = settings[position]
        when (viewType) {
            SETTING_WITHOUT_PARAMS -> (holder as WithoutParamsViewHolder).bind(setting)
            SETTING_WITH_PARAMS -> (holder as WithParamsViewHolder).bind(setting)
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = with(
        LayoutInflater.from(parent.context)
    ) {
        when (viewType) {
            SETTING_WITHOUT_PARAMS -> WithoutParamsViewHolder(
                inflate(R.layout.dp_setting_without_params_item, parent, false)
            )
            SETTING_WITH_PARAMS -> WithParamsViewHolder(
                inflate(R.layout.dp_setting_with_params_item, parent, false),
                prodSettings,
                testParamsSetting,
                defaultSettings,
                appExperimentsHelper
            )
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    /**
     * Detaches click and switch listeners before the holder is reused. Without this, setting
     * isChecked in the next bind could fire the old listener and overwrite isEnabled on the
     * previously shown setting.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is Unbindable) {
            holder.unbind()
        }
        super.onViewRecycled(holder)
    }

    override fun getItemCount(): Int = settings.size

    private class WithoutParamsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Unbindable {

        private val nameView by bindView<TextView>(R.id.featureNameWithoutParamsTextView)
        private val switchView by bindView<Switch>(R.id.featureWithoutParamsSwitch)

        fun bind(featureData: MutableDebugPanelSetting) {
            nameView.text = featureData.name
            // isChecked is set before the new listener is attached, so showing the stored state
            // does not itself trigger a write.
            switchView.isChecked = featureData.isEnabled

            switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                onSwitchChanged(featureData, buttonView, isChecked)
            }
        }

        private fun onSwitchChanged(
            featureData: MutableDebugPanelSetting,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            featureData.isEnabled = isChecked
        }

        override fun unbind() {
            switchView.setOnCheckedChangeListener(null)
        }
    }

    private class WithParamsViewHolder(
        itemView: View,
        private val prodFeatures: TypeSnapshot?,
        private val testParamsFeatures: TypeSnapshot?,
        private val defaultFeatures: TypeSnapshot?,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) : RecyclerView.ViewHolder(itemView), Unbindable {

        private val nameView by bindView<TextView>(R.id.featureNameTextView)
        private val showParamsView by bindView<ImageView>(R.id.showParamsImageView)
        private val switchView by bindView<Switch>(R.id.featureSwitch)
        private val paramsRecyclerView by bindView<RecyclerView>(R.id.featureParamsRecyclerView)

        fun bind(feature: MutableDebugPanelSetting) {
            nameView.text = feature.name
            nameView.setOnClickListener {
                onNameClick(it)
            }

            showParamsView.setOnClickListener {
                onArrowClick(it)
            }

            switchView.isChecked = feature.isEnabled
            switchView.setOnCheckedChangeListener { buttonView, isChecked ->
                onFeatureSwitchChanged(feature, buttonView, isChecked)
            }

            // Keeps the inner list from handling scroll gestures on its own, so the outer list
            // scrolls as one.
            paramsRecyclerView.isNestedScrollingEnabled = false
            // A new nested adapter is built on every bind. Each of the three parameter arguments
            // is null when its snapshot is null or has no entry under this feature's name.
            paramsRecyclerView.adapter = FeatureParamsAdapter(
                feature,
                prodFeatures?.settings?.get(feature.name)?.params,
                testParamsFeatures?.settings?.get(feature.name)?.params,
                defaultFeatures?.settings?.get(feature.name)?.params,
                appExperimentsHelper
            )
        }

        override fun unbind() {
            nameView.setOnClickListener(null)
            showParamsView.setOnClickListener(null)
            switchView.setOnCheckedChangeListener(null)
        }

        private fun onNameClick(view: View) {
            toggleParams()
        }

        private fun onArrowClick(view: View) {
            toggleParams()
        }

        private fun onFeatureSwitchChanged(
            feature: MutableDebugPanelSetting,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            feature.isEnabled = isChecked
        }

        /**
         * Visibility is the only expanded/collapsed state. It is not reset in bind, so a reused
         * holder keeps whatever state it last had.
         */
        private fun toggleParams() {
            if (paramsRecyclerView.visibility == View.VISIBLE) {
                paramsRecyclerView.visibility = View.GONE
                showParamsView.setImageResource(android.R.drawable.arrow_down_float)
            } else {
                paramsRecyclerView.visibility = View.VISIBLE
                showParamsView.setImageResource(android.R.drawable.arrow_up_float)
            }
        }
    }

    /**
     * Implemented by both holders so onViewRecycled can clear listeners without knowing the
     * concrete type.
     */
    private interface Unbindable {
        fun unbind()
    }

    companion object {
        private const val SETTING_WITHOUT_PARAMS = 0
        private const val SETTING_WITH_PARAMS = 1
    }
}
