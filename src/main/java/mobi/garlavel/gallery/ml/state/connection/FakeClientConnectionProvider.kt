package mobi.garlavel.gallery.ml.state.connection

/**
 * Used when the connection type is not sent.
 */
class FakeClientConnectionProvider : ClientConnectionProvider {

    override fun getConnectionType(): String? = null
}
