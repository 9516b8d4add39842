/*
 * Clears the stored force-update popup flag when this app's own package is replaced, so popup
 * state starts fresh after an update.
 */
package mobi.garlavel.forceupdate

import android.content.Context
import android.content.Intent
import mobi.garlavel.app.controllers.BroadcastReceiverAppInitAwaitController
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.di.Injector

class PackageUpdateController(private val packageUpdateBroadcastReceiver: PackageUpdateBroadcastReceiver) : BroadcastReceiverAppInitAwaitController() {

    private val prefsLazy: Lazy<Prefs> = lazy {
        packageUpdateBroadcastReceiver.prefs.get()
    }
    private val prefs: Prefs
        get() = prefsLazy.value

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        super.onBroadcastReceived(context, intent)
        // Any other action returns after the base handling and leaves prefs untouched.
        if (intent.action != Intent.ACTION_MY_PACKAGE_REPLACED) {
            return
        }

        // Injection must come before the prefs read below, because that first read triggers
        // prefsLazy, which reads the receiver's injected field.
        Injector.getAppComponent().inject(packageUpdateBroadcastReceiver)

        // When app was updated, we must reset popup state
        prefs.remove("SHOULD_SHOW_FORCE_UPDATE_POPUP_KEY")
    }
}
