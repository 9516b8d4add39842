/*
 * Lets at most one attached video ad hold the play slot. play grants the slot only when it is free
 * or already held by that ad, and forcePlay takes it and tells every other attached ad it cannot
 * play. detach frees the slot when the active ad leaves.
 */
package com.miteza.native_ad

internal class RecyclerInHouseVastPlayingObserver {
    private val attachedAds: MutableSet<RecyclerVideoInHouseNativeAd> = mutableSetOf()

    // handling video until other ad starts playback
    var canStartPlayback = true
        private set
    var activeAd: RecyclerVideoInHouseNativeAd? = null

    fun attach(event: RecyclerVideoInHouseNativeAd) {
        attachedAds.add(event)
    }

    fun detach(event: RecyclerVideoInHouseNativeAd) {
        attachedAds.remove(event)
        if (event == activeAd) {
            canStartPlayback = true
            activeAd = null
        }

        // Offers play to the earliest attached remaining ad, even when the detached ad was not the
        // active one.
        attachedAds.firstOrNull()?.onCanPlayStateChanged(true)
    }

    fun forcePlay(event: RecyclerVideoInHouseNativeAd): Boolean {
        canStartPlayback = false
        activeAd = event

        attachedAds
            .filter { it != event }
            .forEach { it.onCanPlayStateChanged(false) }

        return true
    }

    fun play(event: RecyclerVideoInHouseNativeAd): Boolean {
        // already playing
        if (event == activeAd) {
            return true
        }

        if (!canStartPlayback) {
            return false
        }

        canStartPlayback = false
        return forcePlay(event)
    }
}
