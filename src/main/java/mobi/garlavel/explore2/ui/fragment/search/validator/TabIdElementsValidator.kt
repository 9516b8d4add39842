package mobi.garlavel.explore2.ui.fragment.search.validator

import mobi.garlavel.explore2.dto.Data
import mobi.garlavel.explore2.validator.ElementsValidator

/**
 * A search compilation needs the tab it belongs to, which its full list is requested by.
 */
class TabIdElementsValidator : ElementsValidator {

    override fun validate(data: Data<*, *>): Boolean = data.value.tabId != 0
}
