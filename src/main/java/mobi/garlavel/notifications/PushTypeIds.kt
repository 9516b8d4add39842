/*
 * Matches a push type id against the two featured type ids, and a null id never matches.
 */
package mobi.garlavel.notifications

object PushTypeIds {

    private const val FEATURED = "10"
    private const val FEATURED_CUSTOM = "11"

    @JvmStatic
    fun isFeaturedPush(pushTypeId: String?): Boolean = pushTypeId == FEATURED || pushTypeId == FEATURED_CUSTOM
}
