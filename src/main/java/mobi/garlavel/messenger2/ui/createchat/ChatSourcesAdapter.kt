/*
 * Feeds a RecyclerView with one or two fixed header rows followed by one row per ChatUser. The
 * header count comes from OpenChatAnnouncementCriterion. getItemViewType picks the row kind,
 * onCreateViewHolder builds the matching inner holder, and each holder's bind reads the adapter's
 * shared data and headerSize directly. Row taps are pushed into three PublishSubjects, exposed as
 * Observables, for user, new-group and open-chats clicks. updateData replaces the whole list and
 * redraws every row.
 */
package mobi.garlavel.messenger2.ui.createchat

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
import mobi.garlavel.messenger2.criterion.OpenChatAnnouncementCriterion
import mobi.garlavel.messenger2.models.ChatUser
import mobi.garlavel.messenger2.models.isOnline
import mobi.garlavel.util.GarlaVelUtils

class ChatSourcesAdapter(
    private val openChatAnnouncementCriterion: OpenChatAnnouncementCriterion
) : RecyclerView.Adapter<ChatSourcesAdapter.ViewHolder>() {

    /**
     * The adapter owns this copy; updateData fills it from the caller's list instead of keeping a
     * reference to it.
     */
    private val data = ArrayList<ChatUser>()
    /**
     * A PublishSubject does not replay, so a subscriber sees only the clicks made after it
     * subscribes.
     */
    private val clickSubject: PublishSubject<ChatUser> = PublishSubject.create()
    val clicks: Observable<ChatUser> = clickSubject
    /**
     * Header taps carry no data; they emit ACTION_PERFORMED only as a signal.
     */
    private val newGroupClickSubject = PublishSubject.create<Any>()
    val newGroupClicks: Observable<Any> = newGroupClickSubject
    private val openChatsClickSubject = PublishSubject.create<Any>()
    val openChatsClicks: Observable<Any> = openChatsClickSubject

    /**
     * This is read once, at construction, while getItemViewType asks the criterion again on every
     * call. The two agree only while the flag keeps its value. When enabled it is 2, so positions
     * 0 and 1 are headers and users start at position 2.
     */
    private val headerSize: Int = if (openChatAnnouncementCriterion.isOpenChatAnnouncementEnabled) 2 else 1

    /**
     * notifyDataSetChanged rebinds every row without diffing.
     */
    fun updateData(newData: List<ChatUser>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Both header kinds inflate the same layout and differ only in what their bind sets.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            TYPE_GROUP_CHANNEL_HEADER -> {
                NewGroupViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_source_new_group, parent, false),
                    newGroupClickSubject
                )
            }
            TYPE_OPEN_CHANNEL_HEADER -> {
                OpenChatsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_source_new_group, parent, false),
                    openChatsClickSubject
                )
            }
            TYPE_USER -> {
                UserViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_source_user, parent, false),
                    clickSubject
                )
            }
            else -> {
                // If Assert.fail returns, a group-header holder is still built, so the function
                // always yields a holder.
                Assert.fail("Unknown ChatSourcesAdapter.ViewHolder view type: $viewType")
                NewGroupViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_source_new_group, parent, false),
                    newGroupClickSubject
                )
            }
        }
    }

    /**
     * For example, 3 users with the announcement enabled give 5 rows.
     */
    override fun getItemCount(): Int = data.size + headerSize

    /**
     * With the announcement disabled, position 1 falls to the else branch and is a user row.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position == 0 -> TYPE_GROUP_CHANNEL_HEADER
            position == 1 && openChatAnnouncementCriterion.isOpenChatAnnouncementEnabled -> {
                TYPE_OPEN_CHANNEL_HEADER
            }
            else -> TYPE_USER
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * This is an inner class so that holders can read data and headerSize from the adapter.
     */
    abstract inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(position: Int)
    }

    inner class UserViewHolder(itemView: View, private val clickSubject: PublishSubject<ChatUser>) : ViewHolder(itemView) {
        private val nickView: TextView by bindView(R.id.tvNick)
        private val statusView: TextView by bindView(R.id.tvOnlineStatus)
        private val verifiedIcon: ImageView by bindView(R.id.ivVerifiedUser)
        private val avatarView: ImageView by bindView(R.id.ivChatSourceUserAvatar)

        override fun bind(position: Int) {
            // This shifts past the headers, so position 2 with headerSize 2 reads data[0].
            val user = data[position - headerSize]
            nickView.text = user.nick
            // When parseColor gives null, the nick falls back to white.
            val nickColor = ColorUtils.parseColor(user.nickColor)?.toInt()
                ?: Color.WHITE
            nickView.setTextColor(
                ColorStateListCollection.tintedWhite75Selector(nickColor)
            )
            ViewUtils.setViewVisibility(verifiedIcon, user.isVerified)
            when {
                // Online users get a fixed blue label; others get a last-seen string in white_40.
                user.isOnline() -> {
                    statusView.text = itemView.context.getText(R.string.messenger_user_online_status)
                    statusView.setTextColor(itemView.context.getColor(R.color.blue))
                }
                else -> {
                    statusView.text = GarlaVelUtils.getUserStatusDateString(user.lastSeen, itemView.context)
                    statusView.setTextColor(itemView.context.getColor(R.color.white_40))
                }
            }

            // The profile drawable is shown if loading fails, and the result is cropped to a
            // circle.
            Glide.with(itemView.context)
                .asDrawable()
                .load(user.avatarUrl)
                .error(AppCompatResources.getDrawable(itemView.context, R.drawable.profile))
                .apply(RequestOptions.circleCropTransform())
                .into(avatarView)
            // The listener is replaced on every bind, so a recycled view emits the user it
            // currently shows, not an earlier one.
            itemView.setOnClickListener {
                clickSubject.onNext(user)
            }
        }
    }

    inner class NewGroupViewHolder(itemView: View, private val clickSubject: PublishSubject<Any>) : ViewHolder(itemView) {
        private val titleView: TextView by bindView(R.id.tvCreateNewGroupTitle)
        private val iconView: ImageView by bindView(R.id.ivNewGroupIcon)

        override fun bind(position: Int) {
            titleView.text = itemView.context.getString(R.string.messenger_title_group_channel_source)
            iconView.setImageResource(R.drawable.messenger_group_channel_source)
            itemView.setOnClickListener { clickSubject.onNext(ACTION_PERFORMED) }
        }
    }

    inner class OpenChatsViewHolder(itemView: View, private val clickSubject: PublishSubject<Any>) : ViewHolder(itemView) {
        private val titleView: TextView by bindView(R.id.tvCreateNewGroupTitle)
        private val iconView: ImageView by bindView(R.id.ivNewGroupIcon)

        override fun bind(position: Int) {
            titleView.text = itemView.context.getString(R.string.messenger_new_open_chat_multiple)
            iconView.setImageResource(R.drawable.messenger_open_channel_source)
            itemView.setOnClickListener { clickSubject.onNext(ACTION_PERFORMED) }
        }
    }

    /**
     * The values only need to be distinct; getItemViewType and onCreateViewHolder agree through
     * them.
     */
    companion object {
        private const val TYPE_GROUP_CHANNEL_HEADER = 1
        private const val TYPE_USER = 3
        private const val TYPE_OPEN_CHANNEL_HEADER = 2
    }
}
