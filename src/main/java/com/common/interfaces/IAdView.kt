package com.common.interfaces

/**
 * A banner view that rotates ads of [T] views: the manager drives its life (start, pause, resume,
 * destroy) and the networks it may use; the ad views report their loads, failures, clicks and
 * expansions.
 */
interface IAdView<T> {

    fun onStartAd()

    fun onPauseAd(goesToBackground: Boolean)

    fun onResumeAd()

    fun onDestroy()

    fun banAdapter(adapterClassName: String)

    fun permitAdapter(adapterClassName: String)

    fun onAdLoaded(banner: T)

    fun onAdLoadFailed(banner: T)

    fun onAdClicked(banner: T)

    fun onBannerExpanded(banner: T)

    fun onBannerCollapsed(banner: T)
}
