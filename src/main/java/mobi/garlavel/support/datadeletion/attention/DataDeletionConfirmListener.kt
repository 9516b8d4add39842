package mobi.garlavel.support.datadeletion.attention

/**
 * The answer to the data deletion warning.
 */
interface DataDeletionConfirmListener {

    fun onConfirmed()

    fun onCanceled()

    /** The dialog was closed without an answer (back or a tap outside). */
    fun onClosed()
}
