package co.`milavia`.bricks.ads.headerbidding.controllers

import com.common.interfaces.KeywordsLoader

/**
 * A native header-bidding controller seen as a keywords source: the ad request takes its keywords
 * from [keywordsLoader]; [bidLose] gives back the bid behind the last keywords when its ad did
 * not win.
 */
interface INativeHeaderBiddingLoaderController {

    val keywordsLoader: KeywordsLoader

    fun bidLose()
}
