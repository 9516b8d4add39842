/*
 * Builds CrashLogEvent objects that pair a crash description with the crash context read from
 * LogsInfoWatcher.crashInfo at the moment of each call. Native crashes get no trace or reason but
 * may carry web view counts and flags. Every other crash type carries a trace and an optional
 * reason.
 */
package mobi.garlavel.analytics.logs.crash

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.analytics.logs.LogsInfoWatcher
import mobi.garlavel.analytics.logs.events.custom.CrashLogEvent
import mobi.garlavel.analytics.logs.events.custom.CrashType

@Singleton
class CrashInfoCollector @Inject constructor(
    private val logsInfoWatcher: LogsInfoWatcher,
) {

    /**
     * Fixes the type to CrashType.Native and passes null for trace and reason, so a native event
     * is described only by the web view arguments, each of which stays null when omitted. The
     * arguments are positional, so their order must match the CrashLogEvent constructor.
     */
    fun collectNativeCrashInfo(
        terminationApiEnabled: Boolean? = null,
        attachedWebViewInvalidCount: Int? = null,
        detachedWebViewInvalidCount: Int? = null,
        webViewCause: Boolean? = null,
        webViewClients: String? = null,
    ) = CrashLogEvent(
        CrashType.Native,
        null,
        null,
        logsInfoWatcher.crashInfo,
        terminationApiEnabled,
        attachedWebViewInvalidCount,
        detachedWebViewInvalidCount,
        webViewCause,
        webViewClients,
    )

    // The remaining web view fields keep the defaults of CrashLogEvent
    fun collectCrashInfo(
        trace: String?,
        crashType: CrashType,
        reason: String? = null,
    ) = CrashLogEvent(
        crashType,
        trace,
        reason,
        logsInfoWatcher.crashInfo,
    )
}
