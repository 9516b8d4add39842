/*
 * Keeps saved view hierarchy state per string tag, loading it from a Bundle in onCreate and
 * writing it back under the same prefix in onSaveInstanceState. onCreate must run before any other
 * call, since the map is lateinit.
 */
package mobi.garlavel.arch.view.state

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View

class GeneralViewStatesHolder : ViewStateHolder {

    private lateinit var viewStates: MutableMap<String, SparseArray<Parcelable>?>

    fun onCreate(tagPrefix: String, restoredState: Bundle?) {
        viewStates = if (restoredState == null) {
            mutableMapOf()
        } else {
            // Only keys starting with tagPrefix are kept, with the prefix stripped: with prefix
            // "vs_", key "vs_list" becomes tag "list".
            restoredState.keySet().filter {
                it.startsWith(tagPrefix)
            }.associate { // preserves original order
                it.removePrefix(tagPrefix) to restoredState.getSparseParcelableArray<Parcelable>(it)
            }.toMutableMap()
        }
    }

    fun onSaveInstanceState(tagPrefix: String, outState: Bundle) {
        viewStates.forEach { entry ->
            outState.putSparseParcelableArray("$tagPrefix${entry.key}", entry.value)
        }
    }

    override fun restoreState(tag: String, view: View) {
        // Removing the entry means a stored state is applied to a view at most once.
        viewStates.remove(tag)?.let { view.restoreHierarchyState(it) }
    }

    override fun saveState(tag: String, view: View) {
        view.saveHierarchyState(
            (viewStates[tag] ?: SparseArray<Parcelable>().also {
                viewStates[tag] = it
            }).apply { clear() }
        )
    }

    override fun clearState(tag: String) {
        // Empties the array but keeps the key, so isStateAvailable still returns true afterwards.
        viewStates[tag]?.clear()
    }

    override fun isStateAvailable(tag: String): Boolean = viewStates[tag] != null
}
