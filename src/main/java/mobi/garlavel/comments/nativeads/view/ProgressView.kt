package mobi.garlavel.comments.nativeads.view

/**
 * A screen that shows a progress while its list loads.
 */
interface ProgressView {
    fun showProgress()
    fun hideProgress()
}
