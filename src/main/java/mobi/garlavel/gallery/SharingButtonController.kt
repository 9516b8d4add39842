/*
 * Configures a gallery item's share button: its icon, whether its counter text is shown, and that
 * text. handleSharingButtonType chooses the mode from two flags. bindSharingText fills the text
 * with a shortened share count only when the vertical feed is on and content is present. The two
 * calls are independent, so the text is set even when the mode hides it.
 */
package mobi.garlavel.gallery

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.di.scope.GalleryScope
import mobi.garlavel.gallery.ab.AnonSmilesCriterion
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.criterions.CountingDislikesCriterion
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.social.share.SharingCountCriterion
import mobi.garlavel.util.GarlaVelUtils

@GalleryScope
class SharingButtonController @Inject constructor(
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper,
    private val sharingCountCriterion: SharingCountCriterion,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val countingDislikesCriterion: CountingDislikesCriterion,
    private val anonSmilesCriterion: AnonSmilesCriterion,
) {

    fun bindSharingText(sharingTextView: TextView, content: GarlaVel?) {
        // Without the vertical feed or without content, the label falls back to the plain share
        // string.
        if (verticalFeedCriterion.isVerticalFeedEnabled && content != null) {
            // Smiles are counted with the dislike-counting and anonymous-smile criteria. They go
            // with the raw share count to sharingCountCriterion, which returns the count to
            // display.
            val smiles = GarlaVelUtils.calculateContentSmiles(
                content,
                countingDislikesCriterion.isCountingDislikesEnabled(),
                anonSmilesCriterion.isAnonSmilesEnabled()
            )
            val cachedSharesCount = sharingCountCriterion.getShares(content.num.shares, smiles)
            val sharesCountText = GarlaVelUtils.numberShortyConvert(cachedSharesCount.toLong())
            // A shortened count of "0" shows the share label instead, so a zero count never
            // appears as a number.
            val text = if (sharesCountText == "0") sharingTextView.context.getText(R.string.feed_action_share_work) else sharesCountText
            sharingTextView.text = text
        } else {
            sharingTextView.setText(R.string.feed_action_share_work)
        }
    }

    fun handleSharingButtonType(sharingIcon: ImageView, sharingText: TextView) {
        // Either flag turns on the new mode, which means visible text and the arrow icon.
        // Otherwise the text is hidden and the older sharing icon is used.
        val isNewSharingMode = appExperimentsHelper.facebookLikeSharingButton.isFacebookLikeSharingButtonEnabled() || sharingCountCriterion.isSharingCountEnabled()
        sharingText.isVisible = isNewSharingMode
        if (isNewSharingMode) {
            val drawable = ContextCompat.getDrawable(sharingIcon.context, R.drawable.ic_arrow_white)
            sharingIcon.setImageDrawable(drawable)
        } else {
            val drawable = ContextCompat.getDrawable(sharingIcon.context, R.drawable.sharing)
            sharingIcon.setImageDrawable(drawable)
        }
    }
}
