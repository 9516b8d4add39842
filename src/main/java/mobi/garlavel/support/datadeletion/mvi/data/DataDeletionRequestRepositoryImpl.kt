/*
 * Implements the data deletion repository by forwarding each call to the REST interface and
 * suspending until it completes; results are discarded, so a failed request shows up only as an
 * exception thrown from await.
 */
package mobi.garlavel.support.datadeletion.mvi.data

import kotlinx.coroutines.rx2.await
import kotlin.Lazy
import mobi.garlavel.rest.retrofit.Retrofit
import mobi.garlavel.support.datadeletion.mvi.domain.repository.DataDeletionRequestRepository

class DataDeletionRequestRepositoryImpl(api: Lazy<Retrofit.FunRestInterface>) : DataDeletionRequestRepository {

    /**
     * Delegating to the Lazy means the REST interface is resolved on first access, not when the
     * repository is constructed.
     */
    private val restApi by api

    override suspend fun dataDeletionRequest() {
        restApi.dataDeletionRequestMVI().await()
    }

    override suspend fun getNoAccountDataDeletionRequestStatus() {
        restApi.noAccountDataDeletionRequestStatus().await()
    }

    override suspend fun noAccountDataDeletionRequest(email: String) {
        restApi.noAccountDataDeletionRequest(email).await()
    }
}
