/*
 * Each public method maps a buy tap to the product's sku, an origin and a type. Subscriptions also
 * carry a week or month duration, while one-off purchases pass null. The private trackStart sends
 * them as one transaction start event with status "started". Colour nicks use the chosen colour as
 * origin, and a boost uses the content id.
 */
package mobi.garlavel.inapp

import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsParams
import mobi.garlavel.analytics.inner.InnerEventsTracker

/**
 * A tap on a buy button starts a transaction; it is reported with the product's sku, its kind and
 * the item it is bought for (colour, post id).
 */
class InAppAnalyticsManager @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker
) {

    fun trackByColorNickWeekClick(priceAmount: Long, currencyCode: String, color: String) {
        trackStart(InAppManager.SKU_COLORED_NICK_WEEK, color, InnerEventsParams.InAppTypes.SUBSCRIPTION,
            InnerEventsParams.InAppSubscriptionDurations.WEEK)
    }

    fun trackByColorNickMonthClick(priceAmount: Long, currencyCode: String, color: String) {
        trackStart(InAppManager.SKU_COLORED_NICK_MONTH, color, InnerEventsParams.InAppTypes.SUBSCRIPTION,
            InnerEventsParams.InAppSubscriptionDurations.MONTH)
    }

    fun trackBuyPromoteClick(priceAmount: Long, currencyCode: String) {
        // Account promotion is bought for no particular item, so its origin is left blank.
        trackStart(InAppManager.SKU_PROMOTE_ACCOUNT, "", InnerEventsParams.InAppTypes.PURCHASE, null)
    }

    fun trackByBoostMemeClick(priceAmount: Long, currencyCode: String, contentId: String) {
        trackStart(InAppManager.SKU_CONTENT_BOOST, contentId, InnerEventsParams.InAppTypes.PURCHASE, null)
    }

    private fun trackStart(sku: String, origin: String, type: String, duration: String?) {
        // Every event sent from here carries STATUS_STARTED.
        innerEventsTracker.trackInAppTransactionStart(0, sku, origin, STATUS_STARTED, type, duration)
    }

    private companion object {
        const val STATUS_STARTED = "started"
    }
}
