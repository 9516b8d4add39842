package bannerads

import androidx.fragment.app.Fragment
import mobi.garlavel.ads.BannerAdHost

/**
 * The default behaviour of a screen that hosts the banner ad: the banner may show while the screen
 * is added and not hidden; the screen's availability never changes on its own, so it reports no
 * updates.
 */
object BannerAdHostHelper {

    @JvmStatic
    fun isAvailable(host: Fragment): Boolean = host.isAdded && !host.isHidden

    @JvmStatic
    fun isBannerAdAvailable(host: Fragment): Boolean = isAvailable(host)

    @JvmStatic
    fun setUpdateListener(host: Fragment, listener: BannerAdHost.OnHostStateUpdateListener?) {
    }
}
