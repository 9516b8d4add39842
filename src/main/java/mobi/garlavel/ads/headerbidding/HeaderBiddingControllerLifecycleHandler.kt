/*
 * Ties header-bidding listeners to a lifecycle owner. On resume it attaches the features listener
 * and registers the analytics listener with the banner controller, and on pause it reverses both
 * steps, so they are active only between resume and pause. On destroy it removes itself from the
 * lifecycle.
 */
package mobi.garlavel.ads.headerbidding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import co.`milavia`.bricks.ads.headerbidding.controllers.IBannerHeaderBiddingController
import co.`milavia`.bricks.ads.headerbidding.listeners.HeaderBiddingListener
import co.`milavia`.bricks.ads.headerbidding.listeners.IHeaderBiddingFeaturesListener

class HeaderBiddingControllerLifecycleHandler(
    private val headerBiddingFeaturesListener: IHeaderBiddingFeaturesListener,
    private val bannerHeaderBiddingController: IBannerHeaderBiddingController,
    private val headerBiddingListener: HeaderBiddingListener
) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        headerBiddingFeaturesListener.detach()
        bannerHeaderBiddingController.unregisterListener(headerBiddingListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        headerBiddingFeaturesListener.attach()
        bannerHeaderBiddingController.registerListener(headerBiddingListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This stops the lifecycle from keeping this observer and its three references after the
        // owner is destroyed.
        owner.lifecycle.removeObserver(this)
    }
}
