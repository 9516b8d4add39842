/*
 * Validates a chat permalink that is typed as a full URL. The text must start with a base URL
 * chosen by the current region, and the part after it is checked for emptiness, minimum length and
 * allowed characters. isCorrect returns the first rule that fails as a LinkError, or null when the
 * link passes. trimLink strips the base to give the bare suffix.
 */
package mobi.garlavel.messenger2.ui.createchat.group.chatlink

import javax.inject.Inject

import mobi.garlavel.config.ConfigProvider
import mobi.garlavel.international.manager.RegionManager

class ChatLinkVerificator @Inject constructor(
    private val regionManager: RegionManager
) {

    /**
     * Checks run in order and the first failure wins. With base B, "B" gives EMPTY, "Bab" gives
     * INCORRECT_SIZE, "BAbcd" gives INCORRECT_SYMBOLS and "Babcd" gives null. A link that does not
     * start with the base is also reported as INCORRECT_SYMBOLS.
     */
    fun isCorrect(link: String): LinkError? {
        return when {
            !link.startsWith(chatBaseUrl) ->  LinkError.INCORRECT_SYMBOLS
            link.substring(chatBaseUrl.length).isEmpty() -> LinkError.EMPTY
            link.substring(chatBaseUrl.length).length < MIN_SIZE -> LinkError.INCORRECT_SIZE
            !isValidPermalink(link.substring(chatBaseUrl.length)) -> LinkError.INCORRECT_SYMBOLS
            else -> null
        }
    }

    /**
     * Returns null when the text is shorter than the base. Otherwise it drops the first
     * chatBaseUrl.length characters without checking that they match the base.
     */
    fun trimLink(link: String): String? {
        return when {
            link.isEmpty() || link.length < chatBaseUrl.length -> null
            else -> link.substring(chatBaseUrl.length)
        }
    }

    private fun isValidPermalink(permalink: String): Boolean {
        // Allows only lowercase ASCII letters, digits, underscore and hyphen, and the whole string
        // must match.
        val pattern = "[a-z0-9_-]+"
        return pattern.toRegex().matches(permalink)
    }

    /**
     * Re-read from the config and region on every access, so it follows region changes. The region
     * code passed in is null when no region is set.
     */
    val chatBaseUrl: String
        get() = ConfigProvider.getCurrentConfig()
            .chatPermalinkUrlProvider(regionManager.currentRegion?.regionCode)

    enum class LinkError {
        INCORRECT_SIZE,
        INCORRECT_SYMBOLS,
        EMPTY
    }

    companion object {
        const val MIN_SIZE = 4
    }
}
