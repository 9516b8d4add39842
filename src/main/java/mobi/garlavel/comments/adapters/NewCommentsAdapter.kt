/*
 * Keeps one flat list for the RecyclerView. It holds root comments, native ad entries placed among
 * them, and the replies of at most one opened comment directly after it. repliesInList counts
 * those replies, so the thread spans opened position + 1 to opened position + repliesInList
 * without a scan. Mutations keep items, the comment or reply feed and that count in step, notify
 * RecyclerView through notifySafely and push the list and header position to the sticky listener.
 * Row looks are derived per bind in paramsAt. Taps come back through actionsHolder with the item's
 * current position.
 */
package mobi.garlavel.comments.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.comments.CommentsSelectionStateProvider
import mobi.garlavel.comments.NewCommentsAnimator
import mobi.garlavel.comments.NewCommentsFragmentInterface
import mobi.garlavel.comments.binders.DefaultCommentViewHolderFactory
import mobi.garlavel.comments.holders.BaseCommentHolder
import mobi.garlavel.comments.holders.CommentHolder
import mobi.garlavel.comments.holders.params.CommentHolderParams
import mobi.garlavel.comments.listeners.CommentActionsHolder
import mobi.garlavel.comments.listeners.CommentActionsListener
import mobi.garlavel.comments.listeners.CommentAvatarActionListener
import mobi.garlavel.comments.listeners.CommentRepliesActionListener
import mobi.garlavel.comments.listeners.CommentSmileUnsmileActionListener
import mobi.garlavel.comments.nativeads.nativeplacer.NativeAdsPlacer
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.AdViewHolder
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.NativeAdRecyclerItem
import mobi.garlavel.comments.nativeads.nativeplacer.recycler.adapter.RecyclerViewAdAdapter
import mobi.garlavel.gallery.common.GenericAdapterItem
import mobi.garlavel.gallery.common.RecyclerController
import mobi.garlavel.gallery.common.ReportStickyLayoutManager
import mobi.garlavel.rest.content.Comment
import mobi.garlavel.rest.content.CommentsFeedImpl
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.Paging
import mobi.garlavel.rest.content.RepliesFeed
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * The comments panel's list: the root comments page by page and, under the one opened comment,
 * its replies. Native ads are items of the list too, put in by the placers. The opened comment is
 * the sticky header while its replies scroll under it. While the user writes, the other comments
 * fade; while comments are selected, the selected ones show it.
 */
class NewCommentsAdapter(
    private val fragment: NewCommentsFragmentInterface,
    private val authSessionManager: AuthSessionManager,
    private val recyclerController: RecyclerController,
    private val selectionStateProvider: CommentsSelectionStateProvider,
    private val viewHolderFactory: DefaultCommentViewHolderFactory,
    private val layoutManager: ReportStickyLayoutManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), RecyclerViewAdAdapter<Comment>,
    NewCommentsAnimator.AnimationsFinishedListener, BaseCommentHolder.CommentProvider {

    /**
     * Told the list items each time the sticky headers (the opened comment) may have changed.
     */
    interface StickyHeadersUpdateListener {
        fun onStickyHeadersUpdated(items: List<Comment>, headerPositions: List<Int>)
    }

    /**
     * Everything shown, in display order, so indexes here are adapter positions.
     */
    private val items = ArrayList<Comment>()
    /**
     * Paging and list of the root comments; new and deleted root comments are mirrored into its
     * list.
     */
    private var commentsFeed = CommentsFeedImpl()
    private var repliesFeed: RepliesFeed? = null
    /**
     * Replies sitting right after the opened comment; 0 with no thread open. Example: opened at 4
     * with 3 replies means rows 5 to 7 are the thread.
     */
    private var repliesInList = 0
    private var openedComment: Comment? = null
    /**
     * Shown only on the opened comment's row and reset whenever a thread opens, closes or is
     * dropped.
     */
    private var numberOfUpdatedReplies = 0
    /**
     * Marks a comment as opened by id in paramsAt, even when it is not the opened thread.
     */
    private var showCommentId: String? = null
    private var content: GarlaVel? = null
    /**
     * Stored as positions, so the faded range and highlighted row are not moved by later inserts
     * or removals.
     */
    private var fadedRange: IntRange? = null
    private var highlightedPosition = RecyclerView.NO_POSITION
    private var commentsPlacer: NativeAdsPlacer<Comment>? = null
    private var repliesPlacer: NativeAdsPlacer<Comment>? = null
    private var stickyHeadersUpdateListener: StickyHeadersUpdateListener? = null

    /**
     * Each callback looks up the item's position at tap time, since rows move as replies and ads
     * are inserted. A long click is handled like a click.
     */
    private val actionsHolder = CommentActionsHolder<Comment>().apply {
        commentActionsListener = object : CommentActionsListener<Comment> {
            override fun onItemClick(item: Comment) = fragment.clickOnComment(item)

            override fun onLongItemClick(item: Comment) = fragment.clickOnComment(item)
        }
        commentAvatarActionListener = object : CommentAvatarActionListener<Comment> {
            override fun onAvatarClick(item: Comment) = fragment.clickOnAvatar(item)
        }
        commentSmileUnsmileActionListener = object : CommentSmileUnsmileActionListener<Comment> {
            override fun onSmileClick(item: Comment) = fragment.clickOnSmile(item, findPosition(item))

            override fun onUnsmileClick(item: Comment) = fragment.clickOnUnsmile(item, findPosition(item))
        }
        commentRepliesActionListener = object : CommentRepliesActionListener<Comment> {
            override fun onRepliesClick(item: Comment) = fragment.clickOnRepliesUpdate(findPosition(item))
        }
    }

    // region list
    override fun getItemCount(): Int = items.size

    fun isEmpty(): Boolean = items.isEmpty()

    override fun getItems(): List<Comment?> = items

    override fun getComment(position: Int): Comment? = items.getOrNull(position)

    /**
     * Ad entries are checked first, so is_reply is read only for comments.
     */
    override fun getItemViewType(position: Int): Int = when {
        items[position] is NativeAdRecyclerItem -> VIEW_TYPE_AD
        items[position].is_reply -> VIEW_TYPE_REPLY
        else -> VIEW_TYPE_COMMENT
    }

    /**
     * The reply flag and this adapter, as CommentProvider, let the holder read its comment by
     * position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_AD -> viewHolderFactory.createAdHolder(parent)
        else -> viewHolderFactory.createCommentHolder(parent, viewType == VIEW_TYPE_REPLY, this, actionsHolder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentHolder -> holder.bind(GenericAdapterItem(paramsAt(position), getItemViewType(position)), position)
            is AdViewHolder -> bindAd(holder, position)
        }
    }

    /**
     * Lets the comment holder release what it bound before the view is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? CommentHolder)?.unbind()
    }

    private fun bindAd(holder: AdViewHolder, position: Int) {
        val ad = items[position] as NativeAdRecyclerItem
        // An ad inside the open thread belongs to the replies placer, and any other ad to the
        // comments placer. With no placer attached, the row stays unbound.
        val placer = if (isReplyArea(position)) repliesPlacer else commentsPlacer
        placer?.bindNativeAd(holder, position, ad.adRecyclerPosition, false)
    }

    /**
     * Example: fadedRange 0 until 10 with highlightedPosition 3 fades rows 0–2 and 4–9. A row
     * shows as selected only while the provider's state is 1 and it holds that comment.
     */
    private fun paramsAt(position: Int): CommentHolderParams {
        val comment = items[position]
        val isOpened = comment === openedComment
        val range = fadedRange
        val isFaded = range != null && position in range && position != highlightedPosition
        val isSelected = selectionStateProvider.getState() == SELECTION_STATE_ON && selectionStateProvider.isCommentSelected(comment)
        return CommentHolderParams(
            isOpened = isOpened || comment.id == showCommentId,
            needFade = isFaded,
            isCommenting = isSelected,
            updatedRepliesCount = if (isOpened) numberOfUpdatedReplies else 0
        )
    }

    /**
     * An entry inserted inside the open thread's span counts as a reply. Example: opened at 4 with
     * replies at 5–7, an insert at 6 makes 4 replies, while an insert at 8 adds none.
     */
    override fun insertItem(pos: Int, item: Comment) {
        items.add(pos, item)
        if (openedComment != null && isReplyArea(pos)) {
            repliesInList++
        }
        notifySafely { notifyItemInserted(pos) }
        notifyHeaders()
    }

    override fun attachNativeAdPlacer(nativeAdsPlacer: NativeAdsPlacer<Comment>) {
        commentsPlacer = nativeAdsPlacer
    }

    fun attachRepliesPlacer(nativeAdsPlacer: NativeAdsPlacer<Comment>) {
        repliesPlacer = nativeAdsPlacer
    }

    /**
     * The new listener receives the current list and headers at once.
     */
    fun setStickyHeadersUpdateListener(listener: StickyHeadersUpdateListener?) {
        stickyHeadersUpdateListener = listener
        notifyHeaders()
    }

    fun setContent(content: GarlaVel?) {
        this.content = content
    }

    /**
     * Resets the list, both feeds and the thread and fade state; the sticky listener then receives
     * an empty list.
     */
    fun clear() {
        items.clear()
        commentsFeed = CommentsFeedImpl()
        repliesFeed = null
        repliesInList = 0
        openedComment = null
        numberOfUpdatedReplies = 0
        showCommentId = null
        fadedRange = null
        notifySafely { notifyDataSetChanged() }
        notifyHeaders()
    }

    /**
     * Forces running item animations to their end state.
     */
    fun stopAnimations() {
        recyclerController.getRecyclerView().itemAnimator?.endAnimations()
    }

    override fun onAnimationsFinished() {
        fragment.onAnimationFinished()
    }
    // endregion

    // region comments
    fun getCommentsFeed(): CommentsFeedImpl = commentsFeed

    fun getCommentsPaging(): Paging = commentsFeed.getPaging()

    /**
     * The list restarts with these comments; an opened thread is dropped.
     */
    fun updateComments(comments: CommentsFeedImpl) {
        // Any open thread is discarded without the close callbacks that closeComment sends.
        commentsFeed = CommentsFeedImpl().also { it.update(comments) }
        items.clear()
        items.addAll(commentsFeed.getList())
        openedComment = null
        repliesFeed = null
        repliesInList = 0
        numberOfUpdatedReplies = 0
        notifySafely { notifyDataSetChanged() }
        notifyHeaders()
    }

    /**
     * Older comments go in at 0 and shift every row; the opened comment is still found, because
     * findPosition searches by identity.
     */
    fun addPrev(comments: CommentsFeedImpl) {
        commentsFeed.updatePrev(comments)
        val added = comments.getList()
        items.addAll(0, added)
        notifySafely { notifyItemRangeInserted(0, added.size) }
        notifyHeaders()
    }

    /**
     * Appended after the last item, which may be the open thread's last reply when that thread is
     * at the end.
     */
    fun addNext(comments: CommentsFeedImpl) {
        commentsFeed.updateNext(comments)
        val added = comments.getList()
        val start = items.size
        items.addAll(added)
        notifySafely { notifyItemRangeInserted(start, added.size) }
        notifyHeaders()
    }

    /**
     * A new root comment goes to the end of the comments.
     */
    fun addNewComment(comment: Comment) {
        // The comment goes to both the feed list and items; its position is the new last index.
        commentsFeed.getList().add(comment)
        items.add(comment)
        val position = items.size - 1
        notifySafely { notifyItemInserted(position) }
        fragment.onCommentAddedToAdapter(comment, position)
        notifyHeaders()
    }

    /**
     * A reply shows at the end of its thread when the thread is open; the root comment counts it
     * either way.
     */
    fun addNewReply(toComment: Comment, reply: Comment) {
        // Returns without a change only when the reply's root is not loaded and no thread is open.
        val root = findRootCommentForReply(toComment) ?: return
        // The root's count rises even with its thread closed; the root row is redrawn below either
        // way.
        root.num?.let { it.replies++ }
        val rootPosition = findPosition(root)
        if (root === openedComment && rootPosition >= 0) {
            repliesFeed?.getList()?.add(reply)
            // Example: root at 2 with replies at 3–5 puts the new reply at 6.
            val position = rootPosition + repliesInList + 1
            items.add(position, reply)
            repliesInList++
            notifySafely { notifyItemInserted(position) }
            fragment.onCommentAddedToAdapter(reply, position)
        }
        if (rootPosition >= 0) {
            notifySafely { notifyItemChanged(rootPosition) }
        }
        notifyHeaders()
    }

    /**
     * A deleted opened comment closes its thread first.
     */
    fun deleteComment(comment: Comment) {
        // Closing first removes the thread's replies, so the position found next is the comment's
        // own row.
        if (comment === openedComment) {
            closeComment(false)
        }
        val position = findPosition(comment)
        if (position < 0) return
        val removed = items.removeAt(position)
        commentsFeed.getList().remove(removed)
        // Only a reply of the open thread is in repliesFeed. Removing it shrinks the thread span
        // and lowers the opened comment's count, not below 0.
        if (repliesFeed?.getList()?.remove(removed) == true) {
            repliesInList--
            openedComment?.num?.let { it.replies = (it.replies - 1).coerceAtLeast(0) }
        }
        notifySafely { notifyItemRemoved(position) }
        fragment.onCommentRemovedFromAdapter(removed, position)
        notifyHeaders()
    }

    /**
     * The comment in the list with this comment's id is replaced by it.
     */
    fun updateWithComment(comment: Comment) {
        // Matched by id since the update is a new object. The old instance is swapped out in both
        // feeds and as openedComment, so identity lookups keep finding the row.
        val position = findPosition(comment.id)
        if (position < 0) return
        val old = items[position]
        items[position] = comment
        commentsFeed.getList().let { list -> list.indexOf(old).takeIf { it >= 0 }?.let { list[it] = comment } }
        repliesFeed?.getList()?.let { list -> list.indexOf(old).takeIf { it >= 0 }?.let { list[it] = comment } }
        if (old === openedComment) {
            openedComment = comment
        }
        notifySafely { notifyItemChanged(position) }
    }

    /**
     * Identity first, so the exact object wins over another entry with the same id; the id lookup
     * handles a fresh copy.
     */
    fun findPosition(comment: Comment): Int = items.indexOfFirst { it === comment }.takeIf { it >= 0 } ?: findPosition(comment.id)

    /**
     * Ad entries never match an id, and a null id gives -1.
     */
    fun findPosition(commentId: String?): Int =
        if (commentId == null) -1 else items.indexOfFirst { it !is NativeAdRecyclerItem && it.id == commentId }

    /**
     * Comments come oldest first, so the list starts at the first of them.
     */
    fun getFirstNonTopIndex(): Int = 0

    /**
     * Redraws both the row that lost the mark and the row that gained it, once if they are the
     * same.
     */
    fun setShowCommentId(commentId: String?) {
        val old = findPosition(showCommentId)
        showCommentId = commentId
        val new = findPosition(commentId)
        if (old >= 0) notifySafely { notifyItemChanged(old) }
        if (new >= 0 && new != old) notifySafely { notifyItemChanged(new) }
    }

    fun hasChildReplies(comment: Comment): Boolean = (comment.num?.replies ?: 0) > 0

    /**
     * A non-reply is its own root. A reply looks for its root id, or its parent id when the root
     * id is null, among loaded items. Failing that it falls back to the opened comment.
     */
    fun findRootCommentForReply(reply: Comment): Comment? {
        if (!reply.is_reply) return reply
        val rootId = reply.root_comm_id ?: reply.parent_comm_id
        return items.firstOrNull { it !is NativeAdRecyclerItem && it.id == rootId } ?: openedComment
    }
    // endregion

    // region opened comment and its replies
    fun hasCommentOpened(): Boolean = openedComment != null

    fun getOpenedComment(): Comment? = openedComment

    /**
     * -1 when no thread is open and also when the opened comment is no longer in items.
     */
    fun getPositionOfOpenedComment(): Int = openedComment?.let { findPosition(it) } ?: -1

    /**
     * Last row of the thread; equals the opened position when it has no replies.
     */
    fun getPositionOfRepliesEnd(): Int = getPositionOfOpenedComment().let { if (it < 0) -1 else it + repliesInList }

    fun isCommentOpened(position: Int): Boolean = openedComment != null && items.getOrNull(position) === openedComment

    fun getRepliesFeed(): RepliesFeed? = repliesFeed

    fun getRepliesPaging(): Paging = repliesFeed?.getPaging() ?: Paging()

    /**
     * At most one header: the opened comment's row.
     */
    fun getHeadersPositions(): List<Int> = listOfNotNull(getPositionOfOpenedComment().takeIf { it >= 0 })

    /**
     * Opening a comment closes the one open before; the screen then loads its replies.
     */
    fun openComment(comment: Comment) {
        // The old thread closes first, so its replies leave items before the new position is
        // looked up.
        if (openedComment != null) {
            closeComment(false)
        }
        val position = findPosition(comment)
        if (position < 0) return
        // The object from items is stored, not the argument, so identity checks in paramsAt and
        // isCommentOpened match the row.
        openedComment = items[position]
        repliesFeed = null
        repliesInList = 0
        numberOfUpdatedReplies = 0
        // No replies are loaded here; the callbacks come before and after the row redraw.
        fragment.onCommentOpenStarted(position)
        notifySafely { notifyItemChanged(position) }
        fragment.onCommentOpened(position)
        notifyHeaders()
    }

    /**
     * cachedState: the thread closes to show the list as it was before it opened.
     */
    fun closeComment(cachedState: Boolean) {
        // Does nothing with no thread open. If the opened comment has left items, no rows are
        // removed and onCommentClosed gets -1.
        val opened = openedComment ?: return
        val position = findPosition(opened)
        if (position >= 0) {
            fragment.onCommentCloseStarted(position, cachedState)
            removeRepliesFromList(position)
        }
        openedComment = null
        repliesFeed = null
        numberOfUpdatedReplies = 0
        if (position >= 0) {
            notifySafely { notifyItemChanged(position) }
        }
        fragment.onCommentClosed(position)
        fragment.onHeadersChanged()
        notifyHeaders()
    }

    /**
     * The replies of the comment at [commentPosition] are these, in place of those shown.
     */
    fun setRepliesToComment(replies: RepliesFeed, commentPosition: Int) {
        // A different comment closes the old thread and is marked opened here, without the
        // callbacks that openComment sends.
        val comment = items.getOrNull(commentPosition) ?: return
        if (openedComment !== comment) {
            closeComment(false)
            openedComment = comment
        }
        // Looked up again because removing the old thread's replies can shift this row.
        val position = findPosition(comment)
        if (position < 0) return
        // Shown replies are removed first, so the thread span holds exactly the new list.
        removeRepliesFromList(position)
        repliesFeed = RepliesFeed().also { it.update(replies) }
        val added = replies.getList()
        items.addAll(position + 1, added)
        repliesInList = added.size
        notifySafely { notifyItemRangeInserted(position + 1, added.size) }
        fragment.onHeaderUpdated(position)
        notifyHeaders()
    }

    fun addRepliesToOpenComment(replies: RepliesFeed) {
        val position = getPositionOfOpenedComment()
        if (position < 0) return
        val feed = repliesFeed ?: RepliesFeed().also { repliesFeed = it }
        feed.updateNext(replies)
        val added = replies.getList()
        // Example: opened at 4 with 3 replies inserts from position 8.
        val start = position + repliesInList + 1
        items.addAll(start, added)
        repliesInList += added.size
        notifySafely { notifyItemRangeInserted(start, added.size) }
        notifyHeaders()
    }

    fun addPrevRepliesToOpenComment(replies: RepliesFeed) {
        val position = getPositionOfOpenedComment()
        if (position < 0) return
        val feed = repliesFeed ?: RepliesFeed().also { repliesFeed = it }
        feed.updatePrev(replies)
        val added = replies.getList()
        // Earlier replies go directly under the opened comment, pushing the shown ones down.
        items.addAll(position + 1, added)
        repliesInList += added.size
        notifySafely { notifyItemRangeInserted(position + 1, added.size) }
        notifyHeaders()
    }

    /**
     * With no thread open nothing changes and no row is redrawn.
     */
    fun updateRepliesNumber(count: Int) {
        val position = getPositionOfOpenedComment()
        openedComment?.num?.replies = count
        if (position >= 0) {
            notifySafely { notifyItemChanged(position) }
            fragment.onHeaderUpdated(position)
        }
    }

    /**
     * The replies written since the thread was opened, shown on the opened comment's balloon.
     */
    fun setNumberOfUpdatedReplies(count: Int) {
        numberOfUpdatedReplies = count
        val position = getPositionOfOpenedComment()
        if (position >= 0) {
            notifySafely { notifyItemChanged(position) }
            fragment.onHeaderUpdated(position)
        }
    }

    /**
     * The count is capped at the rows left after the comment, so a stale count can't index past
     * the end. Example: 5 items, comment at 3 and a count of 3 remove only row 4.
     */
    private fun removeRepliesFromList(commentPosition: Int) {
        if (repliesInList <= 0) return
        val count = repliesInList.coerceAtMost(items.size - commentPosition - 1)
        repeat(count) { items.removeAt(commentPosition + 1) }
        repliesInList = 0
        notifySafely { notifyItemRangeRemoved(commentPosition + 1, count) }
    }

    /**
     * True for the rows 1 to repliesInList after the opened comment; the opened row itself is
     * outside.
     */
    private fun isReplyArea(position: Int): Boolean {
        val openedPosition = getPositionOfOpenedComment()
        return openedPosition >= 0 && position > openedPosition && position <= openedPosition + repliesInList
    }
    // endregion

    // region fading and selection
    /**
     * The rows from [startPosition] on, [count] of them, fade; the row at [highlightedPosition]
     * (the comment being answered) stays.
     */
    fun fadeSelectedComments(startPosition: Int, count: Int, highlightedPosition: Int) {
        // The end is exclusive: start 2 with count 5 fades rows 2–6.
        fadedRange = startPosition until startPosition + count
        this.highlightedPosition = highlightedPosition
        notifySafely { notifyItemRangeChanged(startPosition, count) }
    }

    /**
     * Both fade fields clear, but only the given range is redrawn; other rows change when they
     * next bind.
     */
    fun unfadeComments(startPosition: Int, count: Int) {
        fadedRange = null
        highlightedPosition = RecyclerView.NO_POSITION
        notifySafely { notifyItemRangeChanged(startPosition, count) }
    }

    /**
     * Selection lives in the provider, so redrawing the rows makes paramsAt read it again.
     * Comments no longer in the list are skipped.
     */
    fun unSelectComments(comments: List<Comment>) {
        comments.forEach { comment ->
            val position = findPosition(comment)
            if (position >= 0) notifySafely { notifyItemChanged(position) }
        }
    }
    // endregion

    private fun notifyHeaders() {
        // Passes the items list itself, not a copy, with at most one header position.
        stickyHeadersUpdateListener?.onStickyHeadersUpdated(items, getHeadersPositions())
    }

    /**
     * A change while the list computes its layout is posted until after it.
     */
    private inline fun notifySafely(crossinline notify: () -> Unit) {
        // RecyclerView throws on adapter notifications while computing a layout, so the
        // notification is posted for later; items has already changed by then.
        if (recyclerController.isComputingLayout()) {
            recyclerController.post { notify() }
        } else {
            notify()
        }
    }

    companion object {
        const val VIEW_TYPE_COMMENT = 0
        const val VIEW_TYPE_REPLY = 1
        const val VIEW_TYPE_AD = 2
        /**
         * The provider state that means comments are being selected.
         */
        private const val SELECTION_STATE_ON = 1
    }
}
