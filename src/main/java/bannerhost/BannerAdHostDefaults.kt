/*
 * Hands a fragment banner host's two default calls to BannerAdHostHelper, so the banner may show
 * while the fragment is added and not hidden.
 */
package bannerhost

import androidx.fragment.app.Fragment
import bannerads.BannerAdHostHelper
import mobi.garlavel.ads.BannerAdHost

/** The default banner-host behaviour, as [BannerAdHostHelper] gives it. */
object BannerAdHostDefaults {

    @JvmStatic
    fun isBannerAdAvailable(host: Fragment): Boolean = BannerAdHostHelper.isAvailable(host)

    @JvmStatic
    fun setUpdateListener(host: Fragment, listener: BannerAdHost.OnHostStateUpdateListener?) {
        // The helper stores no listener, so the host never reports updates.
        BannerAdHostHelper.setUpdateListener(host, listener)
    }
}
