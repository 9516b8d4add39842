/*
 * Converts both purchase sources, local in-app purchases and server active purchases, into
 * BillingAdapterItem rows.
 */
package mobi.garlavel.inapp.billing_screen

import java.util.concurrent.TimeUnit
import mobi.garlavel.inapp.InAppPurchase
import mobi.garlavel.rest.inapps.ActivePurchase
import mobi.garlavel.util.DateUtils

object BillingItemMapper {
    fun map(inapp: InAppPurchase): BillingAdapterItem {
        // Status follows isValidated and no date text is passed; a null sku throws
        // NullPointerException.
        return BillingAdapterItem(sku = inapp.sku!!, isActive = inapp.isValidated)
    }

    fun map(inapp: ActivePurchase): BillingAdapterItem {
        // expireTimestamp is in seconds and is turned into milliseconds before formatting, e.g.
        // 86400 becomes 86400000; server purchases always count as active.
        val date = DateUtils.formatDateOnlyWithSlashes(TimeUnit.SECONDS.toMillis(inapp.expireTimestamp))
        return BillingAdapterItem(
            sku = inapp.purchaseType,
            isActive = true,
            text = date
        )
    }
}
