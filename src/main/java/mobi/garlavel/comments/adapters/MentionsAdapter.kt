/*
 * A RecyclerView adapter that lists users offered as mention suggestions, with avatar, nickname,
 * blocked and verified markers, and a subscription line. setUsers adds users to the held list,
 * diffs old against new with MentionDiffCallback and dispatches the changes. It then reports a
 * height to onHeightChangeListener. Each row click is sent as its adapter position through a
 * lambda from onCreateViewHolder. The adapter maps that position back to a user and passes it to
 * the listener from setOnUserMentionClickListener.
 */
package mobi.garlavel.comments.adapters

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.messenger.ui.common.AbstractDiffCallback
import mobi.garlavel.messenger.ui.utils.ImageLoaderUtils
import mobi.garlavel.rest.content.User

class MentionsAdapter(
    private val fragment: Fragment
) : RecyclerView.Adapter<MentionsAdapter.ItemViewHolder>() {

    private val users = ArrayList<User>()
    /**
     * Rows of users in the subscribers list use subscribedItemHeight, the rest regularItemHeight;
     * both are read once from resources.
     */
    private val regularItemHeight = fragment.resources.getDimensionPixelOffset(R.dimen.dp_48)
    private val subscribedItemHeight = fragment.resources.getDimensionPixelOffset(R.dimen.dp_56)
    /**
     * Built when the adapter is created, so the fragment must already be attached, or
     * requireContext throws; a null drawable throws through !!.
     */
    private val placeholderDrawable =
        AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.profile)!!

    private var userMentionClickListener: OnUserMentionClickListener? = null

    var onHeightChangeListener: ((height: Int) -> Unit)? = null
        set(value) {
            field = value
        }

    // Reports the total height of the first three items; subscriber rows are taller.
    private fun notifyHeightChanged() {
        // Only the first three users count: one subscriber and two others give
        // subscribedItemHeight + 2 × regularItemHeight, fewer users sum only those present, and an
        // empty list gives 0.
        val height = users.take(3).fold(0) { acc: Int, item: User ->
            acc + if (item.is_in_subscribers) subscribedItemHeight else regularItemHeight
        }

        onHeightChangeListener?.invoke(
            height
        )
    }

    fun clear() {
        users.clear()
        notifyDataSetChanged()
    }

    fun setUsers(users: List<User>) {
        // An empty list clears all rows instead of being diffed.
        if (users.isEmpty()) {
            clear()
            return
        }
        // The given users are appended after the ones already held; the + builds a new list,
        // leaving this.users unchanged until the diff is done.
        val newUsers = this.users + users

        // Must run before this.users is cleared below, because the callback reads this.users as
        // the old list.
        val diffResult = DiffUtil.calculateDiff(MentionDiffCallback(this.users, newUsers))

        this.users.clear()
        this.users.addAll(newUsers)
        diffResult.dispatchUpdatesTo(this)

        notifyHeightChanged()
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) =
        holder.bind(users[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.mention_item_layout,
            parent,
            false
        ) as ViewGroup
        return ItemViewHolder(fragment, placeholderDrawable, v) {
            // adapterPosition can be -1 when the holder is no longer bound, and the list may have
            // shrunk since, so out-of-range positions are ignored.
            if (it >= 0 && it < users.size) {
                this.userMentionClickListener?.onUserMentionClick(users[it])
            }
        }
    }

    override fun getItemCount(): Int = users.size

    fun setOnUserMentionClickListener(listener: OnUserMentionClickListener) {
        userMentionClickListener = listener
    }

    interface OnUserMentionClickListener {
        fun onUserMentionClick(user: User)
    }

    class ItemViewHolder
    internal constructor(
        private val fragment: Fragment,
        private val placeHolderDrawable: Drawable,
        itemView: View,
        private val callback: (Int) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.avatar)
        protected lateinit var avatar: ImageView

        @BindView(R.id.nickname)
        protected lateinit var nickname: TextView

        @BindView(R.id.subscribedInfo)
        protected lateinit var subscribedInfo: TextView

        @BindView(R.id.userIsBlocked)
        protected lateinit var userIsBlocked: View

        @BindView(R.id.verifiedUser)
        protected lateinit var verifiedUser: View

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(user: User) {
            ImageLoaderUtils.loadRoundedImage(
                fragment,
                user.getAvatarUrl(),
                avatar,
                placeHolderDrawable
            )
            nickname.text = user.nick
            ViewUtils.setViewVisibility(userIsBlocked, user.is_banned || user.is_deleted)
            ViewUtils.setViewVisibility(verifiedUser, user.is_verified)

            ViewUtils.setViewVisibility(subscribedInfo, user.is_in_subscribers)
            // The text is only set when the line is shown; both subscribed flags together choose
            // the mutual text.
            if (user.is_in_subscribers) {
                if (user.is_in_subscriptions)
                    subscribedInfo.setText(R.string.users_list_subscribed_to_each_other)
                else
                    subscribedInfo.setText(R.string.activity_subscribe_text)
            }
        }

        @OnClick
        fun onItemClicked() = callback(adapterPosition)
    }

    private class MentionDiffCallback(oldList: List<User>, newList: List<User>) :
        AbstractDiffCallback<User>(oldList, newList) {
        /**
         * Rows are matched by user id; TextUtils.equals treats two nulls as equal.
         */
        override fun areItemsTheSame(i: Int, j: Int): Boolean =
            TextUtils.equals(getOldItem(i).id, getNewItem(j).id)

        /**
         * Compares exactly the fields bind displays, so a row is rebound only when something it
         * shows differs.
         */
        override fun areContentsTheSame(i: Int, j: Int): Boolean {
            val oldItem = getOldItem(i)
            val newItem = getNewItem(j)

            return (TextUtils.equals(
                oldItem.nick,
                newItem.nick
            ) && TextUtils.equals(oldItem.getAvatarUrl(), newItem.getAvatarUrl()))
                    && (oldItem.is_banned == newItem.is_banned
                    && oldItem.is_deleted == newItem.is_deleted
                    && oldItem.is_verified == newItem.is_verified
                    && oldItem.is_in_subscribers == newItem.is_in_subscribers
                    && oldItem.is_in_subscriptions == newItem.is_in_subscriptions)
        }
    }
}
