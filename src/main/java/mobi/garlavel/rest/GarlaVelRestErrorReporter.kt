package mobi.garlavel.rest

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.nets.NetError
import co.`milavia`.bricks.note.controller.NoteController
import mobi.garlavel.R
import mobi.garlavel.rest.content.FunCorpRestError
import mobi.garlavel.util.SnackHelper

/**
 * Tells the user a request failed: as a snack on the subscriber's screen (a fragment, an activity,
 * or the view with the coordinator id in it), or as a toast when asked to or when the subscriber
 * has no screen. The backend's error description is shown when it sent one.
 */
open class GarlaVelRestErrorReporter<V>(private val context: Context) {

    @IdRes
    private var coordinatorId: Int = 0
    private var snackHelper: SnackHelper? = null
    private var useToasts = false

    constructor(context: Context, @IdRes coordinatorId: Int) : this(context) {
        this.coordinatorId = coordinatorId
    }

    constructor(context: Context, snackHelper: SnackHelper) : this(context) {
        this.snackHelper = snackHelper
    }

    /**
     * Called as a request starts; nothing is kept between requests.
     */
    open fun prepare() {
    }

    fun useToasts() {
        useToasts = true
    }

    fun useWithCoordinator(@IdRes coordinatorId: Int) {
        this.coordinatorId = coordinatorId
    }

    open fun report(subscriber: V, error: NetError) {
        show(subscriber, context.getString(R.string.error_connection_general))
    }

    open fun onHttpError(subscriber: V, errorCode: Int, error: FunCorpRestError?) {
        val text = error?.errorDescription?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.error_webapps_general)
        show(subscriber, text)
    }

    private fun show(subscriber: V, text: String) {
        if (useToasts) {
            NoteController.toasts().showNotification(context, text)
            return
        }
        val container: View? = when (subscriber) {
            is Fragment -> subscriber.view
            is Activity -> subscriber.findViewById<View>(if (coordinatorId != 0) coordinatorId else android.R.id.content)
            is View -> subscriber
            else -> null
        }
        when {
            container == null -> NoteController.toasts().showNotification(context, text)
            snackHelper != null -> snackHelper?.showNotification(container, text)
            else -> NoteController.snacks().showNotification(container, text, NoteController.NtType.REST)
        }
    }
}
