/*
 * Debug drawer card with two switches, one per DebugViewType, that turn off the banner or native
 * debug view. ViewHolder reads each type's prefEnabledName boolean and shows the inverted value on
 * its SettingsItemLayout. save() writes the inverted switch states back. onClosed unbinds and
 * drops the holder, and after that save() writes nothing.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.view.settings.SettingsItemLayout

class DebugViewModule(private val prefs: Prefs) : GarlaVelDebugModule() {

    /**
     * This is null before onCreateView and after onClosed, so save() skips all writes in those
     * states through its safe calls.
     */
    private var viewHolder: ViewHolder? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onClosed() {
        super.onClosed()
        viewHolder?.unbind()
        viewHolder = null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_ad_debug_view, parent, false)
        viewHolder = ViewHolder(view, parent, prefs)
        return view
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun save() {
        // The switches mean "disable", the prefs store "enabled"
        viewHolder?.disableSettings?.forEach { (type, layout) ->
            prefs.putBooleanImmediately(type.prefEnabledName, !layout.switchState)
        }
        super.save()
    }

    /**
     * Each entry carries the preference key that ViewHolder reads and save() writes. A new entry
     * is ignored unless disableSettings maps it to a view.
     */
    enum class DebugViewType(val prefEnabledName: String) {
        Banner("prefs.debug_panel.adsDeubgPanel.debugView.banner.enabled"),
        Native("prefs.debug_panel.adsDeubgPanel.debugView.native.enabled")
    }

    class ViewHolder(
        view: View,
        private val container: ViewGroup,
        prefs: Prefs
    ) : NewBaseControllerViewHolder(view) {

        val disableSettings = mapOf(
            DebugViewType.Banner to view.findViewById<SettingsItemLayout>(R.id.disableDebugViewBanner),
            DebugViewType.Native to view.findViewById<SettingsItemLayout>(R.id.disableDebugViewNative)
        )

        init {
            disableSettings.forEach { (type, layout) ->
                layout.setOnClickListener { onSettingClicked(layout, it) }
                // A missing key counts as enabled. For example, with no stored value, enabled is
                // true and the switch state is false, so a fresh install shows both switches off.
                val enabled = prefs.getBoolean(type.prefEnabledName, true)
                layout.setSwitcherState(!enabled)
            }
        }

        private fun onSettingClicked(settingView: SettingsItemLayout, view: View) {
            // Starting a delayed transition on the container before the flip animates the layout
            // change. The new state lives only in the view until save() runs.
            TransitionManager.beginDelayedTransition(container)
            settingView.changeSwitcherState()
        }
    }
}
