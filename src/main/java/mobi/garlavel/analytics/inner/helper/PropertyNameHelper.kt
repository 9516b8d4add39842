/*
 * Sorts a value into tagName or channelName by feed name. invoke lets callers write
 * PropertyNameHelper(feedName, value) despite the private constructor.
 */
package mobi.garlavel.analytics.inner.helper

class PropertyNameHelper private constructor(
    val channelName: String? = null,
    val tagName: String? = null
) {

    companion object {
        @JvmStatic
        operator fun invoke(feedName: String?, value: String?): PropertyNameHelper {
            // Unknown or null feed names leave both fields null.
            return when (feedName) {
                "explore_tags",
                "explore_memes",
                "tag" -> PropertyNameHelper(tagName = value)
                "channel" -> PropertyNameHelper(channelName = value)
                else -> PropertyNameHelper()
            }
        }
    }

}
