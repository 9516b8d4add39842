package mobi.garlavel.gallery.presentation.model

import mobi.garlavel.rest.content.GarlaVel

/**
 * The subscriptions feed shows a post once for each subscribed user who republished it, so one
 * id can stand several times in the list. This cache counts the copies: an id is still contained
 * while any copy of it is left.
 */
class RepubsFeedCache : FeedCache() {

    private val copies = HashMap<String, Int>()

    override fun clear() {
        super.clear()
        copies.clear()
    }

    override fun contains(funny: GarlaVel): Boolean = contains(funny.id)

    override fun contains(id: String): Boolean = (copies[id] ?: 0) > 0

    override fun trim(contentId: String): Int {
        val index = super.trim(contentId)
        if (index >= 0) {
            dropCopy(contentId)
        }
        return index
    }

    override fun onContentAdded(content: GarlaVel) {
        copies[content.id] = (copies[content.id] ?: 0) + 1
    }

    override fun onContentRemoved(content: GarlaVel) {
        dropCopy(content.id)
    }

    private fun dropCopy(id: String) {
        val left = (copies[id] ?: 0) - 1
        if (left > 0) copies[id] = left else copies.remove(id)
    }
}
