/*
 * Passes crash-tracking calls to Firebase Crashlytics and gets the Crashlytics instance only when
 * a method first needs it. log, logException, setCustomKey and setUserIdentifier catch any
 * Throwable from Crashlytics, so the caller never sees it. setCustomKeys relies on that catching
 * through setCustomKey, while setCustomParam and setEnabled call Crashlytics directly.
 */
package mobi.garlavel.util.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsCrashesTracker : CrashesTracker {
    /**
     * The default lazy is synchronized, so FirebaseCrashlytics.getInstance() runs once, on the
     * first read of crashlytics.
     */
    private val crashlyticsLazy = lazy { FirebaseCrashlytics.getInstance() }
    private val crashlytics get() = crashlyticsLazy.value
    override fun log(message: String) {
        try {
            crashlytics.log(message)
        } catch (ignored: Throwable) {
            // Crashlytics failures are ignored
        }
    }

    override fun logException(throwable: Throwable) {
        try {
            crashlytics.recordException(throwable)
        } catch (ignored: Throwable) {
            // Crashlytics failures are ignored
        }
    }

    override fun setCustomKey(key: String, value: String) {
        try {
            crashlytics.setCustomKey(key, value)
        } catch (ignored: Throwable) {
            // Crashlytics failures are ignored
        }
    }

    override fun setCustomKeys(params: Map<String, String>) {
        // Each entry goes through setCustomKey, so a failure on one key is swallowed and the
        // remaining keys are still set.
        params.forEach { setCustomKey(it.key, it.value) }
    }

    override fun setCustomParam(key: String, value: String?) {
        // A null value is stored as an empty string: the call (key, null) records key with the
        // value "". Exceptions from Crashlytics are not caught here.
        crashlytics.setCustomKey(key, value ?: "")
    }

    override fun setEnabled(isEnabled: Boolean) {
        crashlytics.setCrashlyticsCollectionEnabled(isEnabled)
    }

    override fun setUserIdentifier(uid: String) {
        try {
            crashlytics.setUserId(uid)
        } catch (ignored: Throwable) {
            // Crashlytics failures are ignored
        }
    }
}
