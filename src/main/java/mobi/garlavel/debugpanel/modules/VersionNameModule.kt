/*
 * Adds a debug drawer section for overriding the app's version name. VersionNameViewHolder fills a
 * text field with VersionNameProvider.versionName. Apply stores the field's text as both the
 * version name and the platform version name, Reset calls resetVersionNames, and both then restart
 * the app through DebugPanelUtils.triggerRebirth. onClosed detaches both click listeners through
 * dispose and drops the holder.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import io.palaima.debugdrawer.base.DebugModuleAdapter
import kotlin.Lazy
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.extensions.context
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.debugpanel.DebugPanelUtils
import mobi.garlavel.helpers.VersionNameProvider

class VersionNameModule : DebugModuleAdapter() {
    private var viewHolder: VersionNameViewHolder? = null

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_version_name_module, parent, false)
        viewHolder = VersionNameViewHolder(view)
        return view
    }

    override fun onClosed() {
        viewHolder?.dispose()
        viewHolder = null
    }

    private class VersionNameViewHolder(private val itemView: View) : DisposableViewHolder {
        private val versionNameField: Lazy<EditText> = bindView(R.id.debug_version_name)
        private val applyButton: Lazy<Button> = bindView(R.id.debug_version_name_apply)
        private val resetButton: Lazy<Button> = bindView(R.id.debug_version_name_reset)

        init {
            // Reading each Lazy's value here does the view lookups when the holder is built, so
            // the field is filled and the listeners are set as soon as onCreateView runs.
            with (versionNameField.value) {
                setText(VersionNameProvider.versionName)
                // The EditText itself is passed, so the text is read when Apply is pressed, not
                // when the listener is set.
                applyButton.value.setOnClickListener { applyVersionName(this@with, this@VersionNameViewHolder, it) }
                resetButton.value.setOnClickListener { resetVersionName(this@VersionNameViewHolder, it) }
            }
        }

        override fun dispose() {
            applyButton.value.setOnClickListener(null)
            resetButton.value.setOnClickListener(null)
        }

        /**
         * Exposes the inflated root as the holder's view for the DisposableViewHolder contract.
         */
        override val view: View
            get() = itemView

        companion object {
            private fun resetVersionName(holder: VersionNameViewHolder, view: View?) {
                VersionNameProvider.resetVersionNames()
                DebugPanelUtils.triggerRebirth(holder.context)
            }

            private fun applyVersionName(versionName: EditText, holder: VersionNameViewHolder, view: View?) {
                VersionNameProvider.setVersionName(versionName.text.toString())
                VersionNameProvider.platformVersionName = versionName.text.toString()
                DebugPanelUtils.triggerRebirth(holder.context)
            }
        }
    }
}
