/*
 * Reads and writes ad test-mode switches in Prefs and turns them into title-to-true maps for the
 * ad code through TestModeExtrasProvider. There are two levels of switches: a master switch for
 * banners and one for natives, which default to on, and one switch per network under "Test mode
 * <title>", which defaults to off. Every read returns false when the debug panel criterion is off.
 * The setters write without checking that criterion.
 */
package mobi.garlavel.debugpanel.ads

import android.util.ArrayMap
import co.`milavia`.bricks.ads.in_house_native.TestModeExtrasProvider
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.debugpanel.DebugPanelCriterion

class AdsTestModeManager constructor(
    private val prefs: Prefs,
    private val debugPanelCriterion: DebugPanelCriterion
) : TestModeExtrasProvider {

    /**
     * These are fixed lists in a fixed order. The getters below return these same lists for
     * building the switch screens.
     */
    private val bannerNetworks = listOf(
        TestModeBannerAdNetwork.AMAZON_BIDDING_BANNER,
        TestModeBannerAdNetwork.APPODEAL_BIDDING_BANNER,
        TestModeBannerAdNetwork.INNERACTIVE_BANNER,
        TestModeBannerAdNetwork.PREBID_BIDDING_BANNER,
        TestModeBannerAdNetwork.UNITY_BANNER
    )
    private val nativeNetworks = listOf(
        TestModeNativeAdNetwork.AMAZON_MREC_BIDDING_NATIVE,
        TestModeNativeAdNetwork.AMAZON_VAST_BIDDING_NATIVE,
        TestModeNativeAdNetwork.APPODEAL_BIDDING_NATIVE,
        TestModeNativeAdNetwork.APPODEAL_MREC_BIDDING_NATIVE,
        TestModeNativeAdNetwork.FACEBOOK_BIDDING_NATIVE,
        TestModeNativeAdNetwork.INNERACTIVE_MREC_STATIC_NATIVE,
        TestModeNativeAdNetwork.INNERACTIVE_MREC_VIDEO_NATIVE,
        TestModeNativeAdNetwork.PREBID_BIDDING_NATIVE,
        TestModeNativeAdNetwork.PREBID_MREC_BIDDING_NATIVE,
        TestModeNativeAdNetwork.PREBID_VAST_BIDDING_NATIVE
    )

    /**
     * The map is empty when the banner master switch or the debug panel is off. It has an entry
     * only for networks whose switch is on. For example, with only UNITY_BANNER's pref set to
     * true, the result is {UNITY_BANNER.title: true}. No false values are ever added.
     */
    fun getBannersTestModeExtras(): Map<String, Boolean> {
        val networksInTestMode = ArrayMap<String, Boolean>()
        if (isBannersTestModeEnabled()) {
            bannerNetworks
                .filter { isBannerAdNetworkInTestMode(it) }
                .forEach { networksInTestMode[it.title] = true }
        }
        return networksInTestMode
    }

    /**
     * This works the same way as the banner version, but over nativeNetworks and the natives
     * master switch.
     */
    override fun getNativeTestModeExtras(): Map<String, Boolean> {
        val networksInTestMode = ArrayMap<String, Boolean>()
        if (isNativeTestModeEnabled()) {
            nativeNetworks
                .filter { isNativeAdNetworkInTestMode(it) }
                .forEach { networksInTestMode[it.title] = true }
        }
        return networksInTestMode
    }

    fun getBannerTestModeNetworks() = bannerNetworks

    fun getNativeTestModeNetworks() = nativeNetworks

    fun isBannerAdNetworkInTestMode(network: TestModeBannerAdNetwork): Boolean {
        // A network's own switch counts only while the banners master switch is on. Banner and
        // native networks share the "Test mode %s" key format, so a banner and a native network
        // with the same title would read and write one pref.
        return isBannersTestModeEnabled() && prefs.getBoolean(
            String.format("Test mode %s", network.title),
            false
        )
    }

    fun isBannersTestModeEnabled(): Boolean {
        // The default is true. With the debug panel enabled and nothing stored yet, banner test
        // mode is on.
        return isTestAdModeAvailable() && prefs.getBoolean(String.format("Test mode %s", "banners"), true)
    }

    fun isGoogleTestModeEnabled(): Boolean {
        // The Google switch has its own fixed key and defaults to true. It is not part of either
        // extras map.
        return isTestAdModeAvailable() && prefs.getBoolean("prefs.debug_panel.adsDeubgPanel.google.enabled", true)
    }

    fun isNativeAdNetworkInTestMode(network: TestModeNativeAdNetwork): Boolean {
        return isNativeTestModeEnabled() && prefs.getBoolean(
            String.format("Test mode %s", network.title),
            false
        )
    }

    fun isNativeTestModeEnabled(): Boolean {
        return isTestAdModeAvailable() && prefs.getBoolean(String.format("Test mode %s", "natives"), true)
    }

    fun isTestAdModeAvailable(): Boolean {
        return debugPanelCriterion.isDebugPanelEnabled
    }

    fun setBannerAdNetworkTestModeState(network: TestModeBannerAdNetwork, state: Boolean) {
        // Per-network states are written with putBooleanImmediately. The master and Google
        // switches below use putBoolean.
        prefs.putBooleanImmediately(String.format("Test mode %s", network.title), state)
    }

    fun setBannersTestModeState(state: Boolean) {
        prefs.putBoolean(String.format("Test mode %s", "banners"), state)
    }

    fun setGoogleTestModeEnabled(isEnabled: Boolean) {
        prefs.putBoolean("prefs.debug_panel.adsDeubgPanel.google.enabled", isEnabled)
    }

    fun setNativeAdNetworkTestModeState(network: TestModeNativeAdNetwork, state: Boolean) {
        prefs.putBooleanImmediately(String.format("Test mode %s", network.title), state)
    }

    fun setNativeTestModeState(state: Boolean) {
        prefs.putBoolean(String.format("Test mode %s", "natives"), state)
    }

    companion object
}
