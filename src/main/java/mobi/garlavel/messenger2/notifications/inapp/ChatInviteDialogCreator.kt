/*
 * Builds an alert dialog for one chat invite over the activity and shows it. The dialog is titled
 * with the chat and names the inviter, and its two buttons run the caller's accept and decline
 * callbacks.
 */
package mobi.garlavel.messenger2.notifications.inapp

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.messenger2.notifications.JsonChatInviteContext
import mobi.garlavel.notifications.InnerNotificationController

/**
 * The in-app dialog of an invite to a chat: who invites to which chat, to accept or decline.
 */
@ActivityScope
class ChatInviteDialogCreator @Inject constructor(
    private val activity: Activity,
    private val innerNotificationController: InnerNotificationController
) {

    /**
     * Returns the dialog after it is shown, so the caller can still attach a dismiss listener; the
     * message string takes the inviter's nick, then the chat title, as its format arguments.
     */
    fun show(invite: JsonChatInviteContext, onAccept: () -> Unit, onDecline: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(invite.chat.title)
            .setMessage(activity.getString(R.string.chat_invite_dialog_message, invite.inviter.nick, invite.chat.title))
            .setPositiveButton(R.string.chat_invite_dialog_accept) { _, _ -> onAccept() }
            .setNegativeButton(R.string.chat_invite_dialog_decline) { _, _ -> onDecline() }
            .show()
}
