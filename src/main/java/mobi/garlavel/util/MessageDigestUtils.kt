package mobi.garlavel.util

import java.security.MessageDigest

object MessageDigestUtils {

    /**
     * The SHA-256 of the text's UTF-8 bytes, in lower-case hex.
     */
    @JvmStatic
    fun sha256(text: String): String = sha256(text.toByteArray(Charsets.UTF_8))

    /**
     * The SHA-256 of the bytes, in lower-case hex.
     */
    @JvmStatic
    fun sha256(bytes: ByteArray): String = toHex(MessageDigest.getInstance("SHA-256").digest(bytes))

    /**
     * The text's UTF-8 bytes in lower-case hex, two digits a byte.
     */
    @JvmStatic
    fun toHexString(text: String): String = toHex(text.toByteArray(Charsets.UTF_8))

    private fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xFF) }
}
