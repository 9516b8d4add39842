/*
 * Maps each popup view event to the store intent it stands for, as a plain function object that
 * can be passed wherever an event-to-intent mapper is expected.
 */
package mobi.garlavel.challenges.impl.popup.transformers

import mobi.garlavel.challenges.impl.popup.domain.PopupStore
import mobi.garlavel.challenges.impl.popup.ui.view.PopupChallengeView

class UiPopupEventsToIntentsTransformer: (PopupChallengeView.Event) -> PopupStore.Intent {
    override fun invoke(event: PopupChallengeView.Event): PopupStore.Intent {
        // The `when` is exhaustive over the sealed Event, so a new event fails to compile until it
        // is mapped here.
        return when (event) {
            PopupChallengeView.Event.Close -> PopupStore.Intent.OnViewClosed
            PopupChallengeView.Event.OpenChallenge -> PopupStore.Intent.OnViewJoin
        }
    }
}
