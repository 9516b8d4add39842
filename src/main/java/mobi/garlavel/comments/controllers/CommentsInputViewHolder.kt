package mobi.garlavel.comments.controllers

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import mobi.garlavel.R

/**
 * The comment input of the comments panel: the text field, the send button and the containers
 * around them. The field has one focus listener of its own that forwards to every listener the
 * input controllers add.
 */
class CommentsInputViewHolder(val view: View) {

    val commentInputContainer: View = view.findViewById(R.id.commentInputContainer)
    val mentionContainer: View = view.findViewById(R.id.mentionContainer)
    val addCommentEditView: EditText = view.findViewById(R.id.addCommentEditView)
    @JvmField
    val commentSendButton: ImageView = view.findViewById(R.id.commentSendButton)

    private val focusListeners = LinkedHashSet<View.OnFocusChangeListener>()

    init {
        addCommentEditView.setOnFocusChangeListener { v, hasFocus ->
            focusListeners.toList().forEach { it.onFocusChange(v, hasFocus) }
        }
    }

    fun addCommentFocusChangedListener(listener: View.OnFocusChangeListener) {
        focusListeners.add(listener)
    }

    fun removeCommentFocusChangedListener(listener: View.OnFocusChangeListener) {
        focusListeners.remove(listener)
    }

    fun unbind() {
        focusListeners.clear()
        addCommentEditView.onFocusChangeListener = null
    }
}
