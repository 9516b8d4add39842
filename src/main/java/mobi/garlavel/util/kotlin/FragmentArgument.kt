package mobi.garlavel.util.kotlin

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the fragment's arguments under key, so it survives recreation. Reading it
 * before it is set throws.
 */
fun <T> fragmentArgument(key: String): ReadWriteProperty<Fragment, T> = FragmentArgumentProperty(key, false, null)

/**
 * As above, but reads give defaultValue while the key is not in the arguments.
 */
fun <T> fragmentArgument(key: String, defaultValue: T): ReadWriteProperty<Fragment, T> =
    FragmentArgumentProperty(key, true, defaultValue)

private class FragmentArgumentProperty<T>(
    private val key: String,
    private val hasDefault: Boolean,
    private val defaultValue: T?
) : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val arguments = thisRef.arguments
        return when {
            arguments != null && arguments.containsKey(key) -> arguments.get(key) as T
            hasDefault -> defaultValue as T
            else -> throw IllegalStateException("Fragment argument '$key' is not set")
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf(key to value))
    }
}
