/*
 * Sends each crash-tracking call on to every tracker in a fixed list, so callers reach all crash
 * backends through one object. The list holds one Crashlytics-backed tracker, built when the
 * object is first accessed. Every override forwards the call unchanged, in list order.
 */
package mobi.garlavel.util.crashlytics

/**
 * A stub to manipulate with all crash trackers with one call.
 * [trackers] - List of crash trackers
 */
object CrashesTrackers : CrashesTracker {
    /**
     * Adding a backend means adding it here; each override below reaches it with no other change.
     */
    private val trackers = listOf<CrashesTracker>(CrashlyticsCrashesTracker())
    override fun log(message: String) = trackers.forEach { it.log(message) }

    override fun logException(throwable: Throwable) = trackers.forEach {
        it.logException(
            throwable
        )
    }

    override fun setCustomKey(key: String, value: String) = trackers.forEach {
        it.setCustomKey(
            key,
            value
        )
    }

    /**
     * The whole map is handed on, so each tracker decides how to apply it.
     */
    override fun setCustomKeys(params: Map<String, String>) = trackers.forEach { it.setCustomKeys(params) }
    override fun setCustomParam(key: String, value: String?) = trackers.forEach {
        it.setCustomParam(
            key,
            value
        )
    }

    override fun setEnabled(isEnabled: Boolean) = trackers.forEach { it.setEnabled(isEnabled) }
    override fun setUserIdentifier(uid: String) = trackers.forEach { it.setUserIdentifier(uid) }
}
