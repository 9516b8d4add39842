/*
 * Gson-mapped body holding the nonce that NonceProvider reads.
 */
package mobi.garlavel.safenet

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName

@DontObfuscate
class AttestationNonce(@field:SerializedName("nonce") val nonce: String)
