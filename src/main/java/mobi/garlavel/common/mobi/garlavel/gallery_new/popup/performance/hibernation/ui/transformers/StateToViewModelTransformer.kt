/*
 * Maps store state to the view's Model by copying its isGranted flag, which is the Model's only
 * field. Being a plain function type, it can be passed wherever such a state-to-model mapping is
 * expected.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.transformers

import javax.inject.Inject
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.store.AppHibernationPopupStore
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.ui.view.AppHibernationPopupView

class StateToViewModelTransformer @Inject constructor() :
    (AppHibernationPopupStore.State) -> AppHibernationPopupView.Model {
    override fun invoke(state: AppHibernationPopupStore.State): AppHibernationPopupView.Model {
        return AppHibernationPopupView.Model(
            isGranted = state.isGranted
        )
    }
}
