/*
 * Records whether the shop terms were accepted, in a private SharedPreferences file opened lazily
 * on first access.
 */
package mobi.garlavel.shop.impl.util

import android.content.Context
import androidx.core.content.edit
import mobi.garlavel.util.kotlin.fastLazy

class PrefsUtils(context: Context) {

    private val prefs = fastLazy { context.getSharedPreferences(PREFS_KEY, Context.MODE_PRIVATE) }

    private fun getPrefs() =
        prefs.value

    fun setTosAgreed() {
        // edit applies by default, so the flag is visible at once but written to disk
        // asynchronously.
        getPrefs().edit {
            putBoolean(TOS_VIEWED_KEY, true)
        }
    }

    /**
     * Stays false until setTosAgreed has run.
     */
    fun isTosAgreed(): Boolean =
        getPrefs().getBoolean(TOS_VIEWED_KEY, false)

    companion object {

        private const val PREFS_KEY = "SHOP_PREFS"

        private const val TOS_VIEWED_KEY = "SHOP_TOS_VIEWED"
    }
}
