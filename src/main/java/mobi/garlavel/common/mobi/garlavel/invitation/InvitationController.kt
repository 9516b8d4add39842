/*
 * Contract for getting invitation links per optional channel, checking their cache, and warming
 * that cache ahead of time.
 */
package mobi.garlavel.common.mobi.garlavel.invitation

interface InvitationController {
    suspend fun generateLink(channel: String? = null): String?
    fun isLinkCached(channel: String): Boolean
    suspend fun initLink(channel: String? = null)
}
