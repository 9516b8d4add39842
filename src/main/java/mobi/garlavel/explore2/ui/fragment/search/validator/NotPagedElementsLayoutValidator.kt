package mobi.garlavel.explore2.ui.fragment.search.validator

import mobi.garlavel.explore2.dto.Data
import mobi.garlavel.explore2.validator.ElementsValidator

/**
 * Search results show fixed lists only: paged layouts are left out.
 */
class NotPagedElementsLayoutValidator : ElementsValidator {

    override fun validate(data: Data<*, *>): Boolean = !data.layout.endsWith("_paged")
}
