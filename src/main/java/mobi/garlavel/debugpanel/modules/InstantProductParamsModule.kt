/*
 * Debug drawer card with one switch that mirrors
 * InstantProductParamsController.isInstantProductParamsUpdateEnable. While the card is started it
 * follows DisableAdsPanelStateController, and disabled ads force the switch off and lock it.
 * save() writes the switch state back to the controller. onClosed removes the click listener
 * through dispose and drops the holder.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import kotlin.Lazy
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.debugpanel.InstantProductParamsController
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.view.settings.SettingsItemLayout

class InstantProductParamsModule(
    private val controller: InstantProductParamsController,
    private val disableAdsPanelStateController: DisableAdsPanelStateController
) : GarlaVelDebugModule() {

    /**
     * This is set in onCreateView and cleared in onClosed. save() dereferences it with !!, so it
     * expects the view to exist when it is called.
     */
    private var viewHolder: InstantProductParamsViewHolder? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onClosed() {
        viewHolder?.dispose()
        viewHolder = null
        super.onClosed()
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_instant_product_params_module, parent, false)
        viewHolder = InstantProductParamsViewHolder(view, controller)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Each emission resets the switch from the controller, so an unsaved toggle is lost
        // whenever the ads state is emitted again.
        disableAdsPanelStateController.disableAdsPanelStateObservable
            .subscribe(::onDisableAdsStateChanged)
            .addToDisposable(disposables)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    private fun onDisableAdsStateChanged(isDisabledAds: Boolean) {
        viewHolder?.updateEnableState(isDisabledAds)
    }

    override fun save() {
        controller.isInstantProductParamsUpdateEnable = viewHolder!!.isSwitchOn()
    }

    private class InstantProductParamsViewHolder(
        override val view: View,
        private val controller: InstantProductParamsController,
    ) : DisposableViewHolder {

        /**
         * The Lazy is first read in init, so the view is resolved when the holder is built. The
         * getter's cast throws if the id belongs to a view that is not a SettingsItemLayout.
         */
        private val switcherLazy: Lazy<View> = bindView(R.id.instantProductParamsSwitcher)
        private val switcherLayout: SettingsItemLayout
            get() = switcherLazy.value as SettingsItemLayout

        init {
            switcherLayout.setOnClickListener { view ->
                toggleSwitcher(switcherLayout, view)
            }
        }

        fun updateEnableState(isDisabledAds: Boolean) {
            // For example, when ads are disabled the switch is off and locked whatever the
            // controller says. When ads are enabled and the controller flag is true, the switch is
            // on and clickable.
            val isSwitcherOn = !isDisabledAds && controller.isInstantProductParamsUpdateEnable
            switcherLayout.apply {
                setSwitcherState(isSwitcherOn)
                isEnabled = !isDisabledAds
            }
        }

        private fun toggleSwitcher(switcher: SettingsItemLayout, view: View) {
            switcher.changeSwitcherState()
        }

        fun isSwitchOn(): Boolean = switcherLayout.switchState

        override fun dispose() {
            // Clearing the listener lets the switch stop calling back into this holder once the
            // card is closed.
            switcherLayout.setOnClickListener(null)
        }
    }
}
