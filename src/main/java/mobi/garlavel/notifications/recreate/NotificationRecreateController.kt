/*
 * Handles the recreate broadcast by injecting the receiver on first use and then asking the
 * manager to rebuild and show the saved featured notification. Any Throwable from that call goes
 * to Assert.fail and is not rethrown.
 */
package mobi.garlavel.notifications.recreate

import android.content.Context
import android.content.Intent
import co.`milavia`.bricks.Assert
import mobi.garlavel.app.controllers.BroadcastReceiverAppInitAwaitController
import mobi.garlavel.di.Injector
import timber.log.Timber

class NotificationRecreateController(
    private val receiver: NotificationRecreateReceiver,
) : BroadcastReceiverAppInitAwaitController() {

    /**
     * This reads the receiver's injected field, so it must first be read only after the inject
     * call below has run.
     */
    private val managerLazy = lazy { receiver.notificationRecreateManagerLazy.get() }
    private var appInjected = false

    private val notificationRecreateManager: NotificationFeaturedRecreateManager
        get() = managerLazy.value

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        super.onBroadcastReceived(context, intent)
        // The flag limits injection to once per controller instance.
        if (!appInjected) {
            Injector.getAppComponent().inject(receiver)
            appInjected = true
        }
        Timber.tag(NotificationFeaturedRecreateManager.LOG_TAG).d("Trying recreate notification after reboot")
        try {
            notificationRecreateManager.recreateAndShowNotification()
        } catch (e: Throwable) {
            Assert.fail(e)
        }
    }

}
