/*
 * Debug drawer card for Google ads test mode, made of a switch and a text field holding the test
 * id. ViewHolder fills the field from prefs when it is built. While the card is started, the
 * module listens to DisableAdsPanelStateController, and each value resets the switch from
 * AdsTestModeManager and locks it when ads are disabled. save() stores the field text in prefs and
 * the switch state in AdsTestModeManager. The holder exists only between onCreateView and
 * onClosed, and every use of it goes through safe calls.
 */
package mobi.garlavel.debugpanel.modules

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.transition.TransitionManager
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.view.settings.SettingsItemLayout

class GoogleTestModeModule(
    private val disableAdsPanelStateController: DisableAdsPanelStateController,
    private val prefs: Prefs,
    private val adsTestModeManager: AdsTestModeManager
) : GarlaVelDebugModule() {

    private var viewHolder: ViewHolder? = null
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onClosed() {
        super.onClosed()
        viewHolder?.unbind()
        viewHolder = null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view: View = inflater.inflate(R.layout.dp_ad_google_test_mode, parent, false)
        viewHolder = ViewHolder(
            view,
            parent,
            prefs,
            adsTestModeManager
        )
        return view
    }

    override fun onStart() {
        super.onStart()
        // The subscription is made in onStart and cleared in onStop, so state updates reach the
        // view only while the card is started. Each emission overwrites any unsaved switch change.
        disableAdsPanelStateController.disableAdsPanelStateObservable
            .subscribe { onDisableAdsStateChanged(it) }
            .addToDisposable(disposables)
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun save() {
        // An empty field is stored as an empty string. The write is skipped only when there is no
        // holder or no text.
        viewHolder?.googleTestModeIdEditText?.text?.toString()?.let { testId ->
            prefs.putStringImmediately("prefs.debug_panel.adsDeubgPanel.google.testId", testId)
        }

        // Without a holder the switch counts as off, so a save after onClosed turns test mode off
        // in the manager.
        val isSwitcherOn = viewHolder?.googleTestModeSwitcher?.switchState ?: false
        adsTestModeManager.setGoogleTestModeEnabled(isSwitcherOn)

        super.save()
    }

    private fun onDisableAdsStateChanged(isDisabledAds: Boolean) {
        viewHolder?.updateEnableState(isDisabledAds)
    }

    class ViewHolder(
        view: View,
        private val container: ViewGroup,
        prefs: Prefs,
        private val adsTestModeManager: AdsTestModeManager
    ) : NewBaseControllerViewHolder(view) {

        val googleTestModeIdEditText: TextView = view.findViewById(R.id.etGoogleTestModeId)
        val googleTestModeSwitcher: SettingsItemLayout = view.findViewById(R.id.adGoogleTestModeSwitcher)

        init {
            googleTestModeSwitcher.setOnClickListener { onSwitcherClicked(it) }

            // With no stored id, the field keeps whatever text the layout gives it.
            val googleTestModeId = prefs.getString("prefs.debug_panel.adsDeubgPanel.google.testId", null)
            if (googleTestModeId != null) {
                googleTestModeIdEditText.text = googleTestModeId
            }
        }

        private fun onSwitcherClicked(view: View) {
            TransitionManager.beginDelayedTransition(container)
            googleTestModeSwitcher.changeSwitcherState()

            setTestIdVisible(googleTestModeSwitcher.switchState)
        }

        fun updateEnableState(isDisabledAds: Boolean) {
            // For example, when ads are disabled the switch is off and greyed out whatever the
            // manager reports. When ads are enabled and the manager reports test mode on, the
            // switch is on and clickable.
            val isAdsEnabled = !isDisabledAds && adsTestModeManager.isGoogleTestModeEnabled()
            googleTestModeSwitcher.setSwitcherState(isAdsEnabled)
            googleTestModeSwitcher.isEnabled = !isDisabledAds
            // The id field follows the final switch state, so it is hidden whenever the switch
            // ends up off.
            setTestIdVisible(googleTestModeSwitcher.switchState)
        }

        private fun setTestIdVisible(isVisible: Boolean) {
            ViewUtils.setVisibility(googleTestModeIdEditText, isVisible = isVisible)
        }
    }

}
