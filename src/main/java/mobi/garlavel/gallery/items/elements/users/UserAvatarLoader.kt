package mobi.garlavel.gallery.items.elements.users

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import javax.inject.Inject
import mobi.garlavel.rest.content.User

/**
 * Loads a user's small avatar into a list row, cropped to a circle over the user's placeholder
 * colour. Deleted and banned users, and users without a photo, get the placeholder only.
 */
class UserAvatarLoader @Inject constructor() {

    fun load(user: User, imageView: ImageView) {
        // A load still pending for a recycled row must not land on the new user.
        Glide.with(imageView).clear(imageView)
        val placeholder = ColorDrawable(user.bgPlaceholder)
        val url = if (user.isAvatarAllowed) user.smallAvatarUrl else null
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(placeholder)
            return
        }
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
            .into(imageView)
    }
}
