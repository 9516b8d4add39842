/*
 * Holds one tag callback's data. Fields a given callback doesn't supply stay null or false.
 */
package co.garlavel.imort.taggroup

data class TagEvent(
        val tagView: TagView? = null,
        val tagText: String? = null,
        val isUser: Boolean = false
)
