/*
 * Shows open chats as RecyclerView rows built from an in-memory ChatItem list, with one of three
 * row layouts picked by the constructor flags. Each OpenChatViewHolder gets the adapter's shared
 * clicksSubject, so clicks on any row come out of the single clicks stream. Callers fill the list
 * through addData, which appends and notifies only the inserted range, or through updateData and
 * clear, which replace all rows and redraw everything.
 */
package mobi.garlavel.messenger2.ui.openchats

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.DisplayUtils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.math.min

import mobi.garlavel.R
import mobi.garlavel.messenger2.models.Chat
import mobi.garlavel.messenger2.ui.common.models.ChatItem
import mobi.garlavel.messenger2.ui.common.models.Item
import mobi.garlavel.messenger2.ui.common.viewholders.AbstractHolder
import mobi.garlavel.messenger2.ui.common.viewholders.OpenChatViewHolder

class OpenChatsAdapter(
    context: Context,
    private val maxMembersCount: Long,
    private val exploreMode: Boolean,
    private val isElementFromVerticalFeed: Boolean
) : RecyclerView.Adapter<AbstractHolder>() {

    /**
     * Single backing list read by getItemCount and onBindViewHolder, so every change to it must be
     * followed by a notify call or the RecyclerView goes out of sync.
     */
    private val chatItems: ArrayList<ChatItem> = arrayListOf()
    private val screenSize: Point = DisplayUtils.getScreenSize(context)
    private val itemPadding: Int = context.resources.getDimensionPixelSize(
        R.dimen.messenger_explore_open_channel_item_padding
    )
    private val avatarDrawable: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_channel_avatar)
    private val clicksSubject: PublishSubject<Chat> = PublishSubject.create()
    /**
     * Exposed as Observable so subscribers cannot emit, and a PublishSubject delivers only clicks
     * that happen after subscribing.
     */
    val clicks: Observable<Chat> = clicksSubject

    override fun onBindViewHolder(holder: AbstractHolder, position: Int) {
        holder.bind(chatItems[position] as Item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractHolder {
        return OpenChatViewHolder(
            inflateItem(parent),
            clicksSubject,
            avatarDrawable,
            maxMembersCount
        )
    }

    override fun getItemCount(): Int = chatItems.size

    fun isEmpty() = chatItems.isEmpty()

    fun addData(dataForAdd: List<ChatItem>) {
        // An empty batch is skipped so no zero-length range is reported; for example, with 10
        // items, adding 5 gives notifyItemRangeInserted(10, 5).
        if (dataForAdd.isNotEmpty()) {
            val prevSize = chatItems.size
            chatItems.addAll(dataForAdd)
            notifyItemRangeInserted(prevSize, chatItems.size - prevSize)
        }
    }

    /**
     * Full replacement with notifyDataSetChanged rebinds every visible row and gives no per-item
     * change animations.
     */
    fun updateData(newData: List<ChatItem>) {
        chatItems.clear()
        chatItems.addAll(newData)
        notifyDataSetChanged()
    }

    fun clear() {
        chatItems.clear()
        notifyDataSetChanged()
    }

    private fun inflateItem(parent: ViewGroup): View {
        return when {
            // exploreMode is checked first, so it wins when both flags are true; e.g. a 1080x2340
            // screen with 48 px padding gives rows 1032 px wide in either orientation.
            exploreMode ->
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_open_chat_explore, parent, false)
                    .apply {
                        // Explore items span the shorter screen side minus the item padding
                        layoutParams = LinearLayout.LayoutParams(
                            min(screenSize.x, screenSize.y) - itemPadding,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
            isElementFromVerticalFeed ->
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_open_chat_vertical,
                        parent,
                        false
                    )
            else ->
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_open_chat, parent, false)
        }
    }
}
