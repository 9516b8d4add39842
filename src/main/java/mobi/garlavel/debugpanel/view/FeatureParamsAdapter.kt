/*
 * Shows the parameters of one debug panel setting as an editable RecyclerView list and writes each
 * edit straight into the shared parameter objects. Row 0 is a button row that copies a whole prod,
 * test or default map into the parameters, and each later row maps to params[position - 1].
 * getItemViewType picks a row kind from the runtime class of the parameter value, or a variant
 * spinner for the id parameter of an experiment. onCreateViewHolder and onBindViewHolder switch on
 * that same kind. Each holder keeps a listener that sets param.value, so edits take effect without
 * any save call from this adapter.
 */
package mobi.garlavel.debugpanel.view

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.app.settings.entities.GarlaVelExperiment
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelParameter
import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting
import mobi.garlavel.messenger.ui.common.SimpleTextWatcher
import mobi.garlavel.view.EditTextEx

/**
 * The three maps are handed unchanged to the button row, and appExperimentsHelper is used only by
 * the variant rows to list the variants for setting.name.
 */
class FeatureParamsAdapter(
    private val setting: MutableDebugPanelSetting,
    private val prodSetting: Map<String, Any?>?,
    private val testSetting: Map<String, Any?>?,
    private val defaultSetting: Map<String, Any?>?,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Snapshot of setting.params taken once at construction, so row count and order come from this
     * list, while value changes on the same parameter objects still show up.
     */
    private val params = setting.params.toList()

    /**
     * Every parameter name must be a key of newParams, since getValue throws
     * NoSuchElementException for a missing key; extra keys are ignored. A stored null is copied as
     * null, and the next getItemViewType for that row then throws.
     */
    private fun applyParams(newParams: Map<String, Any?>) {
        params.forEach { param ->
            val newValue = newParams.getValue(param.name)
            param.value = newValue
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The first row holds the prod/test/default insert buttons.
        if (position == 0) return AUTO_INSERT_ITEM
        // Row 1 is params[0], because the button row shifts every parameter down by one.
        val param = params[position - 1]
        // Only for experiment settings does the id parameter get a spinner, whatever the class of
        // its value.
        return if (setting.isExperiment && param.name == "id") {
            EXPERIMENT_ITEM
        } else {
            getItemViewTypeForSettingValue(param.value)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's own itemViewType is used, so each cast matches the holder class that
        // onCreateViewHolder built for that kind.
        if (holder.itemViewType == AUTO_INSERT_ITEM) {
            (holder as AutoInsertParamViewHolder).bind { params: Map<String, Any?> ->
                applyParams(params)
                // The whole list is redrawn because applyParams may change every value, and a
                // value of a new class can change a row's view type.
                notifyDataSetChanged()
            }
            // Returning here keeps position 0 from reaching params[position - 1], which would be
            // index -1.
            return
        }
        val param = params[position - 1]
        when (holder.itemViewType) {
            // Long, Double and String rows share one holder class; the bind method chosen decides
            // how the text is parsed back.
            TEXT_ITEM -> (holder as TextFeatureParamViewHolder)
                .bindTextParam(param)
            LONG_ITEM -> (holder as TextFeatureParamViewHolder)
                .bindLongParam(param)
            DOUBLE_ITEM -> (holder as TextFeatureParamViewHolder)
                .bindDoubleParam(param)
            FEATURE_ITEM -> (holder as BoolFeatureParamViewHolder)
                .bind(param)
            EXPERIMENT_ITEM -> (holder as VariantParamViewHolder)
                .bind(param)
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // All three text kinds inflate the same layout; the keyboard input type is set later,
            // in bind.
            TEXT_ITEM, LONG_ITEM, DOUBLE_ITEM -> {
                val itemView = inflater.inflate(R.layout.dp_edit_text_feature_param_item, parent, false)
                TextFeatureParamViewHolder(itemView)
            }
            FEATURE_ITEM -> {
                val itemView = inflater.inflate(R.layout.dp_edit_bool_feature_param_item, parent, false)
                BoolFeatureParamViewHolder(itemView)
            }
            EXPERIMENT_ITEM -> {
                val itemView = inflater.inflate(R.layout.dp_setting_variant_params_item, parent, false)
                VariantParamViewHolder(itemView, setting.name, appExperimentsHelper)
            }
            AUTO_INSERT_ITEM -> {
                val itemView = inflater.inflate(R.layout.dp_setting_auto_insert_params_item, parent, false)
                AutoInsertParamViewHolder(itemView, prodSetting, testSetting, defaultSetting)
            }
            else -> throw IllegalArgumentException("Unknown viewType")
        }
    }

    /**
     * One extra row for the buttons at position 0, so with no params the list still shows the
     * buttons.
     */
    override fun getItemCount() = params.size + 1

    companion object {
        /**
         * Private view type ids, only compared with each other.
         */
        private const val DOUBLE_ITEM = 0
        private const val LONG_ITEM = 1
        private const val TEXT_ITEM = 2
        private const val FEATURE_ITEM = 3
        private const val AUTO_INSERT_ITEM = 4
        private const val EXPERIMENT_ITEM = 5

        /**
         * Maps a value's runtime class to a row kind, for example 5L gives LONG_ITEM and 2.5 gives
         * DOUBLE_ITEM. An Int, a Float, null or any other class throws, so parameter values must
         * be Long, Double, String or Boolean.
         */
        private fun getItemViewTypeForSettingValue(value: Any?): Int {
            return when (value) {
                is Long -> LONG_ITEM
                is Double -> DOUBLE_ITEM
                is String -> TEXT_ITEM
                is Boolean -> FEATURE_ITEM
                else -> throw IllegalArgumentException("Unknown viewType")
            }
        }
    }

    class TextFeatureParamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Set by each bindXxxParam before bind and read by the watcher on every edit; reading it
         * before the first bind throws UninitializedPropertyAccessException.
         */
        private lateinit var type: Type<*>
        private val valueEditText: EditTextEx by bindView(R.id.textParamValueEditText)
        private val nameTextView: TextView by bindView(R.id.textParamNameTextView)

        /**
         * Kept so the watcher of the previously bound parameter can be removed when this holder is
         * reused.
         */
        private var textWatcher: TextWatcher? = null

        private fun bind(param: MutableDebugPanelParameter) {
            nameTextView.text = param.name
            // Removed before setText so filling in the new value does not fire the old watcher and
            // write this text into the previous parameter.
            valueEditText.removeTextChangedListener(textWatcher)
            // Shown through toString, so a Long 5 appears as 5 and a Double 5.0 as 5.0.
            valueEditText.setText(param.value.toString())
            textWatcher = object : SimpleTextWatcher() {
                override fun afterTextChanged(editable: Editable?) {
                    // Clearing the field leaves param.value at its last value instead of storing
                    // an empty string or zero.
                    if (editable.isNullOrEmpty()) return
                    // For a Long row, typing 12 stores 12L, and text that does not parse stores
                    // 0L.
                    param.value = type.cast(editable.toString())
                }
            }
            valueEditText.addTextChangedListener(textWatcher)
        }

        fun bindDoubleParam(param: MutableDebugPanelParameter) {
            // The type is set and the input type applied before bind, so the text appears under
            // the right keyboard and the watcher parses with this type.
            type = Type.DoubleType
            type.bindEditText(valueEditText)
            bind(param)
        }

        fun bindLongParam(param: MutableDebugPanelParameter) {
            type = Type.LongType
            type.bindEditText(valueEditText)
            bind(param)
        }

        fun bindTextParam(param: MutableDebugPanelParameter) {
            type = Type.Text
            type.bindEditText(valueEditText)
            bind(param)
        }

        /**
         * Pairs the keyboard kind for the field with the parse from text back to the parameter's
         * value class.
         */
        sealed class Type<T : Any?> {

            abstract fun bindEditText(input: EditText)

            abstract fun cast(value: String): T

            object Text : Type<String>() {
                override fun cast(value: String) = value

                /**
                 * Leaves the field's input type as it is.
                 */
                override fun bindEditText(input: EditText) = Unit
            }

            object LongType : Type<Long>() {
                override fun cast(value: String): Long {
                    // Text that is not a number, or is outside the Long range, gives 0L rather
                    // than an error.
                    return value.toLongOrNull() ?: 0L
                }

                override fun bindEditText(input: EditText) {
                    input.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }

            object DoubleType : Type<Double>() {
                override fun cast(value: String): Double {
                    // Text that does not parse gives 0.0, while 1.5 gives 1.5.
                    return value.toDoubleOrNull() ?: 0.0
                }

                override fun bindEditText(input: EditText) {
                    // The decimal flag allows a point, so a value such as 2.75 can be typed.
                    input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                }
            }
        }
    }

    private class BoolFeatureParamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameTextView: TextView by bindView(R.id.boolParamNameTextView)
        private val featureSwitch: Switch by bindView(R.id.boolFeatureParamSwitch)

        fun bind(featureParam: MutableDebugPanelParameter) {
            nameTextView.text = featureParam.name
            // Detach the previous parameter's listener so a recycled view does not overwrite it.
            featureSwitch.setOnCheckedChangeListener(null)
            // Non-Boolean values fall back to their text: true in any letter case checks the
            // switch, and anything else leaves it off.
            featureSwitch.isChecked = featureParam.value as? Boolean
                ?: featureParam.value.toString().toBoolean()
            // Attached only after isChecked is set, so showing the stored value does not itself
            // write to the parameter.
            featureSwitch.setOnCheckedChangeListener { _, isChecked -> setValueFromSwitch(featureParam, isChecked) }
        }

        private fun setValueFromSwitch(param: MutableDebugPanelParameter, isChecked: Boolean) {
            param.value = isChecked
        }
    }

    /**
     * Holds the three source maps; a null or empty map disables its button.
     */
    private class AutoInsertParamViewHolder(
        itemView: View,
        private val prodSetting: Map<String, Any?>?,
        private val testSetting: Map<String, Any?>?,
        private val defaultSetting: Map<String, Any?>?
    ) : RecyclerView.ViewHolder(itemView) {

        private val prodInsertButton: Button by bindView(R.id.prodInsertButton)
        private val testInsertButton: Button by bindView(R.id.testInsertButton)
        private val defaultInsertButton: Button by bindView(R.id.defaultInsertButton)

        /**
         * settingSelected receives the full map of the clicked button, and the adapter applies it
         * to every parameter and then redraws.
         */
        fun bind(settingSelected: (Map<String, Any?>) -> Unit) {
            prodInsertButton.apply {
                isEnabled = !prodSetting.isNullOrEmpty()
                setOnClickListener { onProdClick(settingSelected, it) }
            }
            testInsertButton.apply {
                isEnabled = !testSetting.isNullOrEmpty()
                setOnClickListener { onTestClick(settingSelected, it) }
            }
            defaultInsertButton.apply {
                isEnabled = !defaultSetting.isNullOrEmpty()
                setOnClickListener { onDefaultClick(settingSelected, it) }
            }
        }

        private fun onProdClick(settingSelected: (Map<String, Any?>) -> Unit, view: View) {
            // The ?.let skips the callback when the map is null.
            prodSetting?.let { settingSelected(it) }
        }

        private fun onTestClick(settingSelected: (Map<String, Any?>) -> Unit, view: View) {
            testSetting?.let { settingSelected(it) }
        }

        private fun onDefaultClick(settingSelected: (Map<String, Any?>) -> Unit, view: View) {
            defaultSetting?.let { settingSelected(it) }
        }
    }

    /**
     * Shows a spinner of experiment variants for the id parameter and stores the picked variant
     * name as the parameter value.
     */
    class VariantParamViewHolder(
        itemView: View,
        private val settingName: String,
        private val appExperimentsHelper: GarlaVelAppExperimentsHelper
    ) : RecyclerView.ViewHolder(itemView) {

        private val nameTextView: TextView by bindView(R.id.experimentName)
        private val spinner: Spinner by bindView(R.id.experimentSpinner)

        private fun loadVariants(settingName: String): List<String> {
            // Falls back to an empty list when the setting is missing or is not an
            // GarlaVelExperiment, which leaves the spinner empty.
            return (appExperimentsHelper.settings[settingName] as? GarlaVelExperiment)
                ?.allPossibleVariants
                ?: listOf()
        }

        fun bind(parameter: MutableDebugPanelParameter) {
            nameTextView.text = parameter.name
            // Variants are looked up on every bind, so the list follows the helper's current
            // settings.
            val experimentVariants = loadVariants(settingName)
            val spinnerAdapter =
                ArrayAdapter(itemView.context, android.R.layout.simple_spinner_item, experimentVariants)
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = spinnerAdapter
            // indexOf compares the stored value with each variant string; a value not in the list
            // gives -1.
            spinner.setSelection(experimentVariants.indexOf(parameter.value))
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // position indexes the same list given to the ArrayAdapter, so it names a
                    // listed variant.
                    parameter.value = experimentVariants[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) = Unit
            }
        }

    }
}
