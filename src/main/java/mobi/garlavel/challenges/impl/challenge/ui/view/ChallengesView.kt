/*
 * Sets the MVI contract for the challenges screen: the view draws a Model holding a list of rows,
 * sends UiEvents for user actions, and takes one-off Commands through handleCommand.
 */
package mobi.garlavel.challenges.impl.challenge.ui.view

import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.view.MviView
import mobi.garlavel.common.adapterdelegates.ListItem

interface ChallengesView : MviView<ChallengesView.Model, ChallengesView.UiEvent> {

    data class Model(
        val items: List<ListItem>
    )

    sealed class UiEvent {
        object MakeVideoClicked : UiEvent()
        object WatchAdClicked : UiEvent()
        object InviteFriendClicked : UiEvent()
        object PastWinnersClicked : UiEvent()
        /**
         * OpenProfile is the only event with a value, the profile id, so it is a class and not a
         * single object.
         */
        class OpenProfile(val id: String) : UiEvent()
        object ApplyChallengeClicked : UiEvent()
        object TryAgainConnectionClicked : UiEvent()
        object RulesClicked : UiEvent()
    }

    /**
     * Commands carry actions such as sharing, opening a URL or showing an ad, which are not stored
     * in the Model.
     */
    sealed class Command {
        class ShowChallengeApplied(val score: Int) : Command()
        class ShowSnackBar(@StringRes val stringRes: Int) : Command()
        class ShareLink(val link: String) : Command()
        class OpenUrl(val url: String) : Command()
        /**
         * The count of ads still available comes as a Long.
         */
        class AttachAdRewardedController(val availableAdCount: Long) : Command()
        object ShowAdRewarded : Command()
        object OpenStudioScreen : Command()
        object OpenPastWinners : Command()
        object ShowWatchAdLimitReached : Command()
    }

    fun handleCommand(command: Command)
}
