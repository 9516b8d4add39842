/*
 * Forwards each broadcast to a controller that holds a reference back to this receiver and fills
 * its injected field before using it.
 */
package mobi.garlavel.notifications.recreate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.app.controllers.BroadcastReceiverAppInitAwaitController

class NotificationRecreateReceiver : BroadcastReceiver() {

    /**
     * This is filled by the controller's inject call; reading it before that throws because it is
     * lateinit.
     */
    @Inject
    lateinit var notificationRecreateManagerLazy: Lazy<NotificationFeaturedRecreateManager>

    private val controller: BroadcastReceiverAppInitAwaitController = NotificationRecreateController(this)

    override fun onReceive(context: Context, intent: Intent) {
        controller.receive(context, intent)
    }
}
