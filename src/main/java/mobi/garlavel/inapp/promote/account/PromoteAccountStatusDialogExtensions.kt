package mobi.garlavel.inapp.promote.account

/**
 * Requests the status dialog after delayMillis and puts it into the progress state once shown.
 */
fun showProgress(controller: PromoteAccountStatusDialogController, delayMillis: Long) {
    controller.setDialogVisibility(true, delayMillis)
    controller.setProgress()
}
