/*
 * Handles the shortcut-placement callback broadcast once app init has been awaited. It checks the
 * action, fills the owning receiver's injected fields, and then reports the placement to the
 * interactor.
 */
package mobi.garlavel.app.icon.interactors

import android.content.Context
import android.content.Intent
import mobi.garlavel.app.controllers.BroadcastReceiverAppInitAwaitController
import mobi.garlavel.di.Injector

/**
 * Shortcut result receiver controller. Awaits app init and then reports that the shortcut was placed
 *
 * @see AppIconInteractor.placeIcon
 */
class AppIconController(private val appIconResultReceiver: AppIconInteractor.AppIconResultReceiver) : BroadcastReceiverAppInitAwaitController() {
    private val interactorLazy = lazy {
        appIconResultReceiver.interactor.get()
    }
    private val interactor: AppIconInteractor by interactorLazy

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        super.onBroadcastReceived(context, intent)
        if (intent.action != AppIconInteractor.SHORTCUT_CALLBACK_ACTION) {
            return
        }
        val appComponent = Injector.getAppComponent()
        // This must run before the interactor is read, because the lazy reads the receiver's
        // lateinit field, which stays unset until injection.
        appComponent.inject(appIconResultReceiver)
        interactor.onShortcutPlaced()
    }
}
