/*
 * Turns the startup action and user intents into side effects: analytics events, a prefs update
 * and labels. It never changes state. Every branch reads the challenge id from the current state
 * and does nothing when that id is null.
 */
package mobi.garlavel.challenges.impl.popup.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import mobi.garlavel.challenges.api.di.ChallengeAnalyticsProvider
import mobi.garlavel.challenges.api.di.ChallengePrefsProvider

internal class PopupExecutor(
    private val challengePrefsProvider: ChallengePrefsProvider,
    private val challengeAnalyticsProvider: ChallengeAnalyticsProvider
) : CoroutineExecutor<PopupStore.Intent, PopupStore.Action, PopupStore.State, Unit, PopupStore.Label>() {
    override fun executeAction(action: PopupStore.Action, getState: () -> PopupStore.State) {
        when (action) {
            PopupStore.Action.TrackViewShowed -> {
                val state = getState()
                // The prefs are marked as shown only together with the view event, and both use
                // the same challenge id.
                state.challengeDto.id?.let {
                    challengeAnalyticsProvider.trackPopupViewed(it)
                    challengePrefsProvider.popupShowed(it)
                }
            }
        }
    }

    override fun executeIntent(intent: PopupStore.Intent, getState: () -> PopupStore.State) {
        when (intent) {
            PopupStore.Intent.OnViewClosed -> {
                val state = getState()
                // A null id also suppresses the label, so no Exit is published for a challenge
                // without an id; OnViewJoin behaves the same way with OpenChallenge.
                state.challengeDto.id?.let {
                    challengeAnalyticsProvider.trackPopupClosed(it)
                    publish(PopupStore.Label.Exit)
                }
            }
            PopupStore.Intent.OnViewJoin -> {
                val state = getState()
                state.challengeDto.id?.let {
                    challengeAnalyticsProvider.trackPopupJoined(it)
                    publish(PopupStore.Label.OpenChallenge)
                }
            }
        }
    }
}
