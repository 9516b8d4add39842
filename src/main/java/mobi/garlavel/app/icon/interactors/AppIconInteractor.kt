/*
 * Builds a launcher shortcut, asks the system to pin it, and records analytics when the system
 * confirms it. placeIcon builds the shortcut and a callback PendingIntent aimed at
 * AppIconResultReceiver. When the launcher pins the shortcut, the broadcast reaches that receiver,
 * which passes it to AppIconController. The controller injects the receiver and then calls
 * onShortcutPlaced.
 */
package mobi.garlavel.app.icon.interactors

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import co.`milavia`.bricks.Assert
import dagger.Lazy
import java.util.UUID
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerAnalytic
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.BroadcastReceiverAppInitAwaitController
import mobi.garlavel.app.icon.managers.AppIconManager
import mobi.garlavel.config.ConfigProvider

/**
 * Interactor responsible for app icon placement.
 *
 * @property appIconManager manager responsible for icon placement;
 */
class AppIconInteractor @Inject constructor(
        innerAnalytic: InnerAnalytic,
        private val context: Context,
        private val appIconManager: AppIconManager) {

    private val eventsTracker: InnerEventsTracker = innerAnalytic.innerEvents()

    /**
     * Receiver of broadcast intents from OS
     * that are sent when shortcut creation is completed
     */
    class AppIconResultReceiver() : BroadcastReceiver() {
        // AppIconController fills this on a matching broadcast; Lazy delays building the
        // interactor until it is first read.
        @Inject
        lateinit var interactor: Lazy<AppIconInteractor>

        // Built with this receiver so the controller can inject into it; every broadcast passes
        // through the controller.
        private val appInitController: BroadcastReceiverAppInitAwaitController = AppIconController(this)

        override fun onReceive(context: Context, intent: Intent) {
            appInitController.receive(context, intent)
        }
    }

    companion object {
        private const val SHORTCUT_ID = "mobi.garlavel.app.icon.interactors.AppIconInteractor.SHORTCUT_ID"
        const val SHORTCUT_CALLBACK_ACTION = "mobi.garlavel.app.icon.interactors.AppIconInteractor.SHORTCUT_CALLBACK_ACTION"

        const val SHORTCUT_OPEN_KEY = "shortcut_open_key"
    }

    /**
     * Requests app icon placement
     */
    fun placeIcon() {
        // On an unsupported device the request is flagged by the assertion and dropped without
        // calling the system.
        if (!appIconManager.canPlaceIcon()) {
            Assert.fail("Shouldn't try to request app icon placement if it's not supported")
            return
        }

        val builder = ShortcutInfoCompat.Builder(context, SHORTCUT_ID)

        val openAppIntent = Intent(context, ConfigProvider.getCurrentConfig().splash.splashActivityClass).apply {
            // A fresh random value on every request marks launches that come from the shortcut
            // under SHORTCUT_OPEN_KEY.
            putExtra(SHORTCUT_OPEN_KEY, UUID.randomUUID().toString())
            this.action = Intent.ACTION_MAIN
        }
        val shortcutInfo = builder.setIntent(openAppIntent)
                .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_launcher))
                .setShortLabel(context.applicationInfo.loadLabel(context.packageManager))
                .build()

        val callbackIntent = Intent(context, AppIconResultReceiver::class.java)
        callbackIntent.action = SHORTCUT_CALLBACK_ACTION
        // The immutable broadcast carries SHORTCUT_CALLBACK_ACTION, the one action
        // AppIconController acts on; it returns early on any other action.
        val successCallback = PendingIntent.getBroadcast(context, 0,
                callbackIntent, PendingIntent.FLAG_IMMUTABLE)
        // The sender fires when the launcher reports the shortcut as pinned; nothing comes back if
        // the request is refused.
        ShortcutManagerCompat.requestPinShortcut(context, shortcutInfo, successCallback.intentSender)
    }

    /**
     * Should be called as soon as app shortcut was/is placed
     */
    fun onShortcutPlaced() {
        eventsTracker.trackShortcutAdded()
    }
}
