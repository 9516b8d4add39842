package mobi.garlavel.app.controllers

import android.content.Context
import android.content.Intent

abstract class BroadcastReceiverAppInitAwaitController : AppInitAwaitController() {

    // Does nothing by default; subclasses handle the broadcast here.
    protected open fun onBroadcastReceived(context: Context, intent: Intent) {
    }

    /**
     * Hands the broadcast to runAfterAppInit instead of handling it directly.
     */
    fun receive(context: Context, intent: Intent) {
        runAfterAppInit { onBroadcastReceived(context, intent) }
    }
}
