package mobi.garlavel.comments.dialogs

import mobi.garlavel.rest.content.Comment

/**
 * The screen that opens the comment dialogs; told how a dialog closed.
 */
interface NewCommentsDialogListener {

    fun dialogClosed(action: Int, comment: Comment?)
}
