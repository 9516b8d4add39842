/*
 * Shows a comment's attached post as an image with play, progress and reload states. bindContent
 * makes the layout visible and starts loadThumb. loadThumb hides the reload views and shows the
 * progress, and its Glide listener hides the progress on either outcome. The reload views come
 * back only on failure. The reload listener calls loadThumb again with the same views, so a retry
 * goes through the same state changes.
 */
package mobi.garlavel.comments.binders.base

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import mobi.garlavel.comments.models.CommentContent
import mobi.garlavel.view.progress.DelayedProgressBar

/**
 * Loads the thumb of a post attached to a comment. A progress shows while it loads; a failed load
 * shows the reload icon, and a tap on it loads again. Videos and gifs get the play icon.
 */
open class CommentBaseAttachmentContentBinder(protected val fragment: Fragment) {

    fun bindContent(
        content: CommentContent,
        contentLayout: View, contentView: ImageView, playView: ImageView,
        reloadIconImageView: View, reloadIconBackgroundView: View, progressBarView: DelayedProgressBar
    ) {
        ViewUtils.setViewVisibility(contentLayout, true)
        ViewUtils.setViewVisibility(playView, isPlayable(content))
        loadThumb(content, contentView, reloadIconImageView, reloadIconBackgroundView, progressBarView)
        // One listener serves both the icon and its background, so a tap on either retries. It
        // captures this content, and a later bindContent replaces the listener.
        val reload = View.OnClickListener {
            loadThumb(content, contentView, reloadIconImageView, reloadIconBackgroundView, progressBarView)
        }
        reloadIconImageView.setOnClickListener(reload)
        reloadIconBackgroundView.setOnClickListener(reload)
    }

    /**
     * Only the two type strings below count as playable. Any other type, or a null type, hides the
     * play icon.
     */
    private fun isPlayable(content: CommentContent): Boolean =
        content.type == TYPE_VIDEO || content.type == TYPE_GIF

    private fun loadThumb(
        content: CommentContent, contentView: ImageView,
        reloadIconImageView: View, reloadIconBackgroundView: View, progressBarView: DelayedProgressBar
    ) {
        ViewUtils.setViewsVisibility(false, reloadIconImageView, reloadIconBackgroundView)
        progressBarView.visibility = View.VISIBLE
        Glide.with(fragment)
            .load(content.thumb?.url ?: content.url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    progressBarView.visibility = View.GONE
                    ViewUtils.setViewsVisibility(true, reloadIconImageView, reloadIconBackgroundView)
                    // Returning false lets Glide go on with its usual error handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    progressBarView.visibility = View.GONE
                    // Returning false lets Glide set the drawable on the view itself.
                    return false
                }
            })
            .into(contentView)
    }

    companion object {
        private const val TYPE_VIDEO = "video_clip"
        private const val TYPE_GIF = "gif"
    }
}
