package com.miteza.view

import com.miteza.error.MiteZaErrorCode

/**
 * Hears everything a MiteZaView's banner does: the whole waterfall request, each network's request,
 * failure or timeout, and the banner's load, display, clicks and size changes.
 */
interface ExtendedBannerAdListener {
    fun onBannerRequested(banner: MiteZaView)
    fun onBannerNetworkRequested(banner: MiteZaView)
    fun onBannerNetworkFailed(banner: MiteZaView, errorCode: MiteZaErrorCode)
    fun onBannerNetworkTimed(banner: MiteZaView)
    fun onBannerLoaded(banner: MiteZaView)
    fun onBannerFailed(banner: MiteZaView, errorCode: MiteZaErrorCode)
    fun onBannerShown(banner: MiteZaView)
    fun onBannerClicked(banner: MiteZaView)
    fun onBannerExpanded(banner: MiteZaView)
    fun onBannerCollapsed(banner: MiteZaView)
    fun onBannerCleared(banner: MiteZaView)
}
