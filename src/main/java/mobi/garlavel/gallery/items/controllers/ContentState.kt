package mobi.garlavel.gallery.items.controllers

/**
 * What a gallery item shows for its content: loading, shown, an error, or nothing decided yet.
 */
sealed class ContentState

object UndefinedState : ContentState()

object LoadingState : ContentState()

object LoadingWhileShownState : ContentState()

object ShownState : ContentState()

object ErrorWhileNoConnectionState : ContentState()

data class ErrorState(val code: String?, val text: String?) : ContentState()

data class ErrorWhileShowingState(val code: String?, val text: String?) : ContentState()
