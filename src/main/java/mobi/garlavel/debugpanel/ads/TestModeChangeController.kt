/*
 * Makes the two Inneractive MREC native switches mutually exclusive: turning either one on turns
 * the other off. Banner switches get no listeners.
 */
package mobi.garlavel.debugpanel.ads

import mobi.garlavel.view.settings.SettingsItemLayout

class TestModeChangeController : ITestModeChangeController {

    override fun initNative(switchersMap: Map<TestModeNativeAdNetwork, SettingsItemLayout>) {
        switchersMap.entries.forEach { entry ->
            when (entry.key) {
                TestModeNativeAdNetwork.INNERACTIVE_MREC_STATIC_NATIVE -> {
                    // getValue looks up the partner only when this listener fires. If the map is
                    // missing that key, it throws NoSuchElementException at that point. Any map
                    // passed in must therefore hold both Inneractive MREC entries.
                    entry.value.setOnCheckedChangeListener { _, isChecked ->
                        disableSwitcherIfChecked(
                            isChecked,
                            switchersMap.getValue(TestModeNativeAdNetwork.INNERACTIVE_MREC_VIDEO_NATIVE)
                        )
                    }
                }
                TestModeNativeAdNetwork.INNERACTIVE_MREC_VIDEO_NATIVE -> {
                    entry.value.setOnCheckedChangeListener { _, isChecked ->
                        disableSwitcherIfChecked(
                            isChecked,
                            switchersMap.getValue(TestModeNativeAdNetwork.INNERACTIVE_MREC_STATIC_NATIVE)
                        )
                    }
                }
                else -> {}
            }
        }
    }

    override fun initBanners(switchersMap: Map<TestModeBannerAdNetwork, SettingsItemLayout>) {}

    /**
     * Only turning a switch on has an effect. Turning one off leaves the other switch as it is.
     */
    private fun disableSwitcherIfChecked(isChecked: Boolean, switcherToUncheck: SettingsItemLayout) {
        if (isChecked) {
            switcherToUncheck.setSwitcherState(false)
        }
    }

}
