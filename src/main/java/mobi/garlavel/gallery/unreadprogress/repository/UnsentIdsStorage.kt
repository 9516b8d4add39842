package mobi.garlavel.gallery.unreadprogress.repository

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

/**
 * The ids of viewed content not yet reported to the backend, by the feed they were viewed in
 * (the backend's "from" value). Kept in the preferences so a report left unsent survives a
 * restart; UnreadContentWork sends the rest every hour.
 */
@Singleton
class UnsentIdsStorage @Inject constructor(
    private val prefs: Prefs
) {

    private val lock = Any()

    fun add(from: String, ids: Collection<String>) {
        if (ids.isEmpty()) return
        synchronized(lock) {
            val stored = prefs.getStringSet(key(from), emptySet()).orEmpty()
            prefs.putStringSet(key(from), stored + ids)
            prefs.putStringSet(FEEDS_KEY, feeds() + from)
        }
    }

    /**
     * Every unsent id, by feed; feeds with nothing left are not listed.
     */
    fun getAll(): Map<String, Set<String>> = synchronized(lock) {
        feeds().associateWith { prefs.getStringSet(key(it), emptySet()).orEmpty() }
            .filterValues { it.isNotEmpty() }
    }

    /**
     * Drops the ids that were sent; ids added meanwhile stay.
     */
    fun remove(sent: Map<String, Set<String>>) {
        synchronized(lock) {
            for ((from, ids) in sent) {
                val left = prefs.getStringSet(key(from), emptySet()).orEmpty() - ids
                if (left.isEmpty()) {
                    prefs.remove(key(from))
                    prefs.putStringSet(FEEDS_KEY, feeds() - from)
                } else {
                    prefs.putStringSet(key(from), left)
                }
            }
        }
    }

    private fun feeds(): Set<String> = prefs.getStringSet(FEEDS_KEY, emptySet()).orEmpty()

    private fun key(from: String) = "$IDS_KEY_PREFIX$from"

    private companion object {
        const val FEEDS_KEY = "mobi.garlavel.gallery.unreadprogress.repository.UnsentIdsStorage.FEEDS"
        const val IDS_KEY_PREFIX = "mobi.garlavel.gallery.unreadprogress.repository.UnsentIdsStorage.IDS."
    }
}
