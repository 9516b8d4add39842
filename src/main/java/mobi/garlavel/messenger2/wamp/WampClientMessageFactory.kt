/*
 * Builds outgoing WAMP frames as JSON arrays for a call, publish, subscribe, unsubscribe and the
 * session HELLO. Every frame except HELLO takes the next request id from one counter in the
 * companion object, so ids are shared by all instances. That id is written both into the returned
 * BaseMessage and into the array's second slot, where the frame carries it to the server. HELLO is
 * returned as a plain string and uses no request id.
 */
package mobi.garlavel.messenger2.wamp

import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.manager.RegionManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client Messages are related to user specific actions. These messages are sent by
 * user's own device.
 */
class WampClientMessageFactory @Inject constructor(
    private val regionManager: RegionManager
) {

    fun getCallMessage(
        rpc: String,
        options: Map<String, Any?> = emptyMap(),
        arguments: List<Any?> = emptyList(),
        argumentsDict: Map<String, Any?> = emptyMap()
    ): WampMessage.BaseMessage {
        // getAndIncrement hands back the current value and then increases it, so the first call in
        // the process gets 1 and the next gets 2, whichever instance or method makes the call.
        val requestId = requestIdSequence.getAndIncrement()
        // With only an rpc name "x", the frame is [48, 1, {}, "x", [], {}], with options placed
        // before the rpc name; JSONArray turns the maps and lists into nested JSON objects and
        // arrays.
        return WampMessage.BaseMessage(
            48,
            requestId,
            JSONArray(
                listOfNotNull(
                    48,
                    requestId,
                    options,
                    rpc,
                    arguments,
                    argumentsDict
                )
            )
        )
    }

    /**
     * The realm comes from the current config for the current region code, and the region code may
     * be null when no region is set.
     */
    fun getHelloMessage(): String {
        val details: MutableMap<String, Any?> = HashMap()
        val roles: MutableMap<String, Any?> = HashMap()
        // Each role is declared with an empty JSONObject, so the role is named without any feature
        // details.
        roles["publisher"] = JSONObject()
        roles["subscriber"] = JSONObject()
        roles["caller"] = JSONObject()
        details["authmethods"] = listOf("ticket")
        details["roles"] = roles
        // HELLO message: [1, realm, details]
        val message = JSONArray(
            listOf(
                1,
                ConfigProvider.getCurrentConfig().newChatsRealm(regionManager.currentRegion?.regionCode),
                details
            )
        )
        return message.toString()
    }

    /**
     * The layout matches getCallMessage, with the topic in the rpc's slot and 16 as the type code.
     */
    fun getPublishMessage(
        topic: String,
        options: Map<String, Any?> = emptyMap(),
        arguments: List<Any?> = emptyList(),
        argumentsDict: Map<String, Any?> = emptyMap(),
    ): WampMessage.BaseMessage {
        val requestId = requestIdSequence.getAndIncrement()
        return WampMessage.BaseMessage(
            16,
            requestId,
            JSONArray(
                listOfNotNull(
                    16,
                    requestId,
                    options,
                    topic,
                    arguments,
                    argumentsDict
                )
            )
        )
    }

    /**
     * The frame has no argument slots, for example [32, 3, {}, "topic"].
     */
    fun getSubscribeMessage(
        topic: String,
        options: Map<String, Any?> = emptyMap(),
    ): WampMessage.BaseMessage {
        val requestId = requestIdSequence.getAndIncrement()
        return WampMessage.BaseMessage(
            32,
            requestId,
            JSONArray(listOfNotNull(32, requestId, options, topic))
        )
    }

    /**
     * subscriptionId is passed into the frame, for example [34, 4, 12]; this request still uses a
     * new id of its own.
     */
    fun getUnsubscribeMessage(subscriptionId: Long): WampMessage.BaseMessage {
        val requestId = requestIdSequence.getAndIncrement()
        return WampMessage.BaseMessage(
            34,
            requestId,
            JSONArray(listOfNotNull(34, requestId, subscriptionId))
        )
    }

    companion object {
        /**
         * The counter starts at 1. Because it is an AtomicLong, callers on different threads never
         * get the same id.
         */
        private val requestIdSequence = AtomicLong(1)
    }
}
