package mobi.garlavel.messenger2.socket

import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the chat socket open while any screen needs it: each screen adds itself as a consumer when
 * it attaches and removes itself when it leaves; the socket closes with the last one.
 */
@Singleton
class ChatConnectionManager @Inject constructor(
    private val socketClient: ChatSocketClient
) {

    private var consumersCount = 0

    /**
     * 0 disconnected, 1 connecting, 2 connected, 3 failed.
     */
    fun connectionState(): Observable<Int> = socketClient.connectionState()

    /**
     * Starts connecting at once. The Completable ends once the socket is connected, and fails when
     * connecting failed; callers that only start the connection may ignore it.
     */
    fun connect(): Completable {
        socketClient.connect()
        return socketClient.connectionState()
            .filter { it != ChatSocketClient.STATE_CONNECTING }
            .firstOrError()
            .flatMapCompletable { if (it == ChatSocketClient.STATE_CONNECTED) Completable.complete() else Completable.error(ChatConnectionException()) }
    }

    @Synchronized
    fun addConnectionConsumer() {
        consumersCount++
        socketClient.connect()
    }

    @Synchronized
    fun removeConnectionConsumer() {
        if (consumersCount > 0) {
            consumersCount--
        }
        if (consumersCount == 0) {
            socketClient.disconnect()
        }
    }
}
