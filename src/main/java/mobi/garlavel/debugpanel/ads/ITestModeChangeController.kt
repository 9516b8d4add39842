package mobi.garlavel.debugpanel.ads

import mobi.garlavel.view.settings.SettingsItemLayout

/**
 * Ties the test mode switches of the ads debug panel together where networks exclude each other.
 */
interface ITestModeChangeController {
    fun initNative(switchersMap: Map<TestModeNativeAdNetwork, SettingsItemLayout>)

    fun initBanners(switchersMap: Map<TestModeBannerAdNetwork, SettingsItemLayout>)
}
