package mobi.garlavel.debugpanel.view

import mobi.garlavel.debugpanel.app.settings.model.MutableDebugPanelSetting

/**
 * Words that name the ad settings (ad networks, formats and the ads engine); the ads panel shows
 * these settings and the other panels leave them out.
 */
private val AD_SETTING_NAME = Regex(
    "(^|_)(ad|ads|banner|banners|native|interstitial|rewarded|app_open|admob|applovin|max|prebid|appodeal|vast|" +
        "inhouse|waterfall|header_bidding|amazon|smaato|verizon|facebook_clear|facebook_disable|mrec)(_|$)"
)

fun MutableDebugPanelSetting.isAdSetting(): Boolean = AD_SETTING_NAME.containsMatchIn(name)
