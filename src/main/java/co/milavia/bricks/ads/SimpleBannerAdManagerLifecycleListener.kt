package co.`milavia`.bricks.ads

import android.view.ViewGroup

/**
 * A lifecycle listener that does nothing, to override only the events of interest.
 */
open class SimpleBannerAdManagerLifecycleListener : BannerAdManagerLifecycleListener {

    override fun onBannerAdManagerBound(container: ViewGroup, manager: BannerAdManagerBase) {
    }

    override fun onBannerAdManagerUnbind(container: ViewGroup, manager: BannerAdManagerBase) {
    }

    override fun onBannerAdManagerVisibilityChanged(manager: BannerAdManagerBase, show: Boolean) {
    }

    override fun onBannerAdManagerResumedChanged(manager: BannerAdManagerBase, resumed: Boolean) {
    }
}
