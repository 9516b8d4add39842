/*
 * A fragment with no UI is found or added by tag on an activity. It receives the activity result
 * for operationRequestCode and passes it on to every registered emitter, then removes itself.
 * Callers add emitters and set operationRequestCode before the result arrives. They may also
 * remove emitters early, and removing the last one removes the fragment too.
 */
package mobi.garlavel.util.google

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import co.`milavia`.bricks.Assert

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status

import io.reactivex.Emitter

internal class GoogleTasksHackFragment : Fragment() {

    companion object {
        fun addSelfIfNeeded(activity: FragmentActivity, fragmentTag: String): GoogleTasksHackFragment {
            val fm = activity.supportFragmentManager
            var fragment = fm.findFragmentByTag(fragmentTag) as GoogleTasksHackFragment?

            if (fragment == null) {
                fragment = GoogleTasksHackFragment()
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(fragment, fragmentTag)
                    .commit()
            }

            return fragment
        }
    }

    private val emitters = mutableListOf<Emitter<Intent>>()

    var operationRequestCode = -1

    private fun removeSelf() {
        emitters.clear()

        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state.
        activity!!.supportFragmentManager
            .beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (operationRequestCode == -1) Assert.fail("operationRequestCode is not set")

        if (requestCode == operationRequestCode) {
            // RESULT_OK sends the data, or an empty Intent when it is null, then completes each
            // emitter. Any other result code fails each emitter with a RESULT_CANCELED
            // ApiException.
            if (resultCode == Activity.RESULT_OK) {
                for (emitter in emitters) {
                    emitter.onNext(data ?: Intent())
                    emitter.onComplete()
                }
            } else {
                for (emitter in emitters) {
                    emitter.onError(ApiException(Status.RESULT_CANCELED))
                }
            }

            // Results with other request codes leave the fragment and its emitters in place.
            removeSelf()
        }
    }

    fun removeEmitter(emitter: Emitter<Intent>) {
        // Returning early keeps a late removal from running removeSelf a second time after the
        // list was already cleared.
        if (emitters.isEmpty()) {
            return
        }

        emitters.remove(emitter)

        if (emitters.isEmpty()) {
            removeSelf()
        }
    }

    fun addEmitter(emitter: Emitter<Intent>): GoogleTasksHackFragment {
        emitters.add(emitter)
        return this
    }
}
