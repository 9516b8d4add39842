/*
 * Receives the broadcast sent when the user picks a target in the share chooser and passes it,
 * with its context, to a ContentSharedController. That controller is built from this receiver
 * instance.
 */
package mobi.garlavel.social.share.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.Lazy
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.BroadcastReceiverAppInitAwaitController
import mobi.garlavel.app.controllers.ContentSharedController
import javax.inject.Inject

class ContentSharedReceiver : BroadcastReceiver() {

    @Inject
    lateinit var innerEventsTracker: Lazy<InnerEventsTracker>

    /**
     * The controller is created along with the receiver and gets this instance, so any state it
     * needs from the receiver comes through that reference.
     */
    private val controller: BroadcastReceiverAppInitAwaitController = ContentSharedController(this)

    override fun onReceive(context: Context, intent: Intent) {
        // No handling happens here; every broadcast goes straight to the controller.
        controller.receive(context, intent)
    }
}
