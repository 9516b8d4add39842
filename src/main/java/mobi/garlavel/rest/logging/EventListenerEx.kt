package mobi.garlavel.rest.logging

import okhttp3.Call
import okhttp3.EventListener

/**
 * An OkHttp event listener that also hears whether a response came from the HTTP cache.
 */
abstract class EventListenerEx : EventListener() {

    open fun responseCache(call: Call, isCacheResponse: Boolean) {
    }
}
