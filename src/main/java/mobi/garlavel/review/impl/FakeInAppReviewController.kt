package mobi.garlavel.review.impl

import mobi.garlavel.review.InAppReviewController

/**
 * Used where no review is to be asked for: does nothing.
 */
class FakeInAppReviewController : InAppReviewController {

    override fun attach() = Unit

    override fun detach() = Unit
}
