/*
 * Fills the ban popup's comment view from a commented item and its ban record. The avatar and the
 * post thumb load through Glide bound to the given fragment, so those requests follow that
 * fragment's lifecycle.
 */
package mobi.garlavel.comments.binders.ban

import android.content.Context
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.bans.user.BanInfo
import mobi.garlavel.comments.holders.BannedCommentViewHolder
import mobi.garlavel.rest.content.MyCommented
import mobi.garlavel.util.GarlaVelUtils

/**
 * Fills the banned comment of the ban popup: author, text, time, the commented post's thumb and
 * the ban's reason. A missing comment leaves only the reason.
 */
class BannedCommentBinder @Inject constructor(private val context: Context) {

    fun bind(fragment: Fragment, viewHolder: BannedCommentViewHolder, comment: MyCommented.CommentedContent?, banInfo: BanInfo) {
        // The ban's reason message wins over the plain reason.
        viewHolder.banText.text = banInfo.banReasonMessage ?: banInfo.reason
        ViewUtils.setViewVisibility(viewHolder.commentContainer, comment != null)
        // The hot and edited icons are hidden whether or not there is a comment.
        ViewUtils.setViewsVisibility(false, viewHolder.hotCommentIconView, viewHolder.commentEditedIconView)
        if (comment == null) {
            return
        }
        viewHolder.nicknameTextView.text = comment.user?.nick
        // An unknown user counts as not verified, so the badge hides.
        ViewUtils.setViewVisibility(viewHolder.confirmedUserIconView, comment.user?.isVerified() ?: false)
        viewHolder.commentTextView.text = comment.text
        viewHolder.commentTimeTextView.text = GarlaVelUtils.relativeDateString(comment.getDateInMillis(), context)
        Glide.with(fragment)
            .load(comment.user?.getAvatarUrl())
            .placeholder(R.drawable.profile)
            .circleCrop()
            .into(viewHolder.commentAvatarImageView)
        val content = comment.getContent()
        ViewUtils.setViewVisibility(viewHolder.repubIconView, content?.isRepublished() ?: false)
        // With no content or thumb the model is null, and Glide clears whatever image the view
        // held before.
        Glide.with(fragment)
            .load(content?.thumb?.url)
            .into(viewHolder.thumbImageView)
    }
}
