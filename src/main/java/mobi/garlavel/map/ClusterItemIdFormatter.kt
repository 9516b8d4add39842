/*
 * Builds one cluster item's id text: type "u" or "a" adds that letter and a colon, so "u" with id
 * 7 gives "u:7", while other types give just "7".
 */
package mobi.garlavel.map

import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectClusterItem

internal object ClusterItemIdFormatter : (MapSimpleObjectClusterItem) -> CharSequence {
    override fun invoke(item: MapSimpleObjectClusterItem): CharSequence {
        val text = StringBuilder()
        text.append(
                when (item.type) {
                    "u" -> "u:"
                    "a" -> "a:"
                    else -> ""
                }
        )
        text.append(item.id)
        return text.toString()
    }
}
