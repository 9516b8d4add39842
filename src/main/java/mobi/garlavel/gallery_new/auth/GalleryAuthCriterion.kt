/*
 * Decides whether a gallery action needs a login first. Delete, republish, boost and chat sharing
 * need one whenever the user is logged out; smile and unsmile also consult injected criteria that
 * can waive it.
 */
package mobi.garlavel.gallery_new.auth

import mobi.garlavel.arch.model.Criterion
import mobi.garlavel.common.mobi.garlavel.gallery.ab.DislikeUnloggedCriterion
import mobi.garlavel.gallery.ab.AnonSmilesCriterion
import mobi.garlavel.social.auth.AuthSessionManager
import javax.inject.Inject

class GalleryAuthCriterion @Inject constructor(
        private val authSessionManager: AuthSessionManager,
        private val anonSmilesCriterion: AnonSmilesCriterion,
        private val dislikeUnloggedCriterion: DislikeUnloggedCriterion
) : Criterion {

    fun isNeedAuthForSmile() = !authSessionManager.isUserLoggedIn
            && !anonSmilesCriterion.isAnonSmilesEnabled

    /**
     * Logged-out users on the main feed skip login only when the unlogged-dislike criterion is
     * enabled; with the default false, that criterion has no effect.
     */
    fun isNeedAuthForUnsmile(isMainFeed: Boolean = false) =
            (!dislikeUnloggedCriterion.isEnabled() || !isMainFeed)
                    && !authSessionManager.isUserLoggedIn

    fun isNeedAuthForDelete() = !authSessionManager.isUserLoggedIn

    fun isNeedAuthForRepublish() = !authSessionManager.isUserLoggedIn

    fun isNeedAuthBoostMeme() = !authSessionManager.isUserLoggedIn

    fun isNeedAuthForChatSharing() = !authSessionManager.isUserLoggedIn
}
