package mobi.garlavel.explore2.validator

import mobi.garlavel.explore2.dto.Data

/**
 * A compilation of the explore tabs needs its share link.
 */
class ShareUrlElementsValidator : ElementsValidator {

    override fun validate(data: Data<*, *>): Boolean = !data.value.shareUrl.isNullOrEmpty()
}
