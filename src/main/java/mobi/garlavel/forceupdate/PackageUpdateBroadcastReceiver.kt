package mobi.garlavel.forceupdate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.app.controllers.BroadcastReceiverAppInitAwaitController
import mobi.garlavel.app.prefs.Prefs

/**
 * Receives ACTION_MY_PACKAGE_REPLACED: after an update of the app the force update popup may show
 * again (PackageUpdateController).
 */
class PackageUpdateBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var prefs: Lazy<Prefs>

    /**
     * The controller touches the injected field only once a broadcast has arrived and it has
     * injected this receiver.
     */
    private val controller: BroadcastReceiverAppInitAwaitController = PackageUpdateController(this)

    override fun onReceive(context: Context, intent: Intent) {
        controller.receive(context, intent)
    }
}
