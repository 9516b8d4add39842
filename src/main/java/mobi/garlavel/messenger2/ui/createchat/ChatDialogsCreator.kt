/*
 * Wraps AlertDialogRxFactory to build the chat-management dialogs: muting, choosing a new admin,
 * kicking, deleting, leaving, picking the chat type, removing an operator and changing the cover.
 * Each method returns the factory's Observable. Only the mute dialog transforms the result,
 * mapping the chosen list index through getMuteMillis into a duration. The Activity is used only
 * to resolve and format the new-admin title string.
 */
package mobi.garlavel.messenger2.ui.createchat

import android.app.Activity
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.dialog.AlertDialogRxFactory

@ActivityScope
class ChatDialogsCreator @Inject constructor(
        private val alertDialogRxFactory: AlertDialogRxFactory,
        private val activity: Activity
) {

    /**
     * Mute a chat for specified time
     *
     * @return the mute duration in milliseconds of the selected item
     */
    fun createMuteChatDialog(): Observable<Long> {
        // These are matched by position to the entries of R.array.messenger_chat_mute_items, so
        // both must stay in the same order and have the same length. Index 0 gives 3,600,000 ms,
        // index 1 gives 28,800,000 ms and index 2 gives 172,800,000 ms. The last entry is
        // Long.MAX_VALUE rather than a real duration.
        val muteMsItems = listOf(
                TimeUnit.HOURS.toMillis(1),
                TimeUnit.HOURS.toMillis(8),
                TimeUnit.DAYS.toMillis(2),
                Long.MAX_VALUE
        )

        return alertDialogRxFactory.createSimpleArrayDialog(
                R.string.messenger_chat_mute_dialog_title,
                R.array.messenger_chat_mute_items
        ).map { item ->
            return@map getMuteMillis(muteMsItems, item)
        }
    }

    /**
     * The title is built by String.format with the default locale. The nick appears only if the
     * resource holds a format specifier for it, because extra arguments are ignored.
     */
    fun createPickNewAdminDialog(adminNick: String): Observable<Boolean> {
        return alertDialogRxFactory.createSimpleDialog(
                R.string.messenger_new_admin_dialog_description_android,
                R.string.general_ok,
                R.string.general_cancel,
                String.format(
                        activity.getString(R.string.messenger_new_admin_dialog_title),
                        adminNick
                )
        )
    }

    /**
     * User wants to kick someone from our group
     */
    fun createKickUserDialog(nick: String)
            : Observable<Unit> = alertDialogRxFactory.createOneButtonSimpleDialog(
            nick,
            R.string.messenger_remove_from_group_button_text
    )

    /**
     * The choose-another-admin text takes the slot that createPickNewAdminDialog gives to OK, and
     * the delete text takes the cancel slot. Callers must read the Boolean with that order in
     * mind.
     */
    fun createDeleteChatDialog(): Observable<Boolean> {
        return alertDialogRxFactory.createSimpleDialog(
                R.string.messenger_delete_channel_dialog_description,
                R.string.messenger_choose_another_admin_button_text,
                R.string.messenger_delete_channel_button_text
        )
    }

    /**
     * User wants to leave current chat
     */
    fun createLeaveDialog(): Observable<Boolean> = alertDialogRxFactory
            .createSimpleDialog(
                    R.string.messenger_chat_leave_dialog_message_android,
                    R.string.messenger_chat_leave_dialog_positive_button,
                    R.string.messenger_confirm_image_cancel_button
            )

    /**
     * User wants to create a group or an open chat
     */
    fun createOpenOrGroupChatDialog(): Observable<Boolean> {
        // The private option sits in the first button slot and the public one in the second.
        return alertDialogRxFactory.createSimpleDialog(
                R.string.messenger_new_open_chat_hint,
                R.string.messenger_new_open_chat_private,
                R.string.messenger_new_open_chat_public
        )
    }

    /**
     * User wants to remove another operator of current group
     */
    fun createRemoveOperatorDialog(nick: String): Observable<Unit> =
            alertDialogRxFactory.createOneButtonSimpleDialog(
                    nick,
                    R.string.messenger_remove_from_operators_button_text
            )

    /**
     * User wants to change chat avatar image
     */
    fun createUpdateCoverDialog(): Observable<Boolean> = alertDialogRxFactory.createSimpleDialog(
            R.string.messenger_pick_group_avatar_dialog_title,
            R.string.messenger_pick_group_avatar_items_choose_photo,
            R.string.messenger_pick_group_avatar_items_remove_current_cover
    )

    /**
     * A plain list lookup, so an index outside 0..3 throws IndexOutOfBoundsException from inside
     * the mute dialog's map.
     */
    private fun getMuteMillis(muteMsItems: List<Long>, item: Int): Long {
        return muteMsItems[item]
    }
}
