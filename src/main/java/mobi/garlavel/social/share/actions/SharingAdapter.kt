/*
 * Shows the entries of a share sheet in a RecyclerView, with one layout for each SharingItemType.
 * getItemViewType passes the type's ordinal, and onCreateViewHolder turns it back through
 * SharingItemType.values(), so both sides read the same enum order. Binding sets the title from
 * titleOf and the picture from the decorator, and adds a click listener that hands the entry's
 * action to the callback. The adapter keeps the list it is given and never changes it.
 */
package mobi.garlavel.social.share.actions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.R
import mobi.garlavel.social.share.actions.utils.SocialActionsImageDecorator

/**
 * The entries of a share sheet: grid cells and list rows show the action's picture and name, a
 * button its name across the whole row. A tap hands the action to [onActionSelected].
 */
class SharingAdapter(
    private val items: List<SharingItem>,
    private val imageDecorator: SocialActionsImageDecorator,
    private val onActionSelected: (ContentAction) -> Unit
) : RecyclerView.Adapter<SharingAdapter.ActionViewHolder>() {

    /**
     * True only for an entry laid out as a wide button. The position must be inside the list, or
     * items[position] throws.
     */
    fun isItemIsTheButton(position: Int): Boolean = items[position].type == SharingItemType.BUTTON

    override fun getItemCount(): Int = items.size

    /**
     * The ordinal is the view type, for example ITEM 0, LINEAR_ITEM 1 and BUTTON 2;
     * onCreateViewHolder reads it back as values()[viewType].
     */
    override fun getItemViewType(position: Int): Int = items[position].type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        // The when covers every SharingItemType with no else branch, so adding a type without
        // giving it a layout here does not compile.
        val layout = when (SharingItemType.values()[viewType]) {
            SharingItemType.ITEM -> R.layout.share_sheet_item
            SharingItemType.LINEAR_ITEM -> R.layout.share_sheet_linear_item
            SharingItemType.BUTTON -> R.layout.share_sheet_button
        }
        // attachToRoot is false because the RecyclerView adds the view to the parent itself.
        return ActionViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        // The cast expects every entry to be an ActionSharingItem, the only subclass of the sealed
        // class. Any other subclass would throw ClassCastException here.
        val action = (items[position] as SharingItem.ActionSharingItem).action
        holder.title.setText(titleOf(action))
        // A layout without shareActionImage leaves image null, and the picture is skipped.
        holder.image?.setImageDrawable(imageDecorator.getImage(action))
        // The listener is set again on each bind, so a recycled holder reports the action at its
        // current position.
        holder.itemView.setOnClickListener { onActionSelected(action) }
    }

    class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Typed non-null, so every layout must contain shareActionTitle.
         */
        val title: TextView = view.findViewById(R.id.shareActionTitle)
        val image: ImageView? = view.findViewById(R.id.shareActionImage)
    }

    private companion object {

        @StringRes
        fun titleOf(action: ContentAction): Int = when (action) {
            ContentAction.INTENT_SEND -> R.string.share_action_more
            ContentAction.FACEBOOK -> R.string.social_nets_facebook
            ContentAction.FACEBOOK_MESSENGER -> R.string.share_action_messenger
            ContentAction.TWITTER -> R.string.social_nets_twitter
            ContentAction.WHATSAPP -> R.string.share_action_whatsapp
            ContentAction.WHATSAPP_STATUS -> R.string.share_action_whatsapp_status
            ContentAction.INSTAGRAM -> R.string.social_net_instagram
            ContentAction.INSTA_STORIES -> R.string.social_net_instagram_stories
            ContentAction.SNAPCHAT -> R.string.social_nets_snapchat
            ContentAction.SMS -> R.string.share_action_sms
            ContentAction.EMAIL -> R.string.social_nets_email
            ContentAction.VK -> R.string.social_nets_vkontakte
            ContentAction.ODNOKLASSNIKI -> R.string.social_nets_odnoklassniki
            ContentAction.LINKED_IN -> R.string.social_net_linkedin
            ContentAction.CHAT -> R.string.share_action_chat
            ContentAction.MAKE_A_MEME -> R.string.share_action_make_a_meme
            ContentAction.COPY -> R.string.share_action_copy_link
            ContentAction.SAVE -> R.string.share_action_save
            ContentAction.REPUBLISH -> R.string.share_action_republish
            ContentAction.REPUBLISHED -> R.string.share_action_republished
            ContentAction.PIN -> R.string.share_action_pin
            ContentAction.UNPIN -> R.string.share_action_unpin
            ContentAction.DELETE -> R.string.share_action_delete
            ContentAction.REPORT -> R.string.share_action_report
            ContentAction.BLOCK_USER -> R.string.share_action_block_user
            ContentAction.BAN -> R.string.share_action_ban
            ContentAction.BOOST, ContentAction.BOOST_DISABLED, ContentAction.BOOST_NOT_YOUR_MEME -> R.string.share_action_boost
            ContentAction.SUMMARY -> R.string.share_action_summary
        }
    }
}
