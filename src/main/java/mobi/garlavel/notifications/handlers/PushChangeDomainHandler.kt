/*
 * Handles a push that carries a new set of endpoints inside its JSON data context. The endpoints
 * string is stored in prefs, and domain observers are told only when it differs from the stored
 * value. A Push Received event is tracked for every handled push.
 */
package mobi.garlavel.notifications.handlers

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.notifications.NotificationParams
import mobi.garlavel.push.register.PushRegisterManager
import mobi.garlavel.rest.changeDomain.DomainObservable
import org.json.JSONObject

class PushChangeDomainHandler(
    private val pushParams: NotificationParams,
    private val prefs: Prefs,
    private val innerEventsTracker: InnerEventsTracker,
    private val pushRegisterManager: PushRegisterManager,
    private val changeDomainObservable: DomainObservable
) : PushHandler {

    override fun handle() {
        // The JSONObject constructor throws JSONException when dataContext is not valid JSON, so
        // handle stops before anything is stored or tracked.
        val json = JSONObject(pushParams.dataContext)
        val endpoints = json.optString("endpoints")
        // On first run no value is stored yet, so null differs from the new string and the
        // observers are notified.
        if (prefs.getString("mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES", null) != endpoints) {
            prefs.putString("mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES", endpoints)
            changeDomainObservable.notifyObservers()
        }
        // Sends the push token, type id and cause with the event, with zero, false and nulls for
        // the remaining fields.
        innerEventsTracker.trackNotificationEvent(
            "Push Received",
            pushRegisterManager.pushToken,
            "text",
            pushParams.pushTypeId,
            null,
            null,
            pushParams.pushCause,
            0,
            false,
            null, null, null, null, null, null, null, null, null, null, null, null, null
        )
    }

    companion object
}
