/*
 * Builds a debug-panel section where a tester switches ad test mode on or off for banners and
 * native ads as a whole and for each listed network. onCreateView inflates the layout and a
 * ViewHolder, which fills two containers with one switch row per network, seeds each row from
 * AdsTestModeManager and hands the rows to ITestModeChangeController. While the module is started
 * it listens to DisableAdsPanelStateController and passes each emitted flag to the holder, which
 * resets the two master switches and shows or hides the network rows. save writes every switch
 * back into the manager, so it must run after onCreateView and before onClosed, while a holder
 * exists.
 */
package mobi.garlavel.debugpanel.modules

import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.transition.TransitionManager
import butterknife.BindView
import butterknife.OnClick
import co.`milavia`.bricks.utils.addToDisposable
import io.reactivex.disposables.CompositeDisposable
import mobi.garlavel.R
import mobi.garlavel.arch.view.holder.commons.BaseControllerViewHolder
import mobi.garlavel.debugpanel.ads.AdsTestModeManager
import mobi.garlavel.debugpanel.ads.DisableAdsPanelStateController
import mobi.garlavel.debugpanel.ads.ITestModeChangeController
import mobi.garlavel.debugpanel.ads.TestModeBannerAdNetwork
import mobi.garlavel.debugpanel.ads.TestModeNativeAdNetwork
import mobi.garlavel.debugpanel.view.GarlaVelDebugModule
import mobi.garlavel.util.viewholder.safeUnbind
import mobi.garlavel.view.settings.SettingsItemLayout

class AdsTestModeModule(
    private val adsTestModeManager: AdsTestModeManager,
    private val testModeChangeController: ITestModeChangeController,
    private val disableAdsPanelStateController: DisableAdsPanelStateController
) : GarlaVelDebugModule() {

    /**
     * Set in onCreateView and set back to null in onClosed; applyEnableState skips a null holder,
     * while save requires a non-null one.
     */
    private var viewHolder: ViewHolder? = null
    /**
     * Holds the subscription made in onStart; onStop clears it rather than disposing it, so the
     * same container can take a new subscription on the next onStart.
     */
    private val disposables = CompositeDisposable()

    override fun onClosed() {
        super.onClosed()
        // Unbinds the views and empties both per-network switch maps before the reference is
        // dropped.
        safeUnbind(viewHolder)
        viewHolder = null
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view = inflater.inflate(R.layout.dp_ad_test_mode_customization_module, parent, false)
        // The holder's init block adds the per-network rows right away, so the returned view
        // already contains them.
        viewHolder = ViewHolder(view, inflater, testModeChangeController, parent, adsTestModeManager)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Each emission re-applies the enabled state; if no view exists yet, applyEnableState
        // drops the value.
        disableAdsPanelStateController.disableAdsPanelStateObservable
            .subscribe { applyEnableState(it) }
            .addToDisposable(disposables)
    }

    override fun onStop() {
        // Cleared before super.onStop so that no emission reaches the holder once the module has
        // stopped.
        disposables.clear()
        super.onStop()
    }

    override fun save() {
        super.save()
        // The master switches are stored first, then each network's own row.
        adsTestModeManager.setBannersTestModeState(viewHolder!!.bannerTestModeSwitcher.switchState)
        adsTestModeManager.setNativeTestModeState(viewHolder!!.nativeTestModeSwitcher.switchState)

        // Iterates the same manager list the rows were built from, so each network finds its row;
        // a network with no row is saved as false.
        for (network in adsTestModeManager.getBannerTestModeNetworks()) {
            adsTestModeManager.setBannerAdNetworkTestModeState(network, viewHolder!!.getBannerTestNetworkState(network))
        }
        for (network in adsTestModeManager.getNativeTestModeNetworks()) {
            adsTestModeManager.setNativeAdNetworkTestModeState(network, viewHolder!!.getNativeTestNetworkState(network))
        }
    }

    private fun applyEnableState(isDisabled: Boolean) {
        viewHolder?.updateEnableState(isDisabled)
    }

    protected class ViewHolder(
        view: View,
        inflater: LayoutInflater,
        testModeChangeController: ITestModeChangeController,
        private val parentContainer: ViewGroup,
        private val adsTestModeManager: AdsTestModeManager
    ) :
        BaseControllerViewHolder(view) {

        @BindView(R.id.bannerTestModeSwitcher)
        lateinit var bannerTestModeSwitcher: SettingsItemLayout

        @BindView(R.id.bannerTestModeContainer)
        lateinit var bannerTestModeContainer: LinearLayout

        @BindView(R.id.nativeTestModeSwitcher)
        lateinit var nativeTestModeSwitcher: SettingsItemLayout

        @BindView(R.id.nativeTestModeContainer)
        lateinit var nativeTestModeContainer: LinearLayout

        /**
         * Keyed by network so save can read each row's switch; filled in init and emptied in
         * unbind.
         */
        private val bannerSwitchers: MutableMap<TestModeBannerAdNetwork, SettingsItemLayout> = ArrayMap()
        private val nativeSwitchers: MutableMap<TestModeNativeAdNetwork, SettingsItemLayout> = ArrayMap()

        /**
         * Rows are built before the controller receives the maps, so initBanners and initNative
         * see a row for every network the manager lists.
         */
        init {
            addBannerSwitchers(inflater, bannerTestModeContainer)
            testModeChangeController.initBanners(bannerSwitchers)

            addNativeSwitchers(inflater, nativeTestModeContainer)
            testModeChangeController.initNative(nativeSwitchers)
        }

        /**
         * Starting a delayed transition on the parent before changing visibility animates the
         * container; the container follows the switch's new state, so turning the switch off hides
         * the network rows.
         */
        private fun toggleSwitcher(switcher: SettingsItemLayout, container: View) {
            TransitionManager.beginDelayedTransition(parentContainer)

            switcher.changeSwitcherState()
            container.visibility = if (switcher.switchState) View.VISIBLE else View.GONE
        }

        private fun addBannerSwitchers(inflater: LayoutInflater, container: ViewGroup) {
            for (network in adsTestModeManager.getBannerTestModeNetworks()) {
                // Inflated with no parent and then added to the container; its initial state is
                // the manager's stored per-network value.
                val item = inflater.inflate(R.layout.dp_test_mode_switcher_item, null) as SettingsItemLayout
                item.setMainText(network.title)
                item.setSwitcherState(adsTestModeManager.isBannerAdNetworkInTestMode(network))
                // A row click only flips its switch; nothing reaches the manager until save.
                item.setOnClickListener { onBannerItemClick(item, it) }
                container.addView(item)
                bannerSwitchers[network] = item
            }
        }

        private fun addNativeSwitchers(inflater: LayoutInflater, container: ViewGroup) {
            for (network in adsTestModeManager.getNativeTestModeNetworks()) {
                val item = inflater.inflate(R.layout.dp_test_mode_switcher_item, null) as SettingsItemLayout
                item.setMainText(network.title)
                item.setSwitcherState(adsTestModeManager.isNativeAdNetworkInTestMode(network))
                item.setOnClickListener { onNativeItemClick(item, it) }
                container.addView(item)
                nativeSwitchers[network] = item
            }
        }

        @OnClick(
            R.id.bannerTestModeSwitcher,
            R.id.nativeTestModeSwitcher
        )
        /**
         * Only the two master switches are routed here, and the clicked view decides which
         * container toggles.
         */
        protected fun onBaseSwitcherClick(switcher: View) {
            when (switcher) {
                bannerTestModeSwitcher -> toggleSwitcher(bannerTestModeSwitcher, bannerTestModeContainer)
                nativeTestModeSwitcher -> toggleSwitcher(nativeTestModeSwitcher, nativeTestModeContainer)
            }
        }

        override fun unbind() {
            super.unbind()
            bannerSwitchers.clear()
            nativeSwitchers.clear()
        }

        /**
         * Resets both master switches from the manager on every emission and discards unsaved
         * master toggles. isDisabled=true turns both off, greys them out and hides the rows.
         * isDisabled=false with banners enabled in the manager turns the banner switch on and
         * shows its rows.
         */
        fun updateEnableState(isDisabled: Boolean) {
            val isBannersEnabled = !isDisabled
                    && adsTestModeManager.isBannersTestModeEnabled()
            val bannerTestModeEnabled = isBannersEnabled
            bannerTestModeSwitcher.setSwitcherState(bannerTestModeEnabled)
            bannerTestModeSwitcher.isEnabled = !isDisabled
            bannerTestModeContainer.visibility = if (bannerTestModeEnabled) View.VISIBLE else View.GONE

            val isNativeEnabled = !isDisabled
                    && adsTestModeManager.isNativeTestModeEnabled()
            val nativeTestModeEnabled = isNativeEnabled
            nativeTestModeSwitcher.setSwitcherState(nativeTestModeEnabled)
            nativeTestModeSwitcher.isEnabled = !isDisabled
            nativeTestModeContainer.visibility = if (nativeTestModeEnabled) View.VISIBLE else View.GONE
        }

        private fun onBannerItemClick(switcher: SettingsItemLayout, view: View) {
            switcher.changeSwitcherState()
        }

        private fun onNativeItemClick(switcher: SettingsItemLayout, view: View) {
            switcher.changeSwitcherState()
        }

        /**
         * Returns false when no row exists for the network, for example after unbind has cleared
         * the map.
         */
        fun getBannerTestNetworkState(network: TestModeBannerAdNetwork): Boolean {
            return bannerSwitchers[network]?.switchState ?: false
        }

        fun getNativeTestNetworkState(network: TestModeNativeAdNetwork): Boolean {
            return nativeSwitchers[network]?.switchState ?: false
        }
    }
}
