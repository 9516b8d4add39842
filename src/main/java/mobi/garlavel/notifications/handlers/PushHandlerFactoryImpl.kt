/*
 * Builds the handler for an incoming push. The debug handler first sees every payload. The data is
 * then parsed into NotificationParams, and its pushTypeId picks the handler. Only type "301" gets
 * one, PushChangeDomainHandler; any other type returns null, so the caller falls back to general
 * handling.
 */
package mobi.garlavel.notifications.handlers

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.handlers.debug.DebugNotificationHandler
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.rest.changeDomain.DomainObservable

class PushHandlerFactoryImpl @Inject constructor(
    private val fcmDataParser: FcmDataParser,
    private val prefs: Prefs,
    private val innerEventsTracker: InnerEventsTracker,
    private val pushRegisterManager: PushRegisterManager,
    private val debugPushHandler: DebugNotificationHandler,
    private val changeDomainObservable: DomainObservable
) : PushHandlerFactory {

    override fun create(data: Map<String, String>): PushHandler? {
        // Runs before parsing and before the type check, so it sees pushes of every type,
        // including ones that get no handler.
        debugPushHandler.handlePush(data)
        return fcmDataParser.parse(data).let {
            when(it.pushTypeId) {
                "301" -> PushChangeDomainHandler(
                    it, prefs, innerEventsTracker, pushRegisterManager, changeDomainObservable
                )
                else -> null
            }
        }
    }
}
