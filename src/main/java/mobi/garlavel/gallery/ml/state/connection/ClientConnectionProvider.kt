package mobi.garlavel.gallery.ml.state.connection

/**
 * The network connection type for the recommender, or null when it is not sent.
 */
interface ClientConnectionProvider {

    fun getConnectionType(): String?
}
