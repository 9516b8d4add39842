/*
 * Binds the bottom-panel views of an item layout by resource id, in the same way as the gallery
 * holder but with its own ids. Each accessor returns a private property delegated to bindView.
 * This layout has no background view, so bottomPanelBackground returns null, and callers through
 * BottomPanelViewHolder must handle that case.
 */
package mobi.garlavel.gallery_new.bottom.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView

/**
 * The view passed in must contain every id bound below.
 */
class ItemBottomPanelViewHolder(override val view: View) : BottomPanelViewHolder {

    /**
     * The ids here use type prefixes such as fl, rl, iv and tv. A renamed layout id has to be
     * changed here too.
     */
    private val bottomPanelLayoutView: ViewGroup by bindView(
        R.id.flBottomPanelLayout
    )

    private val bottomPanelView: ViewGroup by bindView(
        R.id.rlBottomPanel
    )

    /**
     * The smile button is a container, and its image and counter are bound as separate views.
     */
    private val smileButtonView: ViewGroup by bindView(
        R.id.rlGallerySmileButton
    )

    private val smileImageView: ImageView by bindView(
        R.id.ivGallerySmileImage
    )

    private val smileCounterView: TextView by bindView(
        R.id.tvGallerySmileCounter
    )

    private val unsmileButtonView: ViewGroup by bindView(
        R.id.flGalleryUnsmileBtn
    )

    private val unsmileImageView: ImageView by bindView(
        R.id.ivGalleryUnsmileImage
    )

    private val commentsButtonView: ViewGroup by bindView(
        R.id.llGalleryCommentsButton
    )

    private val commentsImageView: ImageView by bindView(
        R.id.ivGalleryCommentsImage
    )

    private val commentsCounterView: TextView by bindView(
        R.id.tvGalleryCommentsCounter
    )

    private val activityButtonView: ViewGroup by bindView(
        R.id.clGalleryActivityButton
    )

    private val activityImageView: ImageView by bindView(
        R.id.ivGalleryActivityImage
    )

    /**
     * The activity label, which callers reach through activityText().
     */
    private val activityTextView: TextView by bindView(
        R.id.tvGalleryActivityText
    )

    override fun bottomPanelLayout(): ViewGroup =
        bottomPanelLayoutView

    /**
     * No background is bound for this layout, so this returns null. Code that styles the
     * background must skip it for item panels.
     */
    override fun bottomPanelBackground(): View? =
        null

    override fun bottomPanel(): ViewGroup =
        bottomPanelView

    override fun smileButton(): ViewGroup =
        smileButtonView

    override fun smileImage(): ImageView =
        smileImageView

    override fun smileCounter(): TextView =
        smileCounterView

    override fun unsmileButton(): ViewGroup =
        unsmileButtonView

    override fun unsmileImage(): ImageView =
        unsmileImageView

    override fun commentsButton(): ViewGroup =
        commentsButtonView

    override fun commentsImage(): ImageView =
        commentsImageView

    override fun commentsCounter(): TextView =
        commentsCounterView

    override fun activityButton(): ViewGroup =
        activityButtonView

    override fun activityImage(): ImageView =
        activityImageView

    /**
     * Returns the label bound from tvGalleryActivityText.
     */
    override fun activityText(): TextView =
        activityTextView
}
