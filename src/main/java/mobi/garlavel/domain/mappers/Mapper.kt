package mobi.garlavel.domain.mappers

/**
 * Converts between two forms of the same data, both ways; null maps to null, and a value that
 * cannot be converted maps to null.
 */
interface Mapper<T, R> {

    fun map(from: T?): R?

    fun mapBack(from: R?): T?
}
