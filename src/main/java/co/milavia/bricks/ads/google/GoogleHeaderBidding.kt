/*
 * Holds the keywords and local extras for a header-bidding request. Setting extras replaces the
 * whole map instead of merging into it.
 */
package co.`milavia`.bricks.ads.google

class GoogleHeaderBidding {
    private var keywords: String? = null
    private val localExtras: MutableMap<String, Any> = mutableMapOf()

    fun setKeywords(keywords: String) {
        this.keywords = keywords
    }

    fun setLocalExtras(extras: Map<String, Any>) {
        localExtras.clear()
        localExtras.putAll(extras)
    }

    fun clearKeywords() {
        keywords = null
    }

    fun clearLocalExtras() {
        localExtras.clear()
    }

    fun getKeywords(): String? {
        return keywords
    }

    /**
     * Returns the backing map itself, so later set or clear calls change what earlier callers see.
     */
    fun getLocalExtras(): Map<String, Any> {
        return localExtras
    }
}
