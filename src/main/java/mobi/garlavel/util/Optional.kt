/*
 * Wraps a nullable value, and `get` throws `NoSuchElementException` when it is null.
 */
package mobi.garlavel.util

import java.util.NoSuchElementException

class Optional<M>(private val value: M?) {

    fun get(): M =
        value ?: throw NoSuchElementException("No value present")

    fun isEmpty(): Boolean =
        value == null
}
