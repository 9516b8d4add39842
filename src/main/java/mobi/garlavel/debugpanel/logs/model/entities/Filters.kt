/*
 * Holds the full and enabled sets of log tags and priorities, each empty by default.
 */
package mobi.garlavel.debugpanel.logs.model.entities

data class Filters(
    val allTags: Collection<String> = arrayListOf(),
    val enabledTags: Collection<String> = arrayListOf(),
    val allPriorities: Collection<Int> = arrayListOf(),
    val enabledPriorities: Collection<Int> = arrayListOf()
)
