/*
 * Defines the popup view contract: it renders a Model holding the grant flag, emits a click event,
 * and takes Commands to exit or request permission.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.view

import com.arkivanov.mvikotlin.core.view.MviView

interface AppHibernationPopupView : MviView<AppHibernationPopupView.Model, AppHibernationPopupView.UiEvent> {
    data class Model(
        val isGranted: Boolean
    )

    sealed class UiEvent {
        object OnItemClicked : UiEvent()
    }

    sealed class Command {
        object Exit : Command()
        object RequestPermission : Command()
    }

    fun handleCommand(command: Command)
}
