/*
 * Fetches a nonce from the server through the rest layer and unwraps it to a plain string.
 */
package mobi.garlavel.safenet

import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.rest.retrofit.RestResponse

@Singleton
class NonceProvider @Inject constructor() {

    /**
     * This is a getter, so every read builds a new request observable.
     */
    val nonce: Observable<String>
        get() = GarlaVelRestRequest.SafetyNetAttestation.getNonce()
            .map(::extractNonce)

    private fun extractNonce(stringRestResponse: RestResponse<AttestationNonce>): String {
        val responseValue: AttestationNonce = stringRestResponse.data as AttestationNonce
        return responseValue.nonce
    }
}
