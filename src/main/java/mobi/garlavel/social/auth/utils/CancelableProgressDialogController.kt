/*
 * Shows at most one indeterminate progress dialog in the given fragment manager, found again by a
 * fixed tag so that repeated show and hide calls act on the same instance, and forwards an
 * optional cancel listener to it.
 */
package mobi.garlavel.social.auth.utils

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import mobi.garlavel.fragment.IndeterminateProgressFragment

class CancelableProgressDialogController(
    private val childFragmentManager: FragmentManager,
    private val onCancelListener: DialogInterface.OnCancelListener? = null
) {

    fun hideProgress() {
        val fragment = childFragmentManager.findFragmentByTag(TAG) as DialogFragment?
        fragment?.dismissAllowingStateLoss()
    }

    fun showProgress() {
        if (childFragmentManager.findFragmentByTag(TAG) == null) {
            val fragment = AuthDialogFragment()
            fragment.onCancelListener = onCancelListener
            // showNow adds the fragment at once, so an immediate hideProgress or a second
            // showProgress already finds it by tag.
            fragment.showNow(childFragmentManager, TAG)
        }
    }

    class AuthDialogFragment : IndeterminateProgressFragment() {

        var onCancelListener: DialogInterface.OnCancelListener? = null

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            onCancelListener?.onCancel(dialog)
            // Dropping the listener after the first cancel keeps it from firing twice.
            onCancelListener = null
        }
    }

    companion object {
        private const val TAG = "dialog.loading"
    }
}
