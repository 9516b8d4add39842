package mobi.garlavel.fragment.bottomsheet

import javax.inject.Inject
import mobi.garlavel.di.scope.FragmentScope

/**
 * Lets the content of a bottom sheet close it: the sheet collapses, which dismisses it.
 */
@FragmentScope
class BaseBottomSheetInteractions @Inject constructor(private val presenter: BaseBottomSheetPresenter) {

    fun dismiss() {
        presenter.collapse()
    }
}
