/*
 * Defers inflating a ViewStub until one of its child views is first read. Every property getter
 * calls inflate, which on the first call inflates the stub, looks up the image, play icon,
 * progress bar and reload views, and marks init. The listener setters only store their listeners;
 * inflate attaches whichever are stored at that moment. hideContent returns early before
 * inflation, so it never triggers it.
 */
package mobi.garlavel.comments.holders

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import co.`milavia`.bricks.extras.utils.ViewUtils
import mobi.garlavel.R
import mobi.garlavel.view.progress.DelayedProgressBar

class ContentViewHolder(private val contentViewStub: ViewStub) {

    /**
     * Reading any of these properties inflates the stub as a side effect; only inflate assigns
     * them.
     */
    var contentLayout : View? = null
        get() {
            inflate()
            return field
        }
        private set

    var contentView : ImageView? = null
        get() {
            inflate()
            return field
        }
        private set

    var playView: ImageView? = null
        get() {
            inflate()
            return field
        }
        private set

    var progressBarView: DelayedProgressBar? = null
        get() {
            inflate()
            return field
        }
        private set

    var reloadIconBackgroundView: View? = null
        get() {
            inflate()
            return field
        }
        private set

    var reloadIconImageView: View? = null
        get() {
            inflate()
            return field
        }
        private set

    /**
     * Becomes true once the stub is inflated; inflate and hideContent both check it.
     */
    var init: Boolean = false
    private var onClickListener: View.OnClickListener? = null
    private var onReloadContentClickListener: View.OnClickListener? = null
    private var onLongClickListener: View.OnLongClickListener? = null

    // Inflates the stub on first access and attaches the listeners set before that.
    private fun inflate() {
        // The guard is needed because ViewStub.inflate works only once; after that the stub has no
        // parent and a second call throws IllegalStateException.
        if (init) {
            return
        }
        val view = contentViewStub.inflate()
        contentView = view.findViewById<ImageView>(R.id.meme)
        playView = view.findViewById<ImageView>(R.id.play)
        progressBarView = view.findViewById<DelayedProgressBar>(R.id.progressBar)
        reloadIconImageView = view.findViewById(R.id.reloadAttachmentContent)
        reloadIconBackgroundView = view.findViewById(R.id.reloadAttachmentContentBackground)
        contentLayout = view

        // This must come before the listener lines: contentLayout!! and the reload getters call
        // inflate again, and the flag makes that call return at once instead of recursing into a
        // second stub inflation.
        init = true
        onClickListener?.let { contentLayout!!.setOnClickListener(it) }
        onLongClickListener?.let { contentLayout!!.setOnLongClickListener(it) }
        onReloadContentClickListener?.let {
            // The same reload listener is attached to both the icon and its background, so a tap
            // on either triggers it.
            reloadIconImageView!!.setOnClickListener(it)
            reloadIconBackgroundView!!.setOnClickListener(it)
        }
    }

    fun hideContent() {
        if (!init) {
            return
        }
        ViewUtils.setViewVisibility(contentLayout, false)
    }

    fun setOnClickListener(listener: View.OnClickListener) {
        onClickListener = listener
    }

    fun setOnLongClickListener(listener: View.OnLongClickListener) {
        onLongClickListener = listener
    }

    fun setOnReloadContentClickListener(listener: View.OnClickListener) {
        onReloadContentClickListener = listener
    }
}
