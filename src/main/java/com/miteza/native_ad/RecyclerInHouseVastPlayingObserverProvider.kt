package com.miteza.native_ad

/** The playing observers of in-house VAST video ads: one for the comments (and replies) lists. */
internal object RecyclerInHouseVastPlayingObserverProvider {

    private val commentsObserver = RecyclerInHouseVastPlayingObserver()

    fun getCommentsObserver(): RecyclerInHouseVastPlayingObserver = commentsObserver
}
