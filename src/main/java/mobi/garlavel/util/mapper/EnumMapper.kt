/*
 * Maps strings to enum constants through the supplied EnumCreator, and maps constants back by
 * name. Null, blank or unparseable input maps to null instead of throwing.
 */
package mobi.garlavel.util.mapper

import mobi.garlavel.domain.mappers.Mapper

open class EnumMapper<T : Enum<T>>(private val enumCreator: EnumCreator<T>) : Mapper<String, T> {

    override fun map(from: String?) =
        if (from.isNullOrBlank()) {
            null
        } else {
            try {
                enumCreator.create(from)
            } catch (t: Throwable) {
                null
            }
        }

    override fun mapBack(from: T?) = from?.name

    interface EnumCreator<T : Enum<T>> {
        fun create(enumName: String): T
    }
}
