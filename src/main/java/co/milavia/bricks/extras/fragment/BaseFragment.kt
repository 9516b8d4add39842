package co.`milavia`.bricks.extras.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.activity.BaseActivity

/**
 * The base of the app's screens. A fragment is "appeared" while it is resumed, visible to the user
 * (user-visible hint set, not hidden) and its parent fragment, if it is a BaseFragment, is appeared;
 * every change is reported to [onAppearedChanged] and then [onAppearedChanged2], and passed on to
 * the child BaseFragments.
 */
open class BaseFragment : Fragment(), NavigatableFragment {

    /** Main-thread handler of this fragment. */
    val handler: Handler = Handler(Looper.getMainLooper())

    var isAppeared: Boolean = false
        private set

    /** An id of this fragment that stays the same when it is recreated from its saved state; a key for its caches. */
    var persistentId: Long = BaseActivity.newPersistentId()
        private set

    /** True while the fragment has no view: before onCreateView and after onDestroyView. */
    val isViewDestroyed: Boolean
        get() = view == null

    /** True while fragment transactions are safe: added, the activity not finishing, the state not saved. */
    val isFragmentOperationsSave: Boolean
        get() = isAdded && activity?.isFinishing == false && !isStateSaved

    /** Called on a back press while this fragment is shown; true when it handled the press. */
    open fun onBackPressed(): Boolean = false

    protected open fun onAppearedChanged(appeared: Boolean) {}

    /** The result of an activity this fragment started for a result. */
    protected open fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onFragmentResult(requestCode, resultCode, data)
    }

    protected open fun onAppearedChanged2(appeared: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { persistentId = it.getLong(STATE_PERSISTENT_ID, persistentId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(STATE_PERSISTENT_ID, persistentId)
    }

    override fun onResume() {
        super.onResume()
        updateAppeared()
    }

    override fun onPause() {
        super.onPause()
        updateAppeared()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        updateAppeared()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        updateAppeared()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    @Suppress("DEPRECATION")
    private fun computeAppeared(): Boolean {
        if (!isResumed || !userVisibleHint || isHidden) return false
        val parent = parentFragment
        return parent !is BaseFragment || parent.isAppeared
    }

    private fun updateAppeared() {
        val appeared = computeAppeared()
        if (appeared == isAppeared) return
        isAppeared = appeared
        onAppearedChanged(appeared)
        onAppearedChanged2(appeared)
        if (isAdded) {
            for (child in childFragmentManager.fragments) {
                (child as? BaseFragment)?.updateAppeared()
            }
        }
    }

    private companion object {
        const val STATE_PERSISTENT_ID = "bricks.fragment.persistent_id"
    }
}
