/*
 * Holds one SnackNotifier and one ToastNotifier for the whole process, handed out by snacks and
 * toasts. Every snackbar overload turns its argument (the activity's content view, the fragment's
 * view or a string resource) into the View and CharSequence form. That form does the null checks,
 * picks the length from the type and applies the anchor. The anchor lives in the shared
 * SnackNotifier's Note, so setting it affects every later snack from any screen until it is set
 * again.
 */
package co.`milavia`.bricks.note.controller

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** Short notes for the user: snackbars over a screen, or toasts. */
object NoteController {

    /** The kind of note; errors from the server (REST) and from bad input data (DATA_ERROR) stay longer. */
    enum class NtType {
        REST,
        DATA_ERROR
    }

    private val snackNotifier = SnackNotifier()
    private val toastNotifier = ToastNotifier()

    @JvmStatic
    fun snacks(): SnackNotifier = snackNotifier

    @JvmStatic
    fun toasts(): ToastNotifier = toastNotifier

    /** What the next snacks are shown with. */
    class Note internal constructor() {
        val draft = Draft()
    }

    /** The view the snacks are shown above; null shows them at the bottom of their container. */
    class Draft internal constructor() {
        /**
         * Kept as a View reference until replaced; an anchor that is no longer attached is skipped
         * when a snack is shown.
         */
        var anchor: View? = null
            private set

        fun setAnchor(anchor: View?) {
            this.anchor = anchor
        }
    }

    class SnackNotifier internal constructor() {

        val note = Note()

        @JvmOverloads
        fun showNotification(view: View?, text: CharSequence?, type: NtType? = null) {
            if (view == null || text.isNullOrEmpty()) return
            // Any non-null type, REST or DATA_ERROR, gives LENGTH_LONG; null gives LENGTH_SHORT.
            val duration = if (type == null) Snackbar.LENGTH_SHORT else Snackbar.LENGTH_LONG
            val snackbar = Snackbar.make(view, text, duration)
            // An anchor not attached to a window is ignored, so the snack is then shown without
            // any anchor.
            note.draft.anchor?.takeIf { it.isAttachedToWindow }?.let { snackbar.anchorView = it }
            snackbar.show()
        }

        @JvmOverloads
        fun showNotification(view: View?, @StringRes textRes: Int, type: NtType? = null) {
            view ?: return
            showNotification(view, view.context.getString(textRes), type)
        }

        @JvmOverloads
        fun showNotification(activity: Activity?, text: CharSequence?, type: NtType? = null) {
            // android.R.id.content is the activity's content frame; a null activity, or a view not
            // found, ends in the null view check.
            showNotification(activity?.findViewById<View>(android.R.id.content), text, type)
        }

        @JvmOverloads
        fun showNotification(activity: Activity?, @StringRes textRes: Int, type: NtType? = null) {
            showNotification(activity?.findViewById<View>(android.R.id.content), textRes, type)
        }

        @JvmOverloads
        fun showNotification(fragment: Fragment?, text: CharSequence?, type: NtType? = null) {
            showNotification(fragment?.view, text, type)
        }

        @JvmOverloads
        fun showNotification(fragment: Fragment?, @StringRes textRes: Int, type: NtType? = null) {
            showNotification(fragment?.view, textRes, type)
        }
    }

    class ToastNotifier internal constructor() {

        @JvmOverloads
        fun showNotification(context: Context?, text: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
            if (context == null || text.isNullOrEmpty()) return
            // The toast is made with the application context, so it holds no reference to the
            // passed activity.
            Toast.makeText(context.applicationContext, text, duration).show()
        }

        @JvmOverloads
        fun showNotification(context: Context?, @StringRes textRes: Int, duration: Int = Toast.LENGTH_SHORT) {
            context ?: return
            showNotification(context, context.getString(textRes), duration)
        }
    }
}
