/*
 * Provides a debug-panel row with one switch that turns the ads debug panel off. Each toggle
 * pushes the new state into the disable-state controller right away, so anything observing it can
 * react before saving. save then writes the switch state into the manager, whose value initialises
 * the switch the next time the view is built.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.debugpanel.ads.AdsDebugPanelManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.view.settings.SettingsItemLayout

class AdsDisablePanelModule(
    private val adsDebugPanelManager: AdsDebugPanelManager,
    private val disableAdsPanelStateHolder: DisableAdsPanelStateController
) : GarlaVelDebugModule() {

    private var viewHolder: AdsDisablePanelViewHolder? = null

    override fun onClosed() {
        viewHolder?.dispose()
        viewHolder = null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        viewHolder = AdsDisablePanelViewHolder(
            inflater.inflate(R.layout.ads_debug_panel_disable_layout, parent, false),
            disableAdsPanelStateHolder,
            adsDebugPanelManager
        )
        // The holder was assigned just above, so the non-null assertion cannot fail here.
        return viewHolder?.view!!
    }

    override fun save() {
        super.save()

        // Throws if called before onCreateView or after onClosed, since the view holder is null
        // then.
        adsDebugPanelManager.isAdsPanelDisabled = viewHolder!!.switcher.getSwitchState()
    }

    private class AdsDisablePanelViewHolder(
        override val view: View,
        private val disableAdsPanelStateHolder: DisableAdsPanelStateController,
        private val adsDebugPanelManager: AdsDebugPanelManager
    ) : DisposableViewHolder {

        private val switcherLazy: Lazy<SettingsItemLayout> = bindView(R.id.disable_ads_panel_switcher)
        val switcher: SettingsItemLayout by switcherLazy

        /**
         * Listeners are attached before the initial state is set, so if setSwitcherState fires the
         * checked listener, the controller also receives the saved value.
         */
        init {
            switcher.run {
                setOnCheckedChangeListener(::onSwitchChanged)
                setOnClickListener(::onRowClick)
                setSwitcherState(adsDebugPanelManager.isAdsPanelDisabled)
            }
        }

        override fun dispose() {
            switcher.run {
                setOnCheckedChangeListener(null)
                setOnClickListener(null)
            }
        }

        /**
         * The controller is updated on every toggle, not only on save, so dependent views follow
         * the switch immediately.
         */
        private fun onSwitchChanged(ignore: CompoundButton, isChecked: Boolean) {
            disableAdsPanelStateHolder.disableState = isChecked
        }

        private fun onRowClick(view: View) {
            switcher.changeSwitcherState()
        }
    }
}
