/*
 * Serves as the base for Gson-serialized analytics events and holds the shared top-level fields:
 * timestamp, event name, id, context, project, send timestamp and trigger type. Callers set the
 * name and time through setEvent, then call enrich. enrich builds a copied context from device,
 * geo and session data and decides whether the event counts as service-triggered. That decision
 * reads the event name, so setEvent must run before enrich. isEnriched reports whether the
 * context, project and trigger type are all present.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

import java.util.UUID

import mobi.garlavel.analytics.risk.Risk
import mobi.garlavel.app.AppOpenStateController
import mobi.garlavel.jobs.work.status.AppStatusWork

open class InnerStatEvent : AppStatusWork.StatusEvent {

    @SerializedName("ts")
    var timestamp: Long = 0

    @SerializedName("event")
    var event: String? = null

    @SerializedName("triggered_by")
    var triggeredBy: TriggeredByParameters? = null

    /**
     * A fresh random UUID is generated for each instance when it is constructed.
     */
    @SerializedName("id")
    var id: String = UUID.randomUUID().toString()

    @SerializedName("context")
    var context: ContextField? = null

    @SerializedName("project")
    var project: String? = null

    @SerializedName("ts_sent")
    var eventSendingTimestamp: Long = 0

    fun enrich(context: ContextField, project: String?, token: String, applicationState: Int,
               isLimitAdTrackingEnabled: Boolean, isGeoEnabled: Boolean,
               isFakeSigning: Boolean?, isDeviceRotted: Boolean?, isPushEnabled: Boolean, risk: Risk?,
               simRegion: String?, region: String?, appOpenStateController: AppOpenStateController) {
        // The flag is inverted and sent as text: isLimitAdTrackingEnabled = true gives
        // isAdsEnabled "false". Risk level and reason stay null when risk is null.
        val contextDeviceCopy: ContextDevice = context.contextDevice.copy(token = token, fakeInst = isFakeSigning,
                rooted = isDeviceRotted, isPushEnabled = isPushEnabled, isGeoEnabled = isGeoEnabled,
                isAdsEnabled = (!isLimitAdTrackingEnabled).toString(), riskLevel = risk?.let { it.level },
                riskReason = risk?.let { it.reason })
        // Geo is attached when at least one region is known; if both regions are null, geo is
        // null.
        val contextGeo: ContextGeo? = if (simRegion != null || region != null) ContextGeo(simRegion, region) else null
        // Session start comes from the app open timestamp, but it is only used when
        // applicationState is 1; any other state gets an empty ContextSession.
        val contextSessionCopy = context.contextSession.copy(start = appOpenStateController.appOpenTimestamp)
        // application state 1: entered, 3: postponed
        this.context = context.copy(contextApp = context.contextApp.copy(), contextDevice = contextDeviceCopy,
                geo = contextGeo, contextSession = if (applicationState != 1) ContextSession() else contextSessionCopy)
        this.project = project
        // For example, "ANR" in state 1 or any event in state 3 gets the type "service". Otherwise
        // triggeredBy keeps its previous value, which is null by default.
        if (applicationState == 3 || isNeedSetTriggeredBy) {
            triggeredBy = TriggeredByParameters("service")
        }
    }

    fun setEvent(timestamp: Long, event: String) {
        this.timestamp = timestamp
        this.event = event
    }

    /**
     * A null event name yields false, so calling enrich before setEvent only marks the event as
     * service-triggered in state 3.
     */
    private val isNeedSetTriggeredBy get() = event?.let {
        when (it) {
            "Error 5xx", "ANR", "App Crashed", "Frame Dropped", "Time To Start", "Geo Enabled",
            "Geo Disabled", "Time Zone Updated Client", "App Installed", "Google Play Services Installed",
            "Low Memory", "Battery Overheat", "Player", "Storage Garlavel Too Fat",
            "Storage Free Space Low", "Storage Log", "Push Token Created Client", "Push Token Updated Client",
            "Push Fullscreen Shown", "Push Fullscreen App Open Tapped", "Push Fullscreen Dismiss Tapped",
            "Push Image Not Loaded", "Experiment Activated", "Experiment Canary Activated",
            "Push Received", "Notification Shown", "Push Notifications Enabled", "Push Notifications Disabled",
            "Battery" -> true
            else -> false
        }
    }?: false

    /**
     * An event enriched in state 1 with an unlisted name leaves triggeredBy null, so this stays
     * false unless triggeredBy is set elsewhere.
     */
    val isEnriched: Boolean
        get() = context != null && project != null && triggeredBy != null

    override fun toString() = "Event: {class=${javaClass.simpleName} event=$event}"

    data class TriggeredByParameters @JvmOverloads constructor(
            @SerializedName("type")
            val type: String
    )
}
