package mobi.garlavel.comments.controllers

import android.text.Editable
import android.text.TextWatcher
import javax.inject.Inject
import mobi.garlavel.comments.viewmodels.CommentsManager
import mobi.garlavel.di.scope.FragmentScope

/**
 * Keeps the input's text and the comments manager's text the same: typing goes to the manager,
 * and a text the manager gets (an edited comment, a cleared input) goes to the input.
 */
@FragmentScope
class CommentTextController @Inject constructor(private val commentsManager: CommentsManager) {

    private var viewHolder: CommentsInputViewHolder? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            commentsManager.text = s?.toString()
        }
    }

    private val textObserver = androidx.lifecycle.Observer<String?> { text ->
        val editView = viewHolder?.addCommentEditView ?: return@Observer
        if (editView.text.toString() != text.orEmpty()) {
            editView.setText(text)
            editView.setSelection(editView.text.length)
        }
    }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder
        commentsInputViewHolder.addCommentEditView.addTextChangedListener(textWatcher)
        commentsManager.getTextData().observeForever(textObserver)
    }

    fun detach() {
        commentsManager.getTextData().removeObserver(textObserver)
        viewHolder?.addCommentEditView?.removeTextChangedListener(textWatcher)
        viewHolder = null
    }

    /**
     * Starts a mention: an "@" goes in at the cursor.
     */
    fun addAt() {
        val editView = viewHolder?.addCommentEditView ?: return
        val position = editView.selectionStart.coerceAtLeast(0)
        editView.text.insert(position, MENTION_PREFIX)
    }

    private companion object {
        const val MENTION_PREFIX = "@"
    }
}
