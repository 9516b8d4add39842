package mobi.garlavel.rest.retrofit

/**
 * The base URLs of the servers the app talks to.
 */
interface ServerEndpoints {
    /**
     * The API server in use: the one set in the debug panel, or else the flavour's.
     */
    fun customApiEndpoint(): String

    fun apiEndpoint(): String

    fun dwhEndpoint(): String

    fun geoEndpoint(): String

    fun googleAuthEndpoint(): String

    fun googlePeopleEndpoint(): String

    fun logsEndpoint(): String

    /**
     * The flavour's API server, whatever the debug panel says.
     */
    fun prodApiEndpoint(): String
}
