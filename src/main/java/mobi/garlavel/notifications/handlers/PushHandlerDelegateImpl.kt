/*
 * Chooses how an incoming push is handled. A specific handler from the factory wins; otherwise the
 * general notification handler processes the raw data. Dependencies are Lazy, so each one is built
 * only when first used.
 */
package mobi.garlavel.notifications.handlers

import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.notifications.PushNotificationHandler
import mobi.garlavel.notifications.handlers.debug.DebugNotificationHandler

class PushHandlerDelegateImpl @Inject constructor(
    val pushHandlerFactory: Lazy<PushHandlerFactory>,
    val debugNotificationHandler: Lazy<DebugNotificationHandler>,
    val pushNotificationHandler: Lazy<PushNotificationHandler>
) : PushHandlerDelegate {

    override fun handle(data: Map<String, String>, isDebugPush: Boolean) {
        // The factory returns null for unmapped push types, and the elvis operator then falls
        // through to handlePushMessage.
        pushHandlerFactory.get().create(data)?.let {
            it.handle()
        } ?: pushNotificationHandler.get().handlePushMessage(data)
    }
}
