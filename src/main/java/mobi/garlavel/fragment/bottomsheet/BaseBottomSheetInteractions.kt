package mobi.garlavel.fragment.bottomsheet

import javax.inject.Inject

/**
 * Lets the content of a bottom sheet close it: the sheet collapses, which dismisses it.
 */
class BaseBottomSheetInteractions @Inject constructor(private val presenter: BaseBottomSheetPresenter) {

    fun dismiss() {
        presenter.collapse()
    }
}
