package mobi.garlavel.gallery_new.fullscreen

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import co.`milavia`.bricks.SoftAssert

import com.google.android.material.progressindicator.LinearProgressIndicator

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.common.mobi.garlavel.gallery.ab.ChangeShareIconCriterion
import mobi.garlavel.common.mobi.garlavel.gallery.ab.VideoProgressCriterion
import mobi.garlavel.gallery.ab.AnonSmilesCriterion
import mobi.garlavel.gallery.smile.SmileResourcesProvider
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.criterions.CountingDislikesCriterion
import mobi.garlavel.gallery_new.criterions.GalleryUnsmileCriterion
import mobi.garlavel.gallery_new.criterions.ShowSmilesByDefaultCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.SaveVideoInBarrelCriterion
import mobi.garlavel.social.share.SharingCountCriterion
import mobi.garlavel.studio.v2.publish.TagsInDescriptionCriterion
import mobi.garlavel.util.GarlaVelUtils

class FullscreenContentViewHolder @Inject constructor(
    private val countingDislikesCriterion: CountingDislikesCriterion,
    private val anonSmilesCriterion: AnonSmilesCriterion,
    private val panelActions: FullscreenContentPanelActions,
    private val galleryUnsmileCriterion: GalleryUnsmileCriterion,
    private val showSmilesByDefaultCriterion: ShowSmilesByDefaultCriterion,
    private val smileResourcesProvider: SmileResourcesProvider,
    private val tagsInDescriptionCriterion: TagsInDescriptionCriterion,
    private val sharingCountCriterion: SharingCountCriterion,
    private val saveVideoInBarrelCriterion: SaveVideoInBarrelCriterion,
    private val likeBoostingCriterion: LikeBoostingCriterion,
    private val changeShareIconCriterion: ChangeShareIconCriterion,
    private val videoProgressCriterion: VideoProgressCriterion
) {

    private var bottomPanelLayout: ViewGroup? = null
    private var parentBottomContent: ViewGroup? = null
    private var likeTextView: TextView? = null
    private var commentsTextView: TextView? = null
    private var contentTagsTextView: TextView? = null
    private var dislikeImageView: ImageView? = null
    private var shareImageView: ImageView? = null
    private var moreImageView: ImageView? = null
    private var playImageView: ImageView? = null
    private var sharingCountTextView: TextView? = null
    private var saveVideoImageView: ImageView? = null
    private var notLoadedStubView: View? = null
    private var progressIndicator: LinearProgressIndicator? = null

    /**
     * Smile and unsmile share state, so they are always rebound together.
     */
    private fun bindSmileButtons(content: GarlaVel) {
        bindSmileButton(content)
        bindUnsmileButton(content)
    }

    private fun bindButtons(content: GarlaVel?) {
        if (content == null) {
            SoftAssert.fail("FullscreenContentViewHolder bindButtons content is null")
            return
        }
        bindSmileButton(content)
        bindCommentsButton(content)
        bindUnsmileButton(content)
        bindContentTags(content)
    }

    private fun bindCommentsButton(content: GarlaVel) {
        commentsTextView?.apply {
            // Comments are hidden for abused or delayed content. Missing counters show as 0.
            visibility = if (content.isAbused || GarlaVelUtils.isContentDelayed(content)) View.GONE else View.VISIBLE
            text = GarlaVelUtils.numberShortyConvert(content.num?.comments ?: 0)
        } ?: SoftAssert.fail("bindCommentsButton textViewCommentsFullscreen is null")
    }

    private fun bindContentTags(content: GarlaVel) {
        contentTagsTextView?.apply {
            var description = content.description
            // Tags replace the description when the description is null or blank, or when the
            // criterion is off (then any description is ignored).
            if (description == null || description.isBlank() || !tagsInDescriptionCriterion.isEnabled) {
                // Each tag gets a trailing space, e.g. ["cat", "dog"] gives "cat dog ". No tags
                // gives "", which the blank check below hides.
                description = joinTags(content.tags ?: arrayOf())
            }

            if (description.isBlank()) {
                isVisible = false
            } else {
                text = description
                isVisible = true
            }
        } ?: SoftAssert.fail("bindContentTags textViewFullscreenContentTags is null")
    }

    private fun bindFullscreenBottomPanelLayout(content: GarlaVel?) {
        if (content == null) {
            SoftAssert.fail("FullscreenContentViewHolder bindFullscreenBottomPanelLayout content is null")
            return
        }

        // The whole fullscreen bottom content is hidden for content from a blocked user.
        parentBottomContent?.isVisible = !content.isContentFromBlockedUser
    }

    private fun bindVideoProgress(content: GarlaVel) {
        if (!videoProgressCriterion.isEnabled()) {
            return
        }

        // Does nothing when the criterion is off, so the indicator keeps whatever visibility the
        // layout gives it. When on, the !! throws if the layout has no contentProgress view.
        val readyToShow = content.video_clip.duration >= videoProgressCriterion.minVideoDurationSeconds
        progressIndicator!!.run {
            // Max is in milliseconds, so updateProgress positions must be in milliseconds too. For
            // example, a 12 s clip gives max = 12000.
            max = TimeUnit.SECONDS.toMillis(content.video_clip.duration.toLong()).toInt()
            progress = 0
            isVisible = readyToShow
        }
    }

    /**
     * Only shows the button. When the criterion is off, the view's visibility is left as the
     * layout sets it.
     */
    private fun bindSaveVideoButton(content: GarlaVel) {
        if (saveVideoInBarrelCriterion.isSaveButtonVisible()) {
            panelActions.attachSaveController()
            saveVideoImageView?.apply {
                visibility = View.VISIBLE
                setOnClickListener { panelActions.saveVideo(content) }
            }
        }
    }

    private fun bindSharingCount(content: GarlaVel) {
        sharingCountTextView
            ?: run {
                SoftAssert.fail("sharingCount view is null")
                return
            }

        val sharingCount = sharingCountCriterion.getShares(content.num.shares, countSmiles(content))
        val sharingCountText = GarlaVelUtils.numberShortyConvert(sharingCount)

        // Compares the shortened text rather than the raw number, so the counter is hidden
        // whenever the count formats to exactly "0".
        if (sharingCountText == "0") {
            sharingCountTextView?.visibility = View.GONE
        } else {
            sharingCountTextView?.apply {
                visibility = View.VISIBLE
                text = sharingCountText
            }
        }
    }

    private fun bindShareButton() {
        shareImageView?.setImageResource(if (changeShareIconCriterion.isWhatsappShareIcon()) {
            R.drawable.ic_share_fullscreen_whatsapp
        } else {
            R.drawable.ic_share_fullscreen
        })
            ?: run {
                SoftAssert.fail("imageViewShareFullscreen view is null")
                return
            }
    }

    private fun bindSmileButton(content: GarlaVel) {
        likeTextView?.also { textView ->
            textView.isSelected = content.isSmiled

            textView.text = formatSmileCount(content)

            val textColorRes = if (content.isSmiled) {
                smileResourcesProvider.smileActiveTextColor()
            } else {
                smileResourcesProvider.smileInactiveTextColor()
            }

            val drawableRes = if (content.isSmiled) {
                smileResourcesProvider.smileActiveDrawableRes()
            } else {
                smileResourcesProvider.smileInactiveDrawableRes()
            }

            textView.setTextColor(ContextCompat.getColor(textView.context, textColorRes))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                ContextCompat.getDrawable(textView.context, drawableRes),
                null,
                null
            )
        } ?: SoftAssert.fail("bindSmileButton textViewLikeFullscreen is null")
    }

    private fun bindUnsmileButton(content: GarlaVel) {
        dislikeImageView?.also { imageView ->
            if (!galleryUnsmileCriterion.isUnsmileAvailable()) {
                imageView.visibility = View.GONE
            } else {
                val drawableRes = if (content.isUnsmiled) {
                    smileResourcesProvider.unsmileActiveDrawableRes()
                } else {
                    smileResourcesProvider.unsmileInactiveDrawableRes()
                }
                // Abused or delayed content hides the unsmile button, matching the comments
                // button.
                imageView.visibility =
                    if (content.isAbused || GarlaVelUtils.isContentDelayed(content)) View.GONE else View.VISIBLE
                imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, drawableRes))
            }
        } ?: SoftAssert.fail("bindUnsmileButton imageViewDislikeFullscreen is null")
    }

    /**
     * Also clears the save-video listener, which is set in bindSaveVideoButton rather than
     * setClickListeners.
     */
    private fun clearClickListeners() {
        likeTextView?.setOnClickListener(null)
        dislikeImageView?.setOnClickListener(null)
        commentsTextView?.setOnClickListener(null)
        shareImageView?.setOnClickListener(null)
        moreImageView?.setOnClickListener(null)
        saveVideoImageView?.setOnClickListener(null)
    }

    private fun joinTags(tags: Array<String>): String {
        return with(StringBuilder()) {
            tags.forEach { append(it).append(" ") }
            toString()
        }
    }

    private fun countSmiles(content: GarlaVel): Int = GarlaVelUtils.calculateContentSmiles(
        content,
        countingDislikesCriterion.isCountingDislikesEnabled(),
        anonSmilesCriterion.isAnonSmilesEnabled
    )

    private fun formatSmileCount(content: GarlaVel): String {
        // With like boosting on, SmilesProvider is handed the real count and its result is shown
        // instead.
        val smilesCount = if (likeBoostingCriterion.isEnabled()) {
            SmilesProvider.getAndUpdateFakeSmiles(content, countSmiles(content))
        } else {
            countSmiles(content)
        }

        // The count stays hidden until the user has reacted, unless shown by default
        return if (content.isSmiled || content.isUnsmiled || showSmilesByDefaultCriterion.getShowSmilesByDefault()) {
            GarlaVelUtils.numberShortyConvert(smilesCount)
        } else {
            UNKNOWN_SIGN_ELLIPSIS
        }
    }

    private fun hideBottomPanelLayout() {
        bottomPanelLayout!!.visibility = View.GONE
    }

    private fun setClickListeners(content: GarlaVel) {
        likeTextView?.setOnClickListener { makeSmile(content) }
        dislikeImageView?.setOnClickListener { makeUnsmile(content) }
        commentsTextView?.setOnClickListener { panelActions.openComments(content) }
        shareImageView?.setOnClickListener { panelActions.openShare(content) }
        moreImageView?.setOnClickListener { panelActions.openMore(content) }
    }

    /**
     * If content is null, nothing is looked up or bound, and the view fields keep their previous
     * values.
     */
    fun attach(view: View, galleryFragment: NewGalleryFragment, content: GarlaVel?) {
        if (content == null) {
            SoftAssert.fail("FullscreenContentViewHolder attach content is null")
            return
        }
        bottomPanelLayout = galleryFragment.view?.findViewById(R.id.bottomPanelLayout)
        parentBottomContent = view.findViewById(R.id.parentBottomFullscreenContent)
        likeTextView = view.findViewById(R.id.textViewLikeFullscreen)
        commentsTextView = view.findViewById(R.id.textViewCommentsFullscreen)
        contentTagsTextView = view.findViewById(R.id.textViewFullscreenContentTags)
        dislikeImageView = view.findViewById(R.id.imageViewDislikeFullscreen)
        shareImageView = view.findViewById(R.id.imageViewShareFullscreen)
        moreImageView = view.findViewById(R.id.imageViewMoreFullscreen)
        playImageView = view.findViewById(R.id.imageViewFullscreenPlay)
        sharingCountTextView = view.findViewById(R.id.sharingCount)
        saveVideoImageView = view.findViewById(R.id.ivSaveVideo)
        notLoadedStubView = view.findViewById(R.id.gallery_not_loaded_stub)
        progressIndicator = view.findViewById(R.id.contentProgress)

        // The gallery's own bottom panel lives in the fragment view, not the item view. The !!
        // throws if the fragment has no view or no bottomPanelLayout.
        hideBottomPanelLayout()
        bindFullscreenBottomPanelLayout(content)
        bindButtons(content)
        bindShareButton()
        bindSharingCount(content)
        bindSaveVideoButton(content)
        bindVideoProgress(content)
        setClickListeners(content)
    }

    /**
     * The save controller is detached under the same criterion check that attached it in
     * bindSaveVideoButton.
     */
    fun detach() {
        if (saveVideoInBarrelCriterion.isSaveButtonVisible()) {
            panelActions.detachSaveController()
        }
        clearClickListeners()

        // Dropping the view references keeps this holder from holding on to views after detach.
        bottomPanelLayout = null
        parentBottomContent = null
        likeTextView = null
        commentsTextView = null
        contentTagsTextView = null
        dislikeImageView = null
        shareImageView = null
        moreImageView = null
        playImageView = null
        sharingCountTextView = null
        saveVideoImageView = null
        notLoadedStubView = null
        progressIndicator = null
    }

    /**
     * Rebinds only when panelActions reports success. Both buttons are rebound because either
     * reaction changes the shared count text and icons.
     */
    fun makeSmile(content: GarlaVel) {
        if (panelActions.makeSmile(content)) {
            bindSmileButtons(content)
        }
    }

    fun makeUnsmile(content: GarlaVel) {
        if (panelActions.makeUnsmile(content)) {
            bindSmileButtons(content)
        }
    }

    /**
     * Callers decide whether the pause icon shows; playerResumed always hides it.
     */
    fun playerPaused(isNeedShowPauseImage: Boolean) {
        playImageView?.isVisible = isNeedShowPauseImage
    }

    fun playerResumed() {
        playImageView?.isVisible = false
    }

    fun updateProgress(position: Int) {
        progressIndicator?.setProgress(position)
    }

    companion object {
        /**
         * Single ellipsis character shown in place of the smile count while it is hidden.
         */
        private const val UNKNOWN_SIGN_ELLIPSIS = "\u2026"
    }
}
