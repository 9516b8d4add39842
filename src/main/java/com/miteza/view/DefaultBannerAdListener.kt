/*
 * It gives the same eleven empty callbacks as BannerAdListenerWrapper, so extending either base
 * yields identical no-op behaviour for events not overridden.
 */
package com.miteza.view

import com.miteza.error.MiteZaErrorCode

/**
 * A listener that ignores every event; subclasses override the ones they handle.
 */
open class DefaultBannerAdListener : ExtendedBannerAdListener {
    override fun onBannerRequested(banner: MiteZaView) {}
    override fun onBannerNetworkRequested(banner: MiteZaView) {}
    override fun onBannerNetworkFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {}
    override fun onBannerNetworkTimed(banner: MiteZaView) {}
    override fun onBannerLoaded(banner: MiteZaView) {}
    override fun onBannerFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {}
    /**
     * A subclass that counts shows or clicks must override these, since the defaults drop them.
     */
    override fun onBannerShown(banner: MiteZaView) {}
    override fun onBannerClicked(banner: MiteZaView) {}
    override fun onBannerExpanded(banner: MiteZaView) {}
    override fun onBannerCollapsed(banner: MiteZaView) {}
    override fun onBannerCleared(banner: MiteZaView) {}
}
