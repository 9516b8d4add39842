/*
 * Wires a PollPopupView to a store that the controller creates once. onViewCreated binds view
 * events to intents, states to view models, and labels to view commands or a scroll flag, then
 * asks for the first load. onDestroyView sends the destroy intent. The dialog reads the scroll
 * flag directly through isWebViewScrolledByY.
 */
package mobi.garlavel.gallery_new.poll_popup.ui.controller

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStore
import mobi.garlavel.gallery_new.poll_popup.store.PollPopupStoreFactory
import mobi.garlavel.gallery_new.poll_popup.ui.view.PollPopupView
import mobi.garlavel.util.coroutines.CoroutinesDispatchersProvider

class PollPopupControllerImpl @Inject constructor(
    private val dispatchersProvider: CoroutinesDispatchersProvider,
    storeFactory: PollPopupStoreFactory
) : PollPopupController {

    /**
     * Made once per controller; every call to onViewCreated binds its view to this same store.
     */
    private val store = storeFactory.create()

    private var isScrolledByY = false

    override fun onViewCreated(view: PollPopupView, lifecycle: Lifecycle) {
        // The bindings start on create and stop on destroy of the given lifecycle; all flows are
        // collected on the main dispatcher, since they touch views.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY, dispatchersProvider.mainDispatcher) {
            view.events.map(::toIntent) bindTo store
            store.states.map(::toModel) bindTo view
            store.labels.filterIsInstance<PollPopupStore.Label.DestroyWebView>() bindTo {
                view.handleCommand(PollPopupView.Command.DestroyWebView)
            }
            store.labels.filterIsInstance<PollPopupStore.Label.Exit>() bindTo {
                view.handleCommand(PollPopupView.Command.Exit)
            }
            store.labels.filterIsInstance<PollPopupStore.Label.WebViewPositionY>() bindTo {
                // Any WebViewPositionY label sets the flag: true for WebViewScrolledByY and false
                // for WebViewHasDefaultPositionByY.
                isScrolledByY = it is PollPopupStore.Label.WebViewPositionY.WebViewScrolledByY
            }
        }
        // Asks for the first load; a retry click maps to this same intent, so a retry is just
        // another load request.
        store.accept(PollPopupStore.Intent.OnNeedLoadByUrl)
    }

    override fun onDestroyView() {
        store.accept(PollPopupStore.Intent.OnDestroyView)
    }

    override fun isWebViewScrolledByY(): Boolean = isScrolledByY

    private fun toIntent(event: PollPopupView.UiEvent): PollPopupStore.Intent = when (event) {
        PollPopupView.UiEvent.OnCloseClicked -> PollPopupStore.Intent.OnNeedExit
        PollPopupView.UiEvent.OnRetryClicked -> PollPopupStore.Intent.OnNeedLoadByUrl
        is PollPopupView.UiEvent.OnWebViewHasError -> PollPopupStore.Intent.OnWebViewHasError(event.url)
        is PollPopupView.UiEvent.OnWebViewSuccessLoad -> PollPopupStore.Intent.OnWebViewSuccessLoad(event.url)
        is PollPopupView.UiEvent.OnWebViewScrolledByY -> PollPopupStore.Intent.OnWebViewScrolledByY(event.scrollY)
    }

    /**
     * loadedUrl is dropped here: the view renders only the requested url, the two flags and the
     * attempt count.
     */
    private fun toModel(state: PollPopupStore.State) = PollPopupView.Model(
        url = state.url,
        isLoading = state.isLoading,
        isError = state.isError,
        loadAttempt = state.loadAttempt
    )
}
