/*
 * Binds the gallery screen's bottom-panel views by resource id. Each view is held in a private
 * property delegated to bindView, and each interface accessor simply returns its matching
 * property. This layout has a background view, so every accessor returns a non-null view.
 */
package mobi.garlavel.gallery_new.bottom.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import mobi.garlavel.R
import mobi.garlavel.common.extensions.bindView

/**
 * The root view passed in is the one whose descendants the bindView delegates look up.
 */
class GalleryBottomPanelViewHolder(override val view: View) :
    BottomPanelViewHolder {

    /**
     * The outer container that holds the panel and its background.
     */
    private val bottomPanelLayoutView: ViewGroup by bindView(
        R.id.bottomPanelLayout
    )

    /**
     * This view exists only in this layout; ItemBottomPanelViewHolder has no counterpart.
     */
    private val bottomPanelBackgroundView: View by bindView(
        R.id.bottomPanelBackground
    )

    private val bottomPanelView: ViewGroup by bindView(
        R.id.bottomPanel
    )

    /**
     * The smile button is a container, and its image and counter are bound separately below.
     */
    private val smileButtonView: ViewGroup by bindView(
        R.id.gallery_smile_btn
    )

    private val smileImageView: ImageView by bindView(
        R.id.gallery_smile_image
    )

    private val smileCounterView: TextView by bindView(
        R.id.gallery_smile_counter
    )

    private val unsmileButtonView: ViewGroup by bindView(
        R.id.gallery_unsmile_btn
    )

    private val unsmileImageView: ImageView by bindView(
        R.id.gallery_unsmile_image
    )

    private val commentsButtonView: ViewGroup by bindView(
        R.id.gallery_comments_btn
    )

    private val commentsImageView: ImageView by bindView(
        R.id.gallery_comments_image
    )

    private val commentsCounterView: TextView by bindView(
        R.id.gallery_comments_counter
    )

    private val activityButtonView: ViewGroup by bindView(
        R.id.gallery_activity_btn
    )

    private val activityImageView: ImageView by bindView(
        R.id.gallery_activity_image
    )

    /**
     * Uses the tvShareText id, unlike the gallery_-prefixed ids of the other controls, so a layout
     * change must keep that id.
     */
    private val activityTextView: TextView by bindView(
        R.id.tvShareText
    )

    override fun bottomPanelLayout(): ViewGroup =
        bottomPanelLayoutView

    /**
     * Narrows the interface's nullable return to View, because this layout always binds a
     * background.
     */
    override fun bottomPanelBackground(): View =
        bottomPanelBackgroundView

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
     * Returns the view bound from tvShareText.
     */
    override fun activityText(): TextView =
        activityTextView
}
