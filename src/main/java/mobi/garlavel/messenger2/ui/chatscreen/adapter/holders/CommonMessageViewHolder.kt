package mobi.garlavel.messenger2.ui.chatscreen.adapter.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mobi.garlavel.messenger2.ui.chatscreen.adapter.BaseChatAdapterMessage
import mobi.garlavel.messenger2.ui.swipedate.ChatTimeInfoAnimationDirector

/**
 * Base of the chat screen's message holders. A swipe on the list (told by the animation director)
 * slides the message container aside to show the time; postBind() applies the current swipe to a
 * freshly bound holder.
 */
abstract class CommonMessageViewHolder(
    view: View,
    private val chatTimeInfoAnimationDirector: ChatTimeInfoAnimationDirector
) : RecyclerView.ViewHolder(view), ChatTimeInfoAnimationDirector.OnChangeStateListener {

    init {
        chatTimeInfoAnimationDirector.addWeakListener(this)
    }

    abstract fun bind(data: BaseChatAdapterMessage)

    abstract fun unbind()

    abstract fun getMessageContainer(): View

    open fun onSwipeProgress(progress: Float) {
        getMessageContainer().translationX = progress
    }

    override fun onChange(progress: Float) {
        onSwipeProgress(progress)
    }

    fun postBind() {
        // -1 means no swipe has been posted yet.
        val progress = chatTimeInfoAnimationDirector.getCurrentProgress()
        if (progress >= 0f) onSwipeProgress(progress)
    }
}
