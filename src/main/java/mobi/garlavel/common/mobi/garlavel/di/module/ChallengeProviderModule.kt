/*
 * Dagger module that adapts app-wide services to the interfaces the challenges feature asks for,
 * each provided as a singleton. Most bindings are anonymous objects that forward to one app
 * service: the auth session and activity results, inner analytics events, preference-backed
 * challenge state stored as Gson JSON, and invitation links. ChallengeInfoController is built from
 * the ChallengesApi that ComponentsFactory returns. Preference keys are built by joining strings,
 * so participation is stored per user and per challenge, while popup state is stored per challenge
 * only.
 */
package mobi.garlavel.common.mobi.garlavel.di.module

import android.content.Context

import co.`milavia`.bricks.rx.RxActivityResultManager

import com.google.gson.Gson

import dagger.Lazy
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.challenges.ChallengesCriterion
import mobi.garlavel.challenges.api.ChallengesApi
import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider
import mobi.garlavel.challenges.api.di.ChallengesAuthInformationProvider
import mobi.garlavel.challenges.api.di.InvitationProvider
import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.common.ComponentsFactory
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeInfoController
import mobi.garlavel.common.mobi.garlavel.challenges.ChallengeInfoControllerImpl
import mobi.garlavel.common.mobi.garlavel.invitation.InvitationController
import mobi.garlavel.social.auth.AuthSessionManager

@Module
class ChallengeProviderModule {

    /**
     * ChallengesApi is fetched from the factory once, when this singleton is first requested.
     */
    @Singleton
    @Provides
    fun provideChallengeInfoController(
        componentsFactory: ComponentsFactory,
        challengesCriterion: ChallengesCriterion,
        context: Context
    ): ChallengeInfoController {
        return ChallengeInfoControllerImpl(
            componentsFactory.get(ChallengesApi::class),
            challengesCriterion,
            context
        )
    }

    @Singleton
    @Provides
    fun provideAuthInformation(
        authSessionManager: AuthSessionManager,
        rxActivityResultManager: RxActivityResultManager
    ) : ChallengesAuthInformationProvider {
        // authSession is read on every call rather than at injection, so each value matches the
        // session that is current at call time.
        return object : ChallengesAuthInformationProvider {
            /**
             * Maps each activity result for requestCode to its result code and turns the Rx stream
             * into a coroutine Flow, which subscribes to observeResult when collected.
             */
            override fun activityResultFlowable(requestCode: Int): Flow<Int> {
                return rxActivityResultManager
                    .observeResult(requestCode)
                    .map { it.resultCode }
                    .asFlow()
            }

            override fun getPhotoUrl(): String? {
                return authSessionManager.authSession.photoUrl
            }

            override fun getUserId(): String? {
                return authSessionManager.authSession.uid
            }

            override fun getUserNick(): String? {
                return authSessionManager.authSession.nick
            }
        }
    }

    @Singleton
    @Provides
    fun provideChallengeAnalytics(innerEventsTracker: InnerEventsTracker): ChallengeAnalyticsProvider {
        // Each method passes its arguments unchanged to the InnerEventsTracker method of the same
        // name, where "Challenge" is added to the name when the interface method lacks it.
        return object : ChallengeAnalyticsProvider {

            override fun trackAdWatchClick(challengeId: String, userJoined: Boolean) {
                innerEventsTracker.trackChallengeAdWatchClick(challengeId, userJoined)
            }

            override fun trackChallengeButtonClick(challengeId: String, userJoined: Boolean) {
                innerEventsTracker.trackChallengeButtonClick(challengeId, userJoined)
            }

            override fun trackChallengeMainScreenJoinClick(challengeId: String, userJoined: Boolean) {
                innerEventsTracker.trackChallengeMainScreenJoinClick(challengeId, userJoined)
            }

            override fun trackChallengeMainScreenPostClick(challengeId: String, userJoined: Boolean) {
                innerEventsTracker.trackChallengeMainScreenPostClick(challengeId, userJoined)
            }

            override fun trackChallengeMainScreenRulesClick(challengeId: String, userJoined: Boolean) {
                innerEventsTracker.trackChallengeMainScreenRulesClick(challengeId, userJoined)
            }

            override fun trackChallengeMainScreenViewed(challengeId: String, userJoined: Boolean) {
                innerEventsTracker.trackChallengeMainScreenViewed(challengeId, userJoined)
            }

            override fun trackInviteClick(challengeId: String, userJoined: Boolean) {
                innerEventsTracker.trackChallengeInviteClick(challengeId, userJoined)
            }

            override fun trackPopupClosed(challengeId: String) {
                innerEventsTracker.trackChallengePopupClosed(challengeId)
            }

            override fun trackPopupJoined(challengeId: String) {
                innerEventsTracker.trackChallengePopupJoined(challengeId)
            }

            override fun trackPopupViewed(challengeId: String) {
                innerEventsTracker.trackChallengePopupViewed(challengeId)
            }
        }
    }

    @Singleton
    @Provides
    fun provideChallengePrefsProvider(
        prefs: Prefs,
        gson: Gson,
        authSessionManager: Lazy<AuthSessionManager>
    ): ChallengePrefsProvider {
        return object : ChallengePrefsProvider {
            /**
             * Returns null when nothing has been saved, and otherwise parses the JSON written by
             * saveChallenge. Only one challenge is kept, and each save replaces it.
             */
            override fun getChallenge(): ChallengeDto? {
                return prefs.getString("mobi.garlavel.app.Prefs.CHALLENGE", null)?.let { gson.fromJson(it, ChallengeDto::class.java) }
            }

            override fun isParticipated(challengeId: String): Boolean {
                // The key is the prefix, uid and challengeId joined with no separator, so uid 12
                // and challenge 3 give a key ending in PARTICIPATION123. A null uid is joined as
                // the text null.
                val uid = authSessionManager.get().authSession.uid
                return prefs.getBoolean("mobi.garlavel.app.Prefs.CHALLENGE_PARTICIPATION" + uid + challengeId, false)
            }

            override fun saveChallengeParticipation(challengeId: String, isParticipated: Boolean) {
                val uid = authSessionManager.get().authSession.uid
                // This must build the same key as isParticipated, or the read will not find this
                // write.
                prefs.putBoolean("mobi.garlavel.app.Prefs.CHALLENGE_PARTICIPATION" + uid + challengeId, isParticipated)
            }

            override fun isPopupShowed(challengeId: String): Boolean {
                // Popup state is keyed by challenge alone, so once it is marked as shown, it reads
                // as shown for every account that uses these prefs.
                return prefs.getBoolean("mobi.garlavel.app.Prefs.CHALLENGE_POPUP_SHOWED" + challengeId, false)
            }

            override fun popupShowed(challengeId: String) {
                prefs.putBoolean("mobi.garlavel.app.Prefs.CHALLENGE_POPUP_SHOWED" + challengeId, true)
            }

            override fun saveChallenge(challengeDto: ChallengeDto) {
                prefs.putString("mobi.garlavel.app.Prefs.CHALLENGE", gson.toJson(challengeDto))
            }
        }
    }

    @Singleton
    @Provides
    fun provideInvitationUrlProvider(invitationController: InvitationController) : InvitationProvider {
        return object : InvitationProvider {
            override suspend fun generateLink(channel: String): String {
                // A null link from the controller becomes an empty string, because this interface
                // returns a non-null String.
                return invitationController.generateLink(channel).orEmpty()
            }

            override suspend fun initLink(channel: String) {
                invitationController.initLink(channel)
            }

            override fun isLinkCached(channel: String): Boolean {
                return invitationController.isLinkCached(channel)
            }
        }
    }
}
