package com.common.interfaces

/**
 * Loads the header-bidding keywords of a native ad request. A loader may pass the request down to
 * [keywordsDownSource].
 */
interface KeywordsLoader {

    var keywordsDownSource: KeywordsLoader?

    fun loadKeywords(listener: KeywordsLoadListener)

    fun cancelLoading()
}
