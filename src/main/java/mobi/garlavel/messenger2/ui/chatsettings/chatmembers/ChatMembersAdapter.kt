/*
 * Feeds a RecyclerView with chat members, optionally preceded by a single invite row at position
 * 0, and every adapter position is shifted by headerSize against its index in the member list. Row
 * clicks, long clicks and header clicks go into PublishSubjects that are handed to each holder at
 * creation and exposed as read-only Observables, so subscribers only see events emitted after they
 * subscribe.
 */
package mobi.garlavel.messenger2.ui.chatsettings.chatmembers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.ACTION_PERFORMED

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.messenger.ui.utils.ColorStateListCollection
import mobi.garlavel.messenger.ui.utils.ColorUtils
import mobi.garlavel.messenger.util.UserUtils
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.isAdmin
import mobi.garlavel.messenger2.models.isOnline
import mobi.garlavel.util.GarlaVelUtils

/**
 * isUserAdmin is used only for the current user's own row; other rows read admin status from each
 * ChatUser.
 */
class ChatMembersAdapter(
    private val headerOptions: HeaderOptions,
    private val isUserAdmin: Boolean = false
) : RecyclerView.Adapter<ChatMembersAdapter.ViewHolder>() {

    /**
     * Offset between list index and adapter position: with a header, data[2] is shown at position
     * 3.
     */
    private val headerSize = if (headerOptions.withHeader) 1 else 0
    private val data = mutableListOf<ChatUser>()

    private val clickSubject = PublishSubject.create<ChatUser>()
    val clicks: Observable<ChatUser> = clickSubject

    private val longClickSubject = PublishSubject.create<ChatUser>()
    val longClicks: Observable<ChatUser> = longClickSubject

    private val headerClickSubject = PublishSubject.create<Any>()
    val headerClicks: Observable<Any> = headerClickSubject

    /**
     * itemCount is read before addAll and already includes the header, so the range starts after
     * every existing row: header plus three users gives 4, and adding two users notifies positions
     * 4 and 5.
     */
    fun addData(newData: List<ChatUser>) {
        val size = itemCount
        data.addAll(newData)
        notifyItemRangeInserted(size, newData.size)
    }

    /**
     * Only the member list is emptied; the header row stays because it is counted from headerSize.
     */
    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Removes only the first user with a matching id and does nothing for an unknown id; the list
     * index is shifted by headerSize to get the adapter position.
     */
    fun removeUser(userId : String) {
        val index = data.indexOfFirst { it.id == userId }
        if (index != -1) {
            data.removeAt(index)
            notifyItemRemoved(index + headerSize)
        }
    }

    /**
     * Replaces the whole list and redraws every row, unlike addData, which announces only the
     * appended range.
     */
    fun updateData(newData: List<ChatUser>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        when (viewType) {
            TYPE_INVITE_USERS -> InviteUsersViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_source_new_group, parent, false),
                headerClickSubject
            )
            TYPE_USER -> UserViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_chat_source_user, parent, false),
                clickSubject, longClickSubject
            )
            else -> {
                // An unknown view type is reported through Assert.fail; if that call returns, an
                // invite row is still built so the method has a holder to return.
                Assert.fail("Unknown ChatSourcesAdapter.ViewHolder view type: $viewType")
                InviteUsersViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_chat_source_new_group, parent, false),
                    headerClickSubject
                )
            }
        }

    override fun getItemCount(): Int = data.size + headerSize

    override fun getItemViewType(position: Int): Int =
        if (position == 0 && headerOptions.withHeader) {
            TYPE_INVITE_USERS
        } else {
            TYPE_USER
        }

    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(position: Int)
    }

    inner class InviteUsersViewHolder(
        itemView: View,
        private val clickSubject: PublishSubject<Any>
    ) : ViewHolder(itemView) {
        private val titleView: TextView by bindView(R.id.tvCreateNewGroupTitle)
        private val iconView: ImageView by bindView(R.id.ivNewGroupIcon)

        /**
         * The position is ignored because only one invite row exists; a click emits the
         * ACTION_PERFORMED constant rather than data.
         */
        override fun bind(position: Int) {
            titleView.text = itemView.context.getString(headerOptions.headerTextRes)
            iconView.setImageResource(R.drawable.messenger_invite_source)
            itemView.setOnClickListener { clickSubject.onNext(ACTION_PERFORMED) }
        }
    }

    inner class UserViewHolder(
        itemView: View,
        private val clickSubject: PublishSubject<ChatUser>,
        private val longClickSubject: PublishSubject<ChatUser>
    ) : ViewHolder(itemView) {
        private val verifiedIcon: View by bindView(R.id.ivVerifiedUser)
        private val nickView: TextView by bindView(R.id.tvNick)
        private val adminTitleView: TextView by bindView(R.id.tvAdminTitle)
        private val onlineStatusView: TextView by bindView(R.id.tvOnlineStatus)
        private val avatarView: ImageView by bindView(R.id.ivChatSourceUserAvatar)

        override fun bind(position: Int) {
            // Subtracts the header offset: with a header, position 1 reads data[0].
            val user = data[position - headerSize]
            // A nick colour that ColorUtils cannot parse falls back to white.
            val nickColor = ColorUtils.parseColor(user.nickColor) ?: Color.WHITE

            ViewUtils.setViewVisibility(verifiedIcon, user.isVerified)
            // The current user's row shows a fixed label and takes its admin badge from the
            // adapter's isUserAdmin flag instead of the ChatUser.
            if (UserUtils.isCurrentUser(user.id)) {
                nickView.text = itemView.context.getText(R.string.messenger_yourself)
                ViewUtils.setViewVisibility(adminTitleView, isUserAdmin)
            } else {
                nickView.text = user.nick
                ViewUtils.setViewVisibility(adminTitleView, user.isAdmin())
            }
            nickView.setTextColor(ColorStateListCollection.tintedWhite75Selector(nickColor))

            if (user.isOnline()) {
                onlineStatusView.text = itemView.context.getText(R.string.messenger_user_online_status)
                onlineStatusView.setTextColor(itemView.context.getColor(R.color.blue))
            } else {
                onlineStatusView.text =
                    GarlaVelUtils.getUserStatusDateString(user.lastSeen, itemView.context)
                onlineStatusView.setTextColor(itemView.context.getColor(R.color.white_40))
            }

            // Loads the avatar cropped to a circle, showing the profile drawable if loading fails.
            Glide.with(itemView.context)
                .asDrawable()
                .load(user.avatarUrl)
                .error(
                    AppCompatResources.getDrawable(
                        itemView.context,
                        R.drawable.profile
                    )
                )
                .apply(RequestOptions.circleCropTransform())
                .into(avatarView)

            // Listeners are set again on every bind because holders are recycled; each captures
            // this bind's user, so a click reports the row currently shown.
            itemView.setOnClickListener {
                clickSubject.onNext(user)
            }

            itemView.setOnLongClickListener {
                longClickSubject.onNext(user)
                true
            }
        }
    }

    /**
     * headerTextRes must be a valid string resource whenever withHeader is true, since the invite
     * row passes it straight to getString.
     */
    class HeaderOptions(
        val withHeader: Boolean,
        @StringRes val headerTextRes: Int = -1
    )

    companion object {
        private const val TYPE_INVITE_USERS = 1
        private const val TYPE_USER = 2
    }
}
