package mobi.garlavel.util.glide

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import co.`milavia`.bricks.nets.connection.ConnectivityMonitor
import co.`milavia`.bricks.nets.connection.ConnectivityMonitorFactory
import dagger.Lazy
import mobi.garlavel.app.GarlaVelApplication

/**
 * Gives Glide, which is set up outside the dependency graph, a connectivity monitor of the app.
 */
object DefaultConnectivityMonitorProvider {

    val provider: () -> ConnectivityMonitor = {
        val context: Context = GarlaVelApplication.instance
        ConnectivityMonitorFactory.getConnectivityMonitor(
            context,
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            Lazy { context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
        )
    }
}
