package mobi.garlavel.support.datadeletion.mvi.domain.repository

/**
 * The server requests of the data deletion screen. Each call returns once the server accepted
 * it and throws when it failed.
 */
interface DataDeletionRequestRepository {

    /**
     * Asks to delete the data of the signed-in account.
     */
    suspend fun dataDeletionRequest()

    /**
     * Whether a request without an account may be sent from this device.
     */
    suspend fun getNoAccountDataDeletionRequestStatus()

    /**
     * Asks to delete the data tied to this device and the given e-mail, without an account.
     */
    suspend fun noAccountDataDeletionRequest(email: String)
}
