/*
 * Hosts the debug notifications screen. It inflates the layout using the window's decor view for
 * layout parameters without attaching it, sets it as content, and hands the view to the injected
 * presenter, which is detached before the activity is destroyed.
 */
package mobi.garlavel.notifications.handlers.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity

/**
 * An [GarlaVelActivity] for debug notifications list.
 */
class DebugNotificationsActivity : GarlaVelActivity() {
    /** The presenter of current screen. */
    @Inject
    lateinit var presenter: DebugNotificationsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = window.decorView as? ViewGroup
        val view = layoutInflater.inflate(R.layout.activity_debug_notifications_list, root, false)
        setContentView(view)

        presenter.attach(view)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    companion object {
        /**
         * Only builds the intent; the caller is responsible for starting it.
         */
        fun startMe(context: Context): Intent =
            Intent(context, DebugNotificationsActivity::class.java)
    }
}
