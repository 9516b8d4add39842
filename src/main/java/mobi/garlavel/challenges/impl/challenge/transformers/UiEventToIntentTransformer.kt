/*
 * Maps each view UI event one-to-one onto a store intent. Because the when is used as an
 * expression, it must cover every UiEvent, and adding an event without a branch fails to compile.
 */
package mobi.garlavel.challenges.impl.challenge.transformers

import mobi.garlavel.challenges.impl.challenge.domain.ChallengeStore.Intent
import mobi.garlavel.challenges.impl.challenge.ui.view.ChallengesView
import mobi.garlavel.challenges.impl.challenge.ui.view.ChallengesView.UiEvent

class UiEventToIntentTransformer : (ChallengesView.UiEvent) -> Intent {

    override fun invoke(event: ChallengesView.UiEvent): Intent {
        return when (event) {
            UiEvent.ApplyChallengeClicked -> Intent.OnApplyChallengeClicked
            UiEvent.InviteFriendClicked -> Intent.InviteFriendClicked
            // Clicking make-video opens the studio directly.
            UiEvent.MakeVideoClicked -> Intent.OpenStudio
            UiEvent.WatchAdClicked -> Intent.WatchAdClicked
            UiEvent.PastWinnersClicked -> Intent.PastWinnersClicked
            // Retrying after a connection error reuses the normal load intent.
            UiEvent.TryAgainConnectionClicked -> Intent.LoadChallenge
            UiEvent.RulesClicked -> Intent.HandleRulesClicked
            is UiEvent.OpenProfile -> Intent.OpenProfile(event.id)
        }
    }
}
