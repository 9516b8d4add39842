/*
 * Turns each store state into the view model: progress is visible while isAfStatusReceived is
 * false and hidden once it becomes true.
 */
package mobi.garlavel.af_blocking.ui.transformers

import javax.inject.Inject
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore
import mobi.garlavel.af_blocking.ui.view.AfBlockingView

class StateToModelTransformer @Inject constructor() : (AfBlockingStore.State) -> AfBlockingView.Model {

    override fun invoke(state: AfBlockingStore.State): AfBlockingView.Model =
        AfBlockingView.Model(isProgressVisible = !state.isAfStatusReceived)
}
