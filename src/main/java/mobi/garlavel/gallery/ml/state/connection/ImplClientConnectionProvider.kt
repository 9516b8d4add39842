/*
 * Reports the monitor's connection type as text.
 */
package mobi.garlavel.gallery.ml.state.connection

import co.`milavia`.bricks.nets.connection.ConnectivityMonitor

class ImplClientConnectionProvider(
    private val connectivityMonitor: ConnectivityMonitor
) : ClientConnectionProvider {

    /**
     * A null type gives null, so the connection field is left out.
     */
    override fun getConnectionType(): String? = connectivityMonitor.networkConnectionType?.toString()
}
