/*
 * Persists in Prefs whether the performance-permission popup has already been shown. Callers read
 * isPopupShowed and call markPopupShowed once it is shown. Both go through a delegated property
 * that writes through to Prefs and keeps a cached copy in step.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data

import dagger.Reusable
import javax.inject.Inject
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import mobi.garlavel.app.prefs.Prefs

@Reusable
class PerformancePermissionRepository @Inject constructor(
    private val prefs: Prefs
) {

    private var _isPopupShowed: Boolean by BooleanPrefDelegate(PREF_KEY)

    fun isPopupShowed() = _isPopupShowed

    fun markPopupShowed() {
        _isPopupShowed = true
    }

    // Reads the preference until it holds true, then keeps that cached: another instance may
    // write true meanwhile, and nothing writes false
    private class BooleanPrefDelegate(
        private val key: String,
        private val defValue: Boolean = false
    ) : ReadWriteProperty<PerformancePermissionRepository, Boolean> {

        /**
         * Null until the first read or write of this instance.
         */
        private var cachedValue: Boolean? = null

        override fun getValue(thisRef: PerformancePermissionRepository, property: KProperty<*>): Boolean {
            if (cachedValue != true) {
                cachedValue = thisRef.prefs.getBoolean(key, defValue)
            }
            // When the cache is not true, the branch above always stores the Prefs result, so this
            // check cannot fail.
            return requireNotNull(cachedValue)
        }

        override fun setValue(thisRef: PerformancePermissionRepository, property: KProperty<*>, value: Boolean) {
            // Prefs is written first, so the cache only ever holds a value already handed to
            // Prefs.
            thisRef.prefs.putBoolean(key, value)
            cachedValue = value
        }
    }

    companion object {
        private const val PREF_KEY = "PerformancePermissionRepository.PREF_KEY"
    }
}
