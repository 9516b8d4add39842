/*
 * Converts ints to a byte array, keeping only each low byte.
 */
package app.keys

fun toByteArray(vararg ints: Int): ByteArray {
    val result = ByteArray(ints.size)
    for (i in result.indices) {
        result[i] = ints[i].toByte()
    }
    return result
}
