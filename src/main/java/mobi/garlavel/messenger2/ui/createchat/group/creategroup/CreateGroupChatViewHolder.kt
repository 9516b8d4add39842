/*
 * Wraps the view of the group chat screen. It binds its widgets by id and exposes avatar,
 * action-button and delete clicks, plus trimmed name and description text, as RxJava Observables.
 * Setters change button labels, visibility, field text and the avatar image. Callers subscribe to
 * the streams and push state back through the setters. The view reference and disposal come from
 * an inner DefaultDisposableViewHolder.
 */
package mobi.garlavel.messenger2.ui.createchat.group.creategroup

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder

class CreateGroupChatViewHolder(view: View) : DisposableViewHolder {
    /**
     * Both the view property and dispose forward to this delegate, so it owns the view reference
     * and all disposal.
     */
    private val holder = DefaultDisposableViewHolder(view)

    val etGroupChatName: EditText by bindView(R.id.etGroupChatName)
    val etChatDescription: EditText by bindView(R.id.etChatDescription)
    val toolbarActionButton: TextView by bindView(R.id.toolbarActionButton)
    val tvDeleteGroup: TextView by bindView(R.id.tvDeleteGroup)
    val ivGroupChatAvatar: ImageView by bindView(R.id.ivGroupChatAvatar)
    val viewConnectionStatus: View by bindView(R.id.viewConnectionStatus)

    fun bindActionButton(hasCurrentChat: Boolean) {
        // True, when editing an existing chat, gives the general_done label; false gives
        // general_next.
        toolbarActionButton.text = if (hasCurrentChat) {
            view.resources.getString(R.string.general_done)
        } else {
            view.resources.getString(R.string.general_next)
        }
    }

    fun bindDeleteGroupButton(hasCurrentChat: Boolean) {
        // The delete button is visible only when an existing chat is present.
        ViewUtils.setViewVisibility(tvDeleteGroup, hasCurrentChat)
    }

    fun bindDescription(isOpenChat: Boolean) {
        // The description field is shown only for open chats.
        ViewUtils.setViewVisibility(etChatDescription, isOpenChat)
    }

    fun setChatName(name: String) {
        etGroupChatName.setText(name)
    }

    fun setChatDescription(desc: String) {
        etChatDescription.setText(desc)
    }

    fun onChatCoverClicks(): Observable<Unit> = ivGroupChatAvatar.clicks()

    /**
     * Each emission is trimmed, so typing "  team  " emits "team". RxBinding's textChanges also
     * emits the current text as soon as it is subscribed.
     */
    fun chatDescriptionChanges(): Observable<CharSequence> = etChatDescription.textChanges().map(::trimDescription)

    fun chatNameChanges(): Observable<CharSequence> = etGroupChatName.textChanges().map(::trimName)

    fun updateChatCover(uri: Uri?) {
        // A null uri shows the centered camera placeholder. Otherwise Glide loads the image as a
        // circle-cropped bitmap with disk and memory caches skipped, so a new image at the same
        // uri is loaded again rather than taken from cache.
        if (uri == null) {
            ivGroupChatAvatar.scaleType = ImageView.ScaleType.CENTER
            ivGroupChatAvatar.setImageResource(R.drawable.studio_camera)
        } else {
            ivGroupChatAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(getContext())
                .asBitmap()
                .load(uri.toString())
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .circleCrop()
                )
                .into(ivGroupChatAvatar)
        }
    }

    fun setNextAvailable(available: Boolean) {
        // A disabled view receives no clicks, so onActionButtonClicks stays silent while this is
        // false.
        toolbarActionButton.isEnabled = available
    }

    private fun trimDescription(value: CharSequence) = value.trim()

    private fun trimName(value: CharSequence) = value.trim()

    fun onActionButtonClicks(): Observable<Unit> = toolbarActionButton.clicks()

    fun deleteGroupClicks(): Observable<Unit> = tvDeleteGroup.clicks()

    /**
     * The context comes from the bound view, and Glide is given this context.
     */
    fun getContext(): Context = view.context

    override val view: View get() = holder.view

    override fun dispose() {
        holder.dispose()
    }
}
