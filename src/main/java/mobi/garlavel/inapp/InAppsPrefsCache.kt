package mobi.garlavel.inapp

import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * Keeps what a purchase needs across restarts: the nick colour being bought and the store
 * purchases the backend has not validated yet.
 */
@Singleton
class InAppsPrefsCache @Inject constructor(private val prefs: Prefs) {

    fun saveLastChoosenNickColor(color: String) {
        prefs.putString(LAST_CHOOSEN_NICK_COLOR_KEY, color)
    }

    fun getLastChoosenNickColor(): String? = prefs.getString(LAST_CHOOSEN_NICK_COLOR_KEY, null)

    fun getUnvalidatedPurchases(): List<InAppPurchase> =
        prefs.getObject(UNVALIDATED_PURCHASES_KEY, object : TypeToken<List<InAppPurchase>>() {}) ?: emptyList()

    fun saveUnvalidatedPurchases(purchases: List<InAppPurchase>) {
        prefs.putObject(UNVALIDATED_PURCHASES_KEY, purchases)
    }

    private companion object {
        const val LAST_CHOOSEN_NICK_COLOR_KEY = "mobi.garlavel.inapp.InAppsPrefsCache.LAST_CHOOSEN_NICK_COLOR"
        const val UNVALIDATED_PURCHASES_KEY = "mobi.garlavel.inapp.InAppsPrefsCache.UNVALIDATED_PURCHASES"
    }
}
