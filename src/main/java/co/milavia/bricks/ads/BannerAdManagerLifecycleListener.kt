package co.`milavia`.bricks.ads

import android.view.ViewGroup

/**
 * The life of a banner manager: bound to and unbound from its container, shown or hidden,
 * resumed or paused.
 */
interface BannerAdManagerLifecycleListener {

    fun onBannerAdManagerBound(container: ViewGroup, manager: BannerAdManagerBase)

    fun onBannerAdManagerUnbind(container: ViewGroup, manager: BannerAdManagerBase)

    fun onBannerAdManagerVisibilityChanged(manager: BannerAdManagerBase, show: Boolean)

    fun onBannerAdManagerResumedChanged(manager: BannerAdManagerBase, resumed: Boolean)
}
