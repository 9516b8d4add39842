/*
 * The steps AttestationManager runs: nonce, token, sending, and a finished check.
 */
package mobi.garlavel.safenet

interface AttestationRepository {
    fun attestation(jwsResult: String)
    fun checkAttestation(): Boolean

    fun getJwt(nonce: String): String
    fun getNonce(): String
}
