/*
 * Builds a bottom sheet of chat actions whose mute row shows the opposite of the chat's current
 * mute state, so a muted chat is offered the unmute label. The dialog is returned unshown, and no
 * click handlers are attached here, so the caller shows it and wires up its actions.
 */
package mobi.garlavel.messenger2.ui.chatlist

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import mobi.garlavel.R
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.models.isMuted

object ChatActionsDialogCreator {

    fun createDialog(view: View, chat: Chat): BottomSheetDialog {
        // The layout is inflated without a parent, so it takes no layout params from a root until
        // setContentView places it in the sheet.
        val bottomSheetView = LayoutInflater.from(view.context).inflate(
            R.layout.messenger_chatlist_bottom_sheet, null
        )
        val bottomSheetDialog = BottomSheetDialog(view.context)
        bottomSheetDialog.setContentView(bottomSheetView)
        val muteIcon = bottomSheetView.findViewById<ImageView>(R.id.ivMute)
        val muteText = bottomSheetView.findViewById<TextView>(R.id.tvMuteText)
        if (chat.isMuted()) {
            muteIcon.setImageResource(R.drawable.messenger_mute_dialog_item)
            muteText.text = view.resources.getString(R.string.messenger_unmute_menu_item)
        } else {
            muteIcon.setImageResource(R.drawable.messenger_unmute_dialog_item)
            muteText.text = view.resources.getString(R.string.messenger_mute_menu_item)
        }
        return bottomSheetDialog
    }
}
