/*
 * Shows snack notifications for a container view or an activity, after an optional delay in
 * milliseconds, on the main looper. Each of the four overloads posts through one shared handler,
 * and each post first drops any notification still waiting. So only the latest request survives,
 * and earlier ones are lost even if their delay was shorter. destroy drops the one still waiting.
 */
package mobi.garlavel.util

import android.app.Activity
import android.os.Looper
import android.view.View

import androidx.annotation.StringRes

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.os.WeakHandler
import co.`milavia`.bricks.note.controller.NoteController

import javax.inject.Inject

import mobi.garlavel.di.scope.ActivityScope

@ActivityScope
class SnackHelper @Inject constructor() {

    private val handler =
            WeakHandler(Looper.getMainLooper())

    private fun postDelayedTask(notificationTask: Runnable, delay: Long) {
        // Clearing with a null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(notificationTask, delay)
    }

    @JvmOverloads
    fun showNotification(container: View?, @StringRes textId: Int, delay: Long = 0L, anchor: View? = null) {
        // With a null container, nothing is posted and any notification already waiting stays
        // queued.
        if (container == null) {
            SoftAssert.fail("container view must not be null")
        } else {
            postDelayedTask(Runnable { showAnchoredSnack(anchor, container, textId) }, delay)
        }
    }

    @JvmOverloads
    fun showNotification(container: View?, text: String, delay: Long = 0L, anchor: View? = null) {
        if (container == null) {
            SoftAssert.fail("container view must not be null")
        } else {
            postDelayedTask(Runnable { showAnchoredSnackText(anchor, container, text) }, delay)
        }
    }

    @JvmOverloads
    fun showNotification(activity: Activity, @StringRes textId: Int, delay: Long = 0L, anchor: View? = null) {
        postDelayedTask(Runnable { showActivitySnack(anchor, activity, textId) }, delay)
    }

    @JvmOverloads
    fun showNotification(activity: Activity, text: String, delay: Long = 0L, anchor: View? = null) {
        postDelayedTask(Runnable { showActivitySnackText(anchor, activity, text) }, delay)
    }

    fun destroy() {
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * The anchor is set on the builder's draft before showing, even when it is null. The other
         * three helpers follow the same steps.
         */
        private fun showAnchoredSnack(anchor: View?, container: View, @StringRes textId: Int) {
            val snackBuilder = NoteController.snacks()
            val snackDraft = snackBuilder.note.draft
            snackDraft.setAnchor(anchor)
            snackBuilder.showNotification(container, textId)
        }

        private fun showAnchoredSnackText(anchor: View?, container: View, text: String) {
            val snackBuilder = NoteController.snacks()
            val snackDraft = snackBuilder.note.draft
            snackDraft.setAnchor(anchor)
            snackBuilder.showNotification(container, text)
        }

        private fun showActivitySnack(anchor: View?, activity: Activity, @StringRes textId: Int) {
            val snackBuilder = NoteController.snacks()
            val snackDraft = snackBuilder.note.draft
            snackDraft.setAnchor(anchor)
            snackBuilder.showNotification(activity, textId)
        }

        private fun showActivitySnackText(anchor: View?, activity: Activity, text: String) {
            val snackBuilder = NoteController.snacks()
            val snackDraft = snackBuilder.note.draft
            snackDraft.setAnchor(anchor)
            snackBuilder.showNotification(activity, text)
        }
    }
}
