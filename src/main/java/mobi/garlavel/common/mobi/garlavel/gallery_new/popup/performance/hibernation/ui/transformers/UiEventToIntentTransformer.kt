/*
 * Turns view UI events into store intents. The only event, an item click, becomes a permission
 * request.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers

import javax.inject.Inject
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.view.AppHibernationPopupView

class UiEventToIntentTransformer @Inject constructor() :
    (AppHibernationPopupView.UiEvent) -> AppHibernationPopupStore.Intent {
    override fun invoke(uiEvent: AppHibernationPopupView.UiEvent): AppHibernationPopupStore.Intent {
        // The when must cover every subclass of the sealed UiEvent, so a new event will not
        // compile until it is mapped here.
        return when (uiEvent) {
            is AppHibernationPopupView.UiEvent.OnItemClicked -> AppHibernationPopupStore.Intent.RequestPermission
        }
    }
}
