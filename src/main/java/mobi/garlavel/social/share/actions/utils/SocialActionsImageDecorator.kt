package mobi.garlavel.social.share.actions.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.social.share.actions.ContentAction

/**
 * The pictures of the share sheet's actions: decorate readies the picture of an action as the sheet
 * is built, and the sheet's adapter reads it back with [getImage].
 */
class SocialActionsImageDecorator @Inject constructor(private val context: Context) {

    private val images = HashMap<ContentAction, Drawable?>()

    fun decorate(action: ContentAction): ContentAction {
        getImage(action)
        return action
    }

    fun getImage(action: ContentAction): Drawable? =
        images.getOrPut(action) { ContextCompat.getDrawable(context, R.drawable.share_action_icon) }
}
