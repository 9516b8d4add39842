/*
 * Builds the state of the challenge icon. It picks an icon variant from the challenge icon
 * experiment and, only for a logged-in user, adds the coin count fetched from ChallengesApi.
 * getIconState is a suspend function because the coin request runs through withTimeoutAndContext.
 * @Reusable lets Dagger share instances without promising a single one.
 */
package mobi.garlavel.common.mobi.garlavel.challenges

import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.challenges.api.ChallengesApi
import mobi.garlavel.common.extensions.withTimeoutAndContext
import mobi.garlavel.common.mobi.garlavel.app.settings.entities.experiments.ChallengeIconExperiment
import mobi.garlavel.social.auth.AuthSessionManager

@Reusable
class ChallengeIconProvider
@Inject constructor(
    private val challengesApi: ChallengesApi,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val authSessionManager: AuthSessionManager
) {

    suspend fun getIconState(
        userId: String
    ): ChallengeIconState {
        val experiment = getIconExperiment()

        // The checks run in order, so left beats right and right beats coins if more than one is
        // set; no match gives DEFAULT.
        val iconState = when {
            experiment.isTreasureIconLeft() -> IconState.TREASURE_LEFT
            experiment.isTreasureIconRight() -> IconState.TREASURE_RIGHT
            experiment.isTreasureIconWithCoins() -> IconState.TREASURE_WITH_COIN
            else -> IconState.DEFAULT
        }
        // Logged-out users get the icon with null coins and no network call, and userId goes
        // unused.
        if (!authSessionManager.isUserLoggedIn) {
            return ChallengeIconState(
                iconState = iconState,
                coins = null
            )
        }
        val userCoinsResponse = withTimeoutAndContext {
            challengesApi.getUserCoins(userId)
        }
        // getOrNull turns a response without a value into null coins, so the icon state is still
        // returned.
        val coins = userCoinsResponse.getOrNull()

        return ChallengeIconState(
            iconState = iconState,
            coins = coins
        )
    }

    private fun getIconExperiment(): ChallengeIconExperiment =
        appExperimentsHelper.challengeIconExperiment
}
