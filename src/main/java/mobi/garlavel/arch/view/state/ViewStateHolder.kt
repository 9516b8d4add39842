package mobi.garlavel.arch.view.state

import android.view.View

/**
 * Keeps the saved state of views (scroll positions and the like) under a tag, across view
 * recreation and process restore.
 */
interface ViewStateHolder {
    fun restoreState(tag: String, view: View)
    fun saveState(tag: String, view: View)
    fun clearState(tag: String)
    fun isStateAvailable(tag: String): Boolean
}
