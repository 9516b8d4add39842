package mobi.garlavel.review

/**
 * Asks the user for a store review inside the app while the featured screen is shown.
 */
interface InAppReviewController {

    fun attach()

    fun detach()
}
