/*
 * Maps each view UI event one-to-one onto a store intent, so every tap or timer end reaches the
 * store.
 */
package mobi.garlavel.common.mobi.garlavel.studio.ad.ui.transformers

import javax.inject.Inject
import mobi.garlavel.common.mobi.garlavel.studio.ad.store.StudioAdRewardedStore.Intent
import mobi.garlavel.common.mobi.garlavel.studio.ad.ui.view.StudioAdRewardedView.UiEvent

class UiEventToIntentTransformer @Inject constructor() : (UiEvent) -> Intent {

    /**
     * The when has no else branch, so a new UiEvent subtype fails to compile until it is mapped
     * here.
     */
    override fun invoke(uiEvent: UiEvent): Intent = when (uiEvent) {
        UiEvent.ButtonTimerClicked -> Intent.ShowAdClicked
        UiEvent.ButtonCancelClicked -> Intent.CancelClicked
        UiEvent.TimerAdFinished -> Intent.TimerAdFinished
    }
}
