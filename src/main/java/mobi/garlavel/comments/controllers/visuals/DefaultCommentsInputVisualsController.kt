/*
 * Colors the comment input and mention containers by whether the comment edit view has focus, and
 * sets the send icon and the input's padding. attach stores the view holder, registers the focus
 * listener and applies the color for the current focus state; detach unregisters that listener.
 * viewHolder is lateinit, so attach must run before detach or any focus callback.
 */
package mobi.garlavel.comments.controllers.visuals

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.comments.controllers.CommentsInputViewHolder
import mobi.garlavel.di.scope.FragmentScope

@FragmentScope
class DefaultCommentsInputVisualsController @Inject constructor(context: Context) {
    private lateinit var viewHolder: CommentsInputViewHolder
    /**
     * Kept as one instance so detach can remove the same listener that attach added.
     */
    private val focusListener = View.OnFocusChangeListener { _, hasFocus -> updateContainersColor(hasFocus) }

    @ColorInt
    private val deepBlueColor = context.getColor(R.color.deepBlue)

    @ColorInt
    private val darkBlueColor = context.getColor(R.color.darkBlue)
    private val sendIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_send)
    private val endPadding = context.resources.getDimensionPixelSize(R.dimen.default_comment_input_end_padding)
    private val topBottomPadding = context.resources.getDimensionPixelSize(R.dimen.comment_input_top_bottom_padding)

    private fun updateContainersColor(hasFocus: Boolean) {
        // Focused gives darkBlue, unfocused gives deepBlue, and both containers always get the
        // same color.
        val backgroundColor = if (hasFocus) darkBlueColor else deepBlueColor
        viewHolder.commentInputContainer.setBackgroundColor(backgroundColor)
        viewHolder.mentionContainer.setBackgroundColor(backgroundColor)
    }

    fun attach(commentsInputViewHolder: CommentsInputViewHolder) {
        viewHolder = commentsInputViewHolder
        commentsInputViewHolder.addCommentFocusChangedListener(focusListener)
        // The listener fires only on later focus changes, so the current state is applied here
        // once.
        updateContainersColor(viewHolder.addCommentEditView.isFocused)
        viewHolder.commentSendButton.setImageDrawable(sendIcon)
        // Start padding is zero and top and bottom share one dimension.
        viewHolder.addCommentEditView.setPadding(0, topBottomPadding, endPadding, topBottomPadding)
    }

    fun detach() {
        viewHolder.removeCommentFocusChangedListener(focusListener)
    }
}
