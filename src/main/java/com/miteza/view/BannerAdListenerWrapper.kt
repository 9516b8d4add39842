/*
 * Because the class is open and gives empty bodies for all eleven callbacks, a forwarding subclass
 * overrides only the events it passes on and inherits no-ops for the rest.
 */
package com.miteza.view

import com.miteza.error.MiteZaErrorCode

/**
 * Base for listeners that pass a MiteZaView's events on elsewhere; every event is ignored until overridden.
 */
open class BannerAdListenerWrapper : ExtendedBannerAdListener {
    override fun onBannerRequested(banner: MiteZaView) {}
    override fun onBannerNetworkRequested(banner: MiteZaView) {}
    /**
     * A failure's error code reaches nothing unless onBannerNetworkFailed or onBannerFailed is
     * overridden.
     */
    override fun onBannerNetworkFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {}
    override fun onBannerNetworkTimed(banner: MiteZaView) {}
    override fun onBannerLoaded(banner: MiteZaView) {}
    override fun onBannerFailed(banner: MiteZaView, errorCode: MiteZaErrorCode) {}
    override fun onBannerShown(banner: MiteZaView) {}
    override fun onBannerClicked(banner: MiteZaView) {}
    override fun onBannerExpanded(banner: MiteZaView) {}
    override fun onBannerCollapsed(banner: MiteZaView) {}
    override fun onBannerCleared(banner: MiteZaView) {}
}
