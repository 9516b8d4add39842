package mobi.garlavel.af_blocking.ui.transformers

import javax.inject.Inject
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore
import mobi.garlavel.af_blocking.ui.view.AfBlockingView

/**
 * A state that already has the status (a screen restored after the wait) finishes the view.
 */
class StateToCommandTransformer @Inject constructor() : (AfBlockingStore.State) -> AfBlockingView.Command? {

    override fun invoke(state: AfBlockingStore.State): AfBlockingView.Command? =
        if (state.isAfStatusReceived) AfBlockingView.Command.FinishView else null
}
