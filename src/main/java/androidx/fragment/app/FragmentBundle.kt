package androidx.fragment.app

import android.os.Bundle

/**
 * The saved state of one fragment, as found in an activity's saved state: the fragment's class
 * name and its state bundle. It sits in the fragment library's package to read the saved
 * FragmentState, which is package-private.
 */
class FragmentBundle(val name: String, val bundle: Bundle)

private const val SAVED_STATE_REGISTRY_KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key"
private const val FRAGMENTS_KEY = "android:support:fragments"
private const val FRAGMENT_KEY_PREFIX = "fragment_"
private const val FRAGMENT_STATE_KEY = "state"

/**
 * The saved fragments in this activity state bundle (one per fragment the FragmentManager saved),
 * or null when it holds no fragment state.
 */
fun Bundle.getFragmentsStateList(): List<FragmentBundle>? {
    val registry = getBundle(SAVED_STATE_REGISTRY_KEY) ?: return null
    val fragments = registry.getBundle(FRAGMENTS_KEY) ?: return null
    fragments.classLoader = FragmentState::class.java.classLoader
    val result = fragments.keySet()
        .filter { it.startsWith(FRAGMENT_KEY_PREFIX) }
        .mapNotNull { key ->
            val bundle = fragments.getBundle(key) ?: return@mapNotNull null
            bundle.classLoader = FragmentState::class.java.classLoader
            @Suppress("DEPRECATION")
            val state = bundle.getParcelable<FragmentState>(FRAGMENT_STATE_KEY)
            FragmentBundle(state?.mClassName ?: key.removePrefix(FRAGMENT_KEY_PREFIX), bundle)
        }
    return result.ifEmpty { null }
}
