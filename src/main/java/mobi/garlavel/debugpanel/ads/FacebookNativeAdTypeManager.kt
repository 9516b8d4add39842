package mobi.garlavel.debugpanel.ads

import co.`milavia`.bricks.ads.FacebookNativeAdType
import javax.inject.Inject
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.scope.ActivityScope

/**
 * The Facebook test creative chosen in the ads debug panel, kept in the prefs. DEFAULT asks for
 * the real creative.
 */
@ActivityScope
class FacebookNativeAdTypeManager @Inject constructor(
    private val prefs: Prefs
) {

    var adType: FacebookNativeAdType
        get() = FacebookNativeAdType.getByType(prefs.getString(FACEBOOK_NATIVE_AD_TYPE_KEY, FacebookNativeAdType.DEFAULT.value))
        set(value) {
            prefs.putString(FACEBOOK_NATIVE_AD_TYPE_KEY, value.value)
        }

    private companion object {
        const val FACEBOOK_NATIVE_AD_TYPE_KEY = "prefs.debug_panel.facebook_native_ad_type"
    }
}
