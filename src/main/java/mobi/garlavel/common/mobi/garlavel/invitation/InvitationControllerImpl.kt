/*
 * Builds per-user invitation links with the AppsFlyer link generator and caches them in Prefs
 * under a key made from the user id and the channel. Both generateLink and initLink go through
 * getOrGenerateLink. It returns a cached link if there is one; otherwise it generates a link,
 * stores it on success and returns an empty string on any failure. The generator and the session
 * manager are resolved lazily on first use.
 */
package mobi.garlavel.common.mobi.garlavel.invitation

import android.content.Context

import com.appsflyer.CreateOneLinkHttpTask
import com.appsflyer.share.LinkGenerator

import co.`milavia`.bricks.SoftAssert

import dagger.Lazy

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.config.Project
import mobi.garlavel.model.UserInfo
import mobi.garlavel.social.auth.AuthSessionManager

class InvitationControllerImpl @Inject constructor(
    private val linkGenerator: Lazy<LinkGenerator>,
    private val authSessionManager: Lazy<AuthSessionManager>,
    private val context: Context,
    private val prefs: Prefs
) : InvitationController {

    private suspend fun generateInvitationLink(user: UserInfo, channel: String?) =
        suspendCoroutine<String> { cont ->
            linkGenerator.get()
                .apply {
                    setReferrerName(user.nick)
                    setReferrerUID(user.uid)
                    setReferrerImageURL(user.avatarUrl)
                    if (channel != null) setChannel(channel)
                    addParameters(
                        mapOf(
                            // Provide custom deeplink for reengagement
                            "af_dp" to "${Project.current.flavor}://"
                        )
                    )
                }
                .generateLink(context, object : CreateOneLinkHttpTask.ResponseListener {
                    override fun onResponse(s: String?) {
                        // A null or empty response counts as failure, so an empty link is never
                        // cached.
                        if (s.isNullOrEmpty()) {
                            cont.resumeWithException(RuntimeException("Error during generating invitation link"))
                        } else {
                            cont.resume(s)
                        }
                    }

                    // Reports the error through SoftAssert before failing the coroutine, which
                    // getOrGenerateLink turns into an empty result.
                    override fun onResponseError(s: String?) {
                        SoftAssert.fail("Error during generating invitation link: $s")
                        cont.resumeWithException(RuntimeException("Error during generating invitation link"))
                    }
                })
        }

    private suspend fun getOrGenerateLink(channel: String?): String {
        val user = authSessionManager.get().authSession.userInfo
        // Without a uid no cache key can be built, so the caller gets an empty string rather than
        // null.
        val uid = user.uid ?: return ""
        val cachedLink = getCachedLink(uid, channel)
        if (cachedLink.isNotEmpty()) {
            return cachedLink
        }
        // Any exception from generation is swallowed here, and the link is cached only on success.
        return runCatching {
            generateInvitationLink(user, channel)
        }.onSuccess { link ->
            cacheLink(uid, channel, link)
        }.getOrDefault("")
    }

    override fun isLinkCached(channel: String): Boolean {
        val uid = authSessionManager.get().authSession.userInfo?.uid ?: return false
        return hasCachedLink(uid, channel)
    }

    private fun getCachedLink(userId: String, channel: String?): String {
        return prefs.getString(buildPrefsKey(userId, channel), "")
    }

    /**
     * A null channel appears as the text null in the key, so user u1 with no channel maps to a key
     * ending in INVITATION_LINKu1null.
     */
    private fun buildPrefsKey(userId: String, channel: String?) =
        "mobi.garlavel.app.Prefs.INVITATION_LINK${userId}${channel}"

    private fun hasCachedLink(userId: String, channel: String?): Boolean {
        return prefs.has(buildPrefsKey(userId, channel))
    }

    private fun cacheLink(userId: String, channel: String?, link: String) {
        prefs.putString(buildPrefsKey(userId, channel), link)
    }

    override suspend fun generateLink(channel: String?) = getOrGenerateLink(channel)

    /**
     * Only warms the cache; the link or empty result is discarded.
     */
    override suspend fun initLink(channel: String?) {
        getOrGenerateLink(channel)
    }
}
