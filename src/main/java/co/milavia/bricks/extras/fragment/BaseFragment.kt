package co.`milavia`.bricks.extras.fragment

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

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

    /** True while the fragment has no view: before onCreateView and after onDestroyView. */
    val isViewDestroyed: Boolean
        get() = view == null

    /** Called on a back press while this fragment is shown; true when it handled the press. */
    open fun onBackPressed(): Boolean = false

    protected open fun onAppearedChanged(appeared: Boolean) {}

    protected open fun onAppearedChanged2(appeared: Boolean) {}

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
}
