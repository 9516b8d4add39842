/*
 * Fills a ProfileAboutViewHolder from a User. The avatar loads with Glide as a Bitmap into a
 * circular RoundedImageTarget, which fades the image in on success and in from low alpha on
 * failure. The binder also sets the verified badge, the nickname and its optional colour, and the
 * description, which it hides when empty. A featured count, worded with a plural string, is shown
 * only when there is a count and the recommended feed is off. bindData builds a new load target
 * before each avatar load, because loadAvatar reads it.
 */
package mobi.garlavel.profile.about

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.transition.Transition
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.binder.ViewBinder
import mobi.garlavel.gallery.recommended.RecommendedFeedCriterion
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.UserDelegate
import mobi.garlavel.util.AnimationUtils
import mobi.garlavel.util.GarlaVelUtils
import mobi.garlavel.util.glide.target.RoundedImageTarget

class ProfileAboutViewBinder @Inject constructor(
    private val context: Context,
    private val recommendedFeedCriterion: RecommendedFeedCriterion
) : ViewBinder<ProfileAboutViewHolder, User> {

    /**
     * This field is replaced on every bindData. Calling loadAvatar before initLoadTarget would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var loadTarget: RoundedImageTarget

    override fun bindData(viewHolder: ProfileAboutViewHolder, user: User) {
        with(viewHolder) {
            initLoadTarget(imageViewDetailsAvatar)
            loadAvatar(user.avatarUrl, imageViewDetailsAvatar)
            imageViewDetailsVerified.isVisible = user.isVerified
            textViewDetailsNickName.text = user.nick
            // The colour is applied only when one is returned; otherwise the text colour is left
            // as it was.
            UserDelegate.getNicknameColor(user)?.let { color ->
                textViewDetailsNickName.setTextColor(color.toInt())
            }
            // TextUtils.isEmpty is true for both null and "", so the description is hidden in
            // either case.
            textViewDetailsDescription.isVisible = !TextUtils.isEmpty(user.about)
            textViewDetailsDescription.text = user.about
            with(user.featuredCount) {
                // With featuredCount 3 and the recommended feed off, the count is shown. With 0,
                // or with the feed on, it is hidden and its text is left unchanged.
                val showFeatured = this > 0 && !recommendedFeedCriterion.isRecommendedFeedEnabled
                textViewDetailsFeaturedCount.isVisible = showFeatured
                if (showFeatured) {
                    val featuredPlural = GarlaVelUtils.getStringFromPlurals(context, R.plurals.profile_info_featured, this)
                    // The plural string is picked by count and then formatted with the same count,
                    // so the resource needs a placeholder for the number.
                    textViewDetailsFeaturedCount.text = String.format(featuredPlural, this)
                }
            }
        }
    }

    private fun loadAvatar(avatarUrl: String?, targetImageView: ImageView) {
        // Any animation still running on the avatar from an earlier load is cancelled before the
        // new request starts.
        AnimationUtils.cancel(targetImageView.animate())
        val requestBuilder: RequestBuilder<Bitmap> = Glide
            .with(context)
            .asBitmap()
            .load(avatarUrl)
            .error(R.drawable.profile)
        requestBuilder.into(loadTarget)
    }

    private fun initLoadTarget(targetImageView: ImageView) {
        loadTarget = object : RoundedImageTarget(targetImageView) {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // After a failure, the image fades from 0.1 alpha up to full opacity.
                AnimationUtils.animateAlpha(targetImageView, 0.1f, 1.0f)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                super.onResourceReady(resource, transition)
                // Here view is the target's own ImageView, the same one passed in as
                // targetImageView.
                AnimationUtils.animateFadeIn(view)
            }
        }.circular()
    }
}
