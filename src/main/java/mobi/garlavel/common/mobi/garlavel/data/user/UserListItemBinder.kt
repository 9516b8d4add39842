/*
 * Fills a user row from a User, looking up each view by id and skipping any the row lacks. The
 * avatar is loaded with Glide tied to the fragment, and unbind clears it. For other users exactly
 * one of the subscribed and unsubscribed buttons shows, picked by is_in_subscriptions; for the
 * signed-in user neither shows.
 */
package mobi.garlavel.common.mobi.garlavel.data.user

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.rest.content.User
import mobi.garlavel.social.auth.AuthSessionManager

/**
 * Draws a user row found in a view: the avatar (round), the nick and the subscribe buttons, one of
 * which shows whether the viewer follows the user. The viewer's own row shows neither button.
 */
class UserListItemBinder @Inject constructor(
    private val fragment: Fragment,
    private val authSessionManager: AuthSessionManager
) {

    fun bind(view: View, user: User) {
        view.findViewById<TextView>(R.id.userListNick)?.text = user.nick
        view.findViewById<ImageView>(R.id.userListAvatar)?.let { bindAvatar(it, user) }
        // A user without an id never counts as the viewer, even when the session uid is null too.
        val isMe = user.id != null && user.id == authSessionManager.authSession.userInfo.uid
        view.findViewById<View>(R.id.subscribedButtonView)?.visibility =
            if (!isMe && user.is_in_subscriptions) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.unsubscribedButtonView)?.visibility =
            if (!isMe && !user.is_in_subscriptions) View.VISIBLE else View.GONE
    }

    fun unbind(view: View) {
        view.findViewById<ImageView>(R.id.userListAvatar)?.let { Glide.with(fragment).clear(it) }
    }

    private fun bindAvatar(avatarView: ImageView, user: User) {
        // Clearing first stops a load started for the row's previous user from landing in the
        // reused view.
        Glide.with(fragment).clear(avatarView)
        val url = if (user.isAvatarAllowed) user.smallAvatarUrl else null
        // If avatars aren't allowed or the URL is empty, the view is blanked rather than keeping
        // the last image.
        if (TextUtils.isEmpty(url)) {
            avatarView.setImageDrawable(null)
        } else {
            Glide.with(fragment)
                .load(url)
                .apply(RequestOptions.circleCropTransform())
                .into(avatarView)
        }
    }
}
