/*
 * Maps each store label to a view command. The only label, FeatureShouldBeFinished, becomes
 * FinishView, so null is not returned for it.
 */
package mobi.garlavel.af_blocking.ui.transformers

import javax.inject.Inject
import mobi.garlavel.af_blocking.domain.store.AfBlockingStore
import mobi.garlavel.af_blocking.ui.view.AfBlockingView

class LabelToCommandTransformer @Inject constructor() : (AfBlockingStore.Label) -> AfBlockingView.Command? {

    override fun invoke(label: AfBlockingStore.Label): AfBlockingView.Command? =
        when (label) {
            AfBlockingStore.Label.FeatureShouldBeFinished -> AfBlockingView.Command.FinishView
        }
}
