/*
 * Defines the popup's MVI view contract: a model holding only the popup image URL, two user
 * events, and click binding.
 */
package mobi.garlavel.challenges.impl.popup.ui.view

import com.arkivanov.mvikotlin.core.view.MviView

interface PopupChallengeView: MviView<PopupChallengeView.Model, PopupChallengeView.Event> {

    data class Model(val popupUrl: String)

    sealed class Event {
        object OpenChallenge: Event()
        object Close: Event()
    }

    fun bindClicks(): PopupChallengeView
}
