package mobi.garlavel.explore2.validator

import mobi.garlavel.explore2.dto.Data

/**
 * Decides whether a compilation can be shown.
 */
interface ElementsValidator {

    fun validate(data: Data<*, *>): Boolean
}
