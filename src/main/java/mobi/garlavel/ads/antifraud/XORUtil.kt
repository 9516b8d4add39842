/*
 * Masks strings with a repeating-key XOR plus Base64. Encoding XORs first and then Base64-encodes
 * the UTF-8 bytes, and decoding reverses that order.
 */
package mobi.garlavel.ads.antifraud

import android.util.Base64

object XORUtil {
    private fun String.toCharCodes() = map { it.code }

    // The key is repeated cyclically over the input
    fun String.xor(that: String): String {
        var keyIndex = 0
        return toCharCodes()
            .map { value ->
                if (keyIndex >= that.length) {
                    keyIndex = 0
                }
                val result = value xor that[keyIndex].code
                keyIndex++
                result
            }
            .joinToString("") { it.toChar().toString() }
    }

    private fun encodeBase64(str: String): String {
        // With Base64.DEFAULT the output is wrapped into lines and ends with a newline.
        return Base64.encodeToString(str.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    }

    fun decodeXorStringsBase64(data: String, key: String) =
        String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8).xor(key)

    fun encodeXorStringsBase64(data: String, key: String) = encodeBase64(data.xor(key))
}
