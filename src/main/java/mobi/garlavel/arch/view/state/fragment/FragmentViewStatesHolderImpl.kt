package mobi.garlavel.arch.view.state.fragment

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import mobi.garlavel.arch.view.state.GeneralViewStatesHolder

/**
 * The fragment calls onCreate and onSaveInstanceState; its views save and restore through the tags.
 */
class FragmentViewStatesHolderImpl @Inject constructor() : FragmentViewStateHolder {

    private val holder = GeneralViewStatesHolder()

    fun onCreate(savedInstanceState: Bundle?) {
        holder.onCreate(TAG_PREFIX, savedInstanceState)
    }

    fun onSaveInstanceState(outState: Bundle) {
        holder.onSaveInstanceState(TAG_PREFIX, outState)
    }

    override fun restoreState(tag: String, view: View) = holder.restoreState(tag, view)

    override fun saveState(tag: String, view: View) = holder.saveState(tag, view)

    override fun clearState(tag: String) = holder.clearState(tag)

    override fun isStateAvailable(tag: String): Boolean = holder.isStateAvailable(tag)

    private companion object {
        const val TAG_PREFIX = "FragmentViewStatesHolder."
    }
}
