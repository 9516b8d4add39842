package mobi.garlavel.util.crashlytics

/**
 * Internal model of crash statistics
 */
interface CrashesTracker {
    /**
     * Custom breadcrumb
     */
    fun log(message: String)

    /**
     * Collect any exception or its subtypes
     */
    fun logException(throwable: Throwable)
    /**
     * The default bodies do nothing, so an implementation only overrides the key setters it
     * supports.
     */
    fun setCustomKey(key: String, value: String) {}
    fun setCustomKeys(params: Map<String, String>) {}
    /**
     * value may be null; each implementation decides how to record it.
     */
    fun setCustomParam(key: String, value: String?)

    /**
     * Enable automatic crash collection
     */
    fun setEnabled(isEnabled: Boolean)

    /**
     * Put ID to crash analytics so that crashes
     * attached to app user or any other.
     */
    fun setUserIdentifier(uid: String)
}
