package mobi.garlavel.terms.model

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Values that live for one UI session of the user: kept in memory only, so a new process starts
 * with none of them.
 */
@Singleton
class UserUISessionStorage @Inject constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any) {
        values[key] = value
    }

    fun clear() {
        values.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(key: String, defaultValue: T): T = values[key] as? T ?: defaultValue
}
