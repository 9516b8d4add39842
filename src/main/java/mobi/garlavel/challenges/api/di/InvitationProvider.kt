/*
 * Invitation links per channel: cache check, initialisation and generation.
 */
package mobi.garlavel.challenges.api.di

interface InvitationProvider {
    fun isLinkCached(channel: String): Boolean
    suspend fun initLink(channel: String)
    suspend fun generateLink(channel: String): String
}
