/*
 * Wraps the cover screen's layout: it finds the back button, title, container, cover image and
 * toolbar, exposes them, loads the cover with Glide and turns back taps into an Observable. The
 * view and disposal are delegated to a DefaultDisposableViewHolder built from the same root.
 * Delegated fields are declared before init, so the views are reachable when the listeners are
 * installed; the public getters have no backing field and simply read those delegates.
 */
package mobi.garlavel.messenger2.ui.chatsettings.cover_viewer

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable

import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.messenger2.backend.ChatType
import mobi.garlavel.messenger2.utils.ChatUtils

class CoverViewerViewHolder(view: View) : DisposableViewHolder {

    private val disposableHolder = DefaultDisposableViewHolder(view)

    private val ivBackView by bindView<View>(R.id.ivBack)
    private val tvChatNameView by bindView<TextView>(R.id.tvChatName)
    private val containerView by bindView<View>(R.id.container)
    private val ivChatCoverView: ImageView by bindView(R.id.ivChatCover)
    private val toolbarView by bindView<View>(R.id.toolbar)

    init {
        // Setting a listener makes each of these views clickable, so taps on them are consumed
        // here even though the handlers do nothing.
        container.setOnClickListener(::onContainerClick)
        ivChatCover.setOnClickListener(::onChatCoverClick)
        toolbar.setOnClickListener(::onToolbarClick)

    }

    val ivBack: View
        get() = ivBackView

    val tvChatName: TextView
        get() = tvChatNameView

    val container: View
        get() = containerView

    val ivChatCover: ImageView
        get() = ivChatCoverView

    val toolbar: View
        get() = toolbarView

    fun setTitleText(text: String) {
        tvChatName.text = text
    }


    /**
     * On a failed load Glide shows the placeholder that ChatUtils picks for the chat type
     * converted from chatTypeValue, so a group and another chat type can fall back to different
     * images.
     */
    fun loadCover(url: String, chatTypeValue: Int) {
        Glide.with(view.context)
            .load(url)
            .error(
                view.resources.getDrawable(
                    ChatUtils.provideChatPlaceholder(ChatType.toChatType(chatTypeValue))
                )
            )
            .into(ivChatCover)
    }


    /**
     * Each subscriber gets a Unit for every tap on the back view; the presenter holds one such
     * subscription.
     */
    fun backClicks(): Observable<Unit> {
        return ivBack.clicks()
    }

    private fun onContainerClick(view: View) {
        //do nothing
    }

    private fun onChatCoverClick(view: View) {
        //do nothing
    }

    private fun onToolbarClick(view: View) {
        //do nothing
    }

    /**
     * Reads through to the wrapped holder, so this returns the same root view the constructor
     * received.
     */
    override val view: View get() {
        return disposableHolder.view
    }

    override fun dispose() {
        // Disposal is left entirely to the wrapped holder.
        disposableHolder.dispose()
    }

}
