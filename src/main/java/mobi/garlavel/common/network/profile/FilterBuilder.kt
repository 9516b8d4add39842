/*
 * Writes filters into a string map under keys shaped filter[type]. Each set returns the builder so
 * calls chain, and a repeated type overwrites the earlier value. For example, set(ACTIVE, true)
 * stores "filter[active]" mapped to "true".
 */
package mobi.garlavel.common.network.profile

import androidx.collection.ArrayMap

class FilterBuilder(val map: MutableMap<String, String>) {
    constructor() : this(ArrayMap())

    operator fun set(@FilterType type: String, param: String): FilterBuilder {
        map[buildKey(type)] = param
        return this
    }

    operator fun set(@FilterType type: String, param: Boolean): FilterBuilder = set(type, param.toString())

    private fun buildKey(@FilterType type: String) = "filter[$type]"
}
