/*
 * Wraps the chat list screen's views so a presenter can drive them without touching widgets
 * directly. It switches between the chat RecyclerView and an empty-state layout built from a
 * ViewStub, and shows an invites counter only while that empty layout is visible. It exposes
 * clicks as Rx Observables and reports scroll position through the list's LinearLayoutManager. The
 * stub must be inflated once before the empty layout is used, and showEmptyStub should run before
 * showInvitesCountOnEmptyLayout.
 */
package mobi.garlavel.messenger2.ui.chatlist

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.util.GarlaVelUtils

class ChatListViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {

    private val createChatButton by bindView<ImageView>(R.id.ivMenuCreateChat)
    private val invitesCountView by bindView<TextView>(R.id.tvInvitesCount)
    private val emptyListView by bindView<TextView>(R.id.textViewEmptyList)
    private val findChatsView by bindView<TextView>(R.id.textViewFindChats)
    private val emptyListEmojiView by bindView<TextView>(R.id.tvEmptyListEmoji)
    private val chatsRecyclerView by bindView<RecyclerView>(R.id.rvChats)
    private val emptyListLayout by bindView<ViewGroup>(R.id.layoutEmptyList)
    private val emptyChatsStub by bindView<ViewStub>(R.id.stubEmptyChats)
    private val connectionStatusView: View by bindView(R.id.viewConnectionStatus)

    /**
     * The layout is chosen before inflate(). ViewStub.inflate() removes the stub from its parent,
     * so a second call to this method throws IllegalStateException.
     */
    fun inflateStub(isOpenChatAnnouncementEnabled: Boolean) {
        val stubId = if (isOpenChatAnnouncementEnabled)
            R.layout.open_channel_suggest_empty_chatlist_view
        else
            R.layout.empty_chatlist_view
        emptyChatsStub.layoutResource = stubId
        emptyChatsStub.inflate()
        emptyListEmojiView.text = GarlaVelUtils.getRandomEmoji()
    }

    /**
     * The empty layout and the list are toggled together, so exactly one of them is visible.
     */
    fun showEmptyStub(show: Boolean) {
        ViewUtils.setViewVisibility(emptyListLayout, show)
        ViewUtils.setViewVisibility(chatsRecyclerView, !show)
    }

    fun showInvitesCountOnEmptyLayout(count: Int, show: Boolean) {
        // While the empty layout is hidden, the call does nothing and the counter keeps its
        // previous visibility.
        if (emptyListLayout.visibility == View.VISIBLE) {
            ViewUtils.setViewVisibility(invitesCountView, show)
            if (show) {
                val resources = invitesCountView.context.resources
                // Count serves both as the plural selector and as the format argument: a count of
                // 3 picks the "other" form and inserts 3.
                val invitesTitle =
                    resources.getQuantityString(
                        R.plurals.messenger_invite_toast_title,
                        count,
                        count
                    )
                invitesCountView.text = invitesTitle
            }
        }
    }

    /**
     * RxBinding clicks() sets the view's single OnClickListener, so only the latest subscriber on
     * each view receives clicks.
     */
    fun createChatClicks(): Observable<Unit> = createChatButton.clicks()
    fun createChatEmptyViewClicks(): Observable<Unit> = emptyListView.clicks()
    fun findOpenChatsClicks(): Observable<Unit> = findChatsView.clicks()
    fun invitesCounterClicks(): Observable<Unit> = invitesCountView.clicks()

    /**
     * The cast assumes a LinearLayoutManager is set and fails otherwise. With no visible items,
     * the result is RecyclerView.NO_POSITION (-1).
     */
    fun getFirstVisibleItemPosition(): Int {
        return (chatsRecyclerView.layoutManager as LinearLayoutManager)
            .findFirstVisibleItemPosition()
    }

    /**
     * This is true only when item 0 is fully visible. An empty list yields -1, so the result is
     * false.
     */
    fun isScrollOnTop(): Boolean {
        return (chatsRecyclerView.layoutManager as LinearLayoutManager)
            .findFirstCompletelyVisibleItemPosition() == 0
    }

    fun scrollToTop() {
        chatsRecyclerView.scrollToPosition(0)
    }

    fun <T : RecyclerView.ViewHolder> setAdapter(chatListAdapter: RecyclerView.Adapter<T>) {
        chatsRecyclerView.adapter = chatListAdapter
    }

    fun getViewConnectionStatus(): View {
        return connectionStatusView
    }
    fun setToolbarTitle(@StringRes title: Int) {
        view.findViewById<TextView>(R.id.toolbarMainTitle).setText(title)
    }
}
