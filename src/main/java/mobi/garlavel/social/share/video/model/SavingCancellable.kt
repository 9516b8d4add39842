package mobi.garlavel.social.share.video.model

/**
 * Stops saving a content to the device, whether it is being saved or still waits its turn.
 */
interface SavingCancellable {

    fun cancelSave(contentId: String)
}
