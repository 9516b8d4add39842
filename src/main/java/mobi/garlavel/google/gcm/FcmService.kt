/*
 * Receives Firebase messaging callbacks and hands them to an FcmServiceController that exists only
 * from onCreate to onDestroy. The service itself owns the controller and the two injected lazy
 * dependencies. The controller fills those dependencies by injecting into this service, then reads
 * them. A callback that arrives while no controller exists trips Assert.fail, and the safe call
 * then drops it.
 */
package mobi.garlavel.google.gcm

import androidx.annotation.WorkerThread
import co.`milavia`.bricks.Assert
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.notifications.handlers.PushHandlerDelegate
import mobi.garlavel.push.register.PushRegisterManager

/**
 * An entry point for Firebase code in garlaVel.
 *
 * - Provides proxy methods for messages handling & new token receiving.
 * - Holds [FcmServiceController], which delegates all work to other components, that implements business logic.
 */
class FcmService : FirebaseMessagingService() {

    @Inject
    lateinit var pushHandlerDelegate: Lazy<PushHandlerDelegate>

    @Inject
    lateinit var pushRegisterManager: Lazy<PushRegisterManager>

    /**
     * Null before onCreate and after onDestroy, which is how the callbacks detect calls outside
     * the service lifetime.
     */
    private var controller: FcmServiceController? = null

    override fun onCreate() {
        controller = FcmServiceController(this)
            .also { it.attach() }
        super.onCreate()
        controller!!.serviceCreate()
    }

    override fun onDestroy() {
        // Teardown mirrors creation in reverse: serviceDestroy, then detach, then the reference is
        // cleared before the framework's onDestroy.
        controller!!.serviceDestroy()
        controller!!.detach()
        controller = null
        super.onDestroy()
    }

    @WorkerThread
    override fun onMessageReceived(message: RemoteMessage) {
        if (controller == null) {
            Assert.fail("onMessageReceived called without create or after destroy")
        }
        controller?.messageReceived(message)
    }

    @WorkerThread
    override fun onNewToken(token: String) {
        if (controller == null) {
            Assert.fail("onNewToken called without create or after destroy")
        }
        controller?.newToken(token)
    }
}
