package co.`milavia`.bricks.nets.fetch

import co.`milavia`.bricks.nets.client.BricksHttpClient
import co.`milavia`.bricks.nets.client.HttpCallOptions

object Fetcher {

    /**
     * Fetches [url] (from the HTTP cache when it holds the answer) and waits for the result; null
     * on any failure. Blocks: call it off the main thread.
     */
    @JvmStatic
    fun <T> safeFetchFromCache(url: String?, options: HttpCallOptions<T>): T? {
        if (url.isNullOrEmpty()) return null
        return try {
            val result = BricksHttpClient.get(url, options).get()
            if (result.isSuccessful) result.result else null
        } catch (e: Exception) {
            null
        }
    }
}
