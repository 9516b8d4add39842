package mobi.garlavel.inapp

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Store purchases waiting for the backend's validation, kept on the device.
 */
@Singleton
class InAppPurchaseRepository @Inject constructor(private val prefsCache: InAppsPrefsCache) {

    fun fetchUnvalidated(): List<InAppPurchase> = prefsCache.getUnvalidatedPurchases().filter { !it.isValidated }

    fun saveUnvalidated(purchase: InAppPurchase) {
        prefsCache.saveUnvalidatedPurchases(fetchUnvalidated() + purchase)
    }
}
