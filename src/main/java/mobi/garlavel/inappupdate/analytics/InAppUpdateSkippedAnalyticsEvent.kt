package mobi.garlavel.inappupdate.analytics

import mobi.garlavel.analytics.inner.json.InnerStatEvent

/**
 * The in-app update popup was skipped. It carries no properties, so one instance serves every call.
 */
object InAppUpdateSkippedAnalyticsEvent : InnerStatEvent() {
    const val NAME = "In App Update Skipped"
}
