/*
 * Produces the MD5 digest of a string's UTF-8 bytes as lowercase hexadecimal.
 */
package mobi.garlavel.ads.antifraud

import java.math.BigInteger
import java.security.MessageDigest
import javax.inject.Inject

class DigestAlgorithms @Inject constructor() {

    fun encryptWithMD5HashAlgorithm(stringForEncryption: String): String {
        val messageDigest = MessageDigest.getInstance("MD5")
        messageDigest.reset()
        messageDigest.update(stringForEncryption.encodeToByteArray())
        val digestedBytes = messageDigest.digest()
        // Signum 1 keeps the value positive. BigInteger omits leading zeros, so a digest starting
        // with a zero byte gives fewer than 32 characters.
        return BigInteger(1, digestedBytes).toString(16)
    }
}
