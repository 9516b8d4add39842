/*
 * Holds at most one WebSocket at a time, with connect and disconnect synchronized, and reports its
 * lifecycle through stateSubject, whose latest value each new observer receives. The listener
 * sends HELLO when the socket opens. handleMessage answers CHALLENGE, turns WELCOME into
 * STATE_CONNECTED, and routes replies by request id into pendingCalls and pendingSubscribes. call
 * and subscribe require a connected socket and park a subject keyed by request id. Whenever the
 * socket ends, onClosed fails every parked subject and clears both maps. Close and failure
 * callbacks from a socket already replaced are ignored through an identity check.
 */
package mobi.garlavel.messenger2.socket

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.messenger2.utils.chatLog
import mobi.garlavel.messenger2.wamp.WampClientMessageFactory
import mobi.garlavel.messenger2.wamp.WampMessage
import mobi.garlavel.messenger2.wamp.WampServerMessageFactory
import mobi.garlavel.social.auth.AuthSessionManager
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray

/**
 * The chat connection: WAMP (json) over an OkHttp WebSocket. It opens the session with HELLO,
 * answers the ticket CHALLENGE with the session token, and matches RESULT/ERROR/SUBSCRIBED
 * to the calls by request id. EVENTs go to the subscribers of their subscription.
 *
 * States: 0 disconnected, 1 connecting, 2 connected, 3 failed (the socket broke or was refused).
 */
@Singleton
class ChatSocketClient @Inject constructor(
    private val clientMessageFactory: WampClientMessageFactory,
    private val serverMessageFactory: WampServerMessageFactory,
    private val socketUrlProvider: ChatSocketUrlProvider
) {

    /**
     * Built on first use; the 30-second ping interval lets OkHttp notice a dead connection and
     * report it through onFailure.
     */
    private val okHttpClient by lazy {
        OkHttpClient.Builder()
            .pingInterval(PING_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .build()
    }

    private val stateSubject = BehaviorSubject.createDefault(STATE_DISCONNECTED)
    /**
     * Maps each request id to the subject its caller waits on. An entry is removed when its RESULT
     * or ERROR arrives, or when the socket closes.
     */
    private val pendingCalls = ConcurrentHashMap<Long, SingleSubject<WampMessage.BaseMessage>>()
    private val pendingSubscribes = ConcurrentHashMap<Long, SingleSubject<Long>>()
    /**
     * Shared by all topic subscriptions; each subscription filters it by its own subscription id.
     */
    private val events = PublishSubject.create<WampMessage.BaseMessage>()

    @Volatile
    private var webSocket: WebSocket? = null

    val state: Int
        get() = stateSubject.value ?: STATE_DISCONNECTED

    val isConnected: Boolean
        get() = state == STATE_CONNECTED

    fun connectionState(): Observable<Int> = stateSubject

    @Synchronized
    fun connect() {
        // A second connect while connecting or connected does nothing; after a failure or a
        // disconnect, a new socket is opened.
        if (webSocket != null && (state == STATE_CONNECTING || state == STATE_CONNECTED)) {
            return
        }
        // The state moves to connecting before the socket exists, and it stays at 1 until WELCOME
        // or a close arrives.
        stateSubject.onNext(STATE_CONNECTING)
        val request = Request.Builder()
            .url(socketUrlProvider.getSocketUrl())
            .header("Sec-WebSocket-Protocol", WAMP_PROTOCOL)
            .build()
        webSocket = okHttpClient.newWebSocket(request, listener)
    }

    @Synchronized
    fun disconnect() {
        webSocket?.close(NORMAL_CLOSURE, null)
        webSocket = null
        // Pending calls are failed here at once, because the old socket's later onClosed callback
        // no longer matches webSocket and is ignored.
        onClosed(STATE_DISCONNECTED)
    }

    /**
     * CALL; the single ends with the RESULT, or with WampException on ERROR and
     * ChatConnectionException while not connected.
     */
    fun call(
        procedure: String,
        arguments: List<Any?> = emptyList(),
        argumentsDict: Map<String, Any?> = emptyMap()
    ): Single<WampMessage.BaseMessage> = Single.defer {
        val socket = webSocket
        if (socket == null || !isConnected) {
            return@defer Single.error<WampMessage.BaseMessage>(ChatConnectionException())
        }
        val message = clientMessageFactory.getCallMessage(procedure, emptyMap(), arguments, argumentsDict)
        val result = SingleSubject.create<WampMessage.BaseMessage>()
        // The subject is registered before sending, so a RESULT that arrives at once still finds
        // it.
        pendingCalls[message.requestId] = result
        // OkHttp's send returns false when the socket is closing, has failed, or its outgoing
        // queue is full; the entry is removed so that nothing waits for an answer.
        if (!socket.send(message.json.toString())) {
            pendingCalls.remove(message.requestId)
            return@defer Single.error<WampMessage.BaseMessage>(ChatConnectionException())
        }
        result
    }

    /**
     * SUBSCRIBE to a topic; emits the arguments of each EVENT until disposed, then UNSUBSCRIBEs.
     */
    fun subscribe(topic: String): Observable<JSONArray> = Observable.defer {
        val socket = webSocket
        if (socket == null || !isConnected) {
            return@defer Observable.error<JSONArray>(ChatConnectionException())
        }
        val message = clientMessageFactory.getSubscribeMessage(topic)
        val subscribed = SingleSubject.create<Long>()
        pendingSubscribes[message.requestId] = subscribed
        socket.send(message.json.toString())
        // Once SUBSCRIBED supplies the subscription id, each EVENT whose requestId equals that id
        // emits its arguments array (element 4, or an empty array if absent). Any state other than
        // connected ends the stream with ChatConnectionException.
        subscribed.flatMapObservable { subscriptionId ->
            events
                .filter { it.requestId == subscriptionId }
                .map { it.json.optJSONArray(4) ?: JSONArray() }
                .mergeWith(
                    stateSubject
                        .filter { it != STATE_CONNECTED }
                        .take(1)
                        .flatMap { Observable.error<JSONArray>(ChatConnectionException()) }
                )
                .doOnDispose {
                    // The current socket is read at dispose time, so nothing is sent if the socket
                    // is already gone.
                    webSocket?.send(clientMessageFactory.getUnsubscribeMessage(subscriptionId).json.toString())
                }
        }
    }

    fun publish(
        topic: String,
        arguments: List<Any?> = emptyList(),
        argumentsDict: Map<String, Any?> = emptyMap()
    ): Boolean {
        // Fire and forget: no request is tracked and the connected state is not checked; false
        // means there is no socket or the send was refused.
        val socket = webSocket ?: return false
        return socket.send(clientMessageFactory.getPublishMessage(topic, emptyMap(), arguments, argumentsDict).json.toString())
    }

    private val listener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send(clientMessageFactory.getHelloMessage())
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            try {
                handleMessage(webSocket, text)
            } catch (e: Exception) {
                chatLog(e)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(NORMAL_CLOSURE, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            // A late callback from a socket already replaced, or dropped by disconnect, must not
            // reset the current state.
            if (this@ChatSocketClient.webSocket === webSocket) {
                this@ChatSocketClient.webSocket = null
                onClosed(STATE_DISCONNECTED)
            }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            chatLog(t)
            if (this@ChatSocketClient.webSocket === webSocket) {
                this@ChatSocketClient.webSocket = null
                onClosed(STATE_FAILED)
            }
        }
    }

    private fun handleMessage(socket: WebSocket, text: String) {
        // CHALLENGE [4, "ticket", extra] carries no numeric id, so it is answered here.
        if (JSONArray(text).optInt(0) == TYPE_CHALLENGE) {
            // The session's access token, or an empty string when there is none, is sent as
            // AUTHENTICATE [5, ticket, {}].
            val ticket = AuthSessionManager.getSession().accessToken.orEmpty()
            socket.send(JSONArray(listOf(TYPE_AUTHENTICATE, ticket, emptyMap<String, Any>())).toString())
            return
        }
        when (val message = serverMessageFactory.processMessage(text)) {
            is WampMessage.WelcomeMessage -> stateSubject.onNext(STATE_CONNECTED)
            is WampMessage.AbortMessage -> {
                chatLog("Chat session aborted: ${message.json}")
                socket.close(NORMAL_CLOSURE, null)
                // Uses the same identity check as the listener, so an ABORT on a stale socket
                // changes nothing; otherwise the session ends as failed.
                if (webSocket === socket) { webSocket = null; onClosed(STATE_FAILED) }
            }
            is WampMessage.ErrorMessage -> {
                val exception = WampException(message.error, message.json)
                // The ERROR's request id is looked up in both maps, since calls and subscribes
                // share this error path.
                pendingCalls.remove(message.requestId)?.onError(exception)
                pendingSubscribes.remove(message.requestId)?.onError(exception)
            }
            is WampMessage.BaseMessage -> when (message.type) {
                TYPE_RESULT -> pendingCalls.remove(message.requestId)?.onSuccess(message)
                // Element 2 of SUBSCRIBED [33, request, subscription] is the subscription id that
                // later EVENTs carry.
                TYPE_SUBSCRIBED -> pendingSubscribes.remove(message.requestId)?.onSuccess(message.json.getLong(2))
                TYPE_EVENT -> events.onNext(message)
                TYPE_GOODBYE -> socket.close(NORMAL_CLOSURE, null)
            }
        }
    }

    private fun onClosed(newState: Int) {
        val error = ChatConnectionException()
        // Every waiting call and subscribe fails with the same exception before the new state is
        // emitted.
        pendingCalls.values.forEach { it.onError(error) }
        pendingCalls.clear()
        pendingSubscribes.values.forEach { it.onError(error) }
        pendingSubscribes.clear()
        stateSubject.onNext(newState)
    }

    companion object {
        const val STATE_DISCONNECTED = 0
        const val STATE_CONNECTING = 1
        const val STATE_CONNECTED = 2
        const val STATE_FAILED = 3

        private const val WAMP_PROTOCOL = "wamp.2.json"
        private const val NORMAL_CLOSURE = 1000
        private const val PING_INTERVAL_SECONDS = 30L

        private const val TYPE_CHALLENGE = 4
        private const val TYPE_AUTHENTICATE = 5
        private const val TYPE_GOODBYE = 6
        private const val TYPE_SUBSCRIBED = 33
        private const val TYPE_EVENT = 36
        private const val TYPE_RESULT = 50
    }
}
