/*
 * Analytics hooks for challenge screens, the popup and main-screen buttons. Most events also carry
 * whether the user has joined, so reports can be split by participation, while the three popup
 * events take only the challenge id.
 */
package mobi.garlavel.challenges.api.di

interface ChallengeAnalyticsProvider {
    fun trackChallengeMainScreenViewed(challengeId: String, userJoined: Boolean)
    fun trackPopupViewed(challengeId: String)
    fun trackPopupClosed(challengeId: String)
    fun trackPopupJoined(challengeId: String)
    fun trackChallengeButtonClick(challengeId: String, userJoined: Boolean)
    fun trackChallengeMainScreenRulesClick(challengeId: String, userJoined: Boolean)
    fun trackChallengeMainScreenPostClick(challengeId: String, userJoined: Boolean)
    fun trackChallengeMainScreenJoinClick(challengeId: String, userJoined: Boolean)
    fun trackAdWatchClick(challengeId: String, userJoined: Boolean)
    fun trackInviteClick(challengeId: String, userJoined: Boolean)
}
