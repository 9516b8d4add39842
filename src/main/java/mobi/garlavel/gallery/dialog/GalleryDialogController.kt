package mobi.garlavel.gallery.dialog

/**
 * One dialog of the gallery's start chain.
 */
interface GalleryDialogController {

    fun shouldShow(): Boolean

    /**
     * [onFinished] is called once the dialog is done with, so the chain goes on.
     */
    fun show(onFinished: () -> Unit)

    fun dismiss()
}
