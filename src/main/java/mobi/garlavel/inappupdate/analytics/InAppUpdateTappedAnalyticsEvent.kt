package mobi.garlavel.inappupdate.analytics

import mobi.garlavel.analytics.inner.json.InnerStatEvent

/**
 * The update button of the in-app update popup was tapped. It carries no properties, so one instance
 * serves every call.
 */
object InAppUpdateTappedAnalyticsEvent : InnerStatEvent() {
    const val NAME = "In App Update Tapped"
}
