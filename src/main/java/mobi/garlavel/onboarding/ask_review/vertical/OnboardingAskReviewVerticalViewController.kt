/*
 * Drives the ask-review card when it appears as an item in the vertical gallery feed, building on
 * the gallery item controller base class. attach binds the card's views, wires its three click
 * targets, then restyles them and fills them from the experiment manager. detach undoes this in
 * reverse order. attach, detach and getLayoutId each first check that the vertical feed is enabled
 * and throw if it is not. Every tap follows the same order: an analytics event, then the
 * experiment manager's answer call, then the fragment callback.
 */
package mobi.garlavel.onboarding.ask_review.vertical

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.`milavia`.bricks.extras.utils.DisplayUtils
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion
import mobi.garlavel.gallery_new.NewGalleryFragment
import mobi.garlavel.gallery_new.NewGalleryViewItemEventListener
import mobi.garlavel.gallery_new.items.controllers.NewGalleryItemViewController
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewAnalytics
import mobi.garlavel.onboarding.ask_review.OnboardingAskReviewExperimentManager

class OnboardingAskReviewVerticalViewController @Inject constructor(
    activity: FragmentActivity,
    galleryViewItemEventListener: NewGalleryViewItemEventListener,
    galleryFragment: NewGalleryFragment,
    private val verticalFeedCriterion: VerticalFeedCriterion,
    private val analytics: OnboardingAskReviewAnalytics,
    private val onboardingAskReviewExperimentManager: OnboardingAskReviewExperimentManager
) : NewGalleryItemViewController(galleryViewItemEventListener, galleryFragment, activity) {

    /**
     * View references are nullable because they exist only between attach and detach, and
     * clearViews nulls them so the controller does not hold on to a detached layout.
     */
    private var titleView: TextView? = null
    private var positiveTextView: TextView? = null
    private var negativeTextView: TextView? = null
    private var dismissButton: Button? = null
    private var imageView: ImageView? = null
    private var rootView: ViewGroup? = null
    private var positiveButtonLayout: ViewGroup? = null
    private var negativeButtonLayout: ViewGroup? = null

    override fun attach(view: View) {
        super.attach(view)
        // Fails fast with a RuntimeException when the vertical feed is off, before any view is
        // bound.
        checkVerticalFeedEnabled()
        bindViews(view)
        // Listeners are set only after bindViews. If an id is missing from the layout, its field
        // stays null and the safe calls skip it.
        setClickListeners()
        updateViews()
    }

    override fun detach() {
        checkVerticalFeedEnabled()
        // Listeners are cleared while the references are still set. Swapping these two calls would
        // leave the listeners on the old views.
        clearClickListeners()
        clearViews()
        super.detach()
    }

    private fun checkVerticalFeedEnabled() {
        if (!verticalFeedCriterion.isVerticalFeedEnabled) {
            throw RuntimeException("Horizontal feed have to use OnboardingAskReviewFragment")
        }
    }

    override fun getLayoutId(): Int {
        checkVerticalFeedEnabled()
        return R.layout.onboarding_ask_review_layout
    }

    private fun clearClickListeners() {
        positiveButtonLayout?.setOnClickListener(null)
        negativeButtonLayout?.setOnClickListener(null)
        dismissButton?.setOnClickListener(null)
    }

    private fun clearViews() {
        titleView = null
        positiveTextView = null
        negativeTextView = null
        dismissButton = null
        imageView = null
        rootView = null
        positiveButtonLayout = null
        negativeButtonLayout = null
    }

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.textViewOnboardingAskReview)
        positiveTextView = view.findViewById(R.id.textViewPositive)
        negativeTextView = view.findViewById(R.id.textViewNegative)
        dismissButton = view.findViewById(R.id.buttonDismiss)
        imageView = view.findViewById(R.id.imageViewOnboardingAskReview)
        rootView = view.findViewById(R.id.onboardingAskReviewRoot)
        positiveButtonLayout = view.findViewById(R.id.lnrButtonPositive)
        negativeButtonLayout = view.findViewById(R.id.lnrButtonNegative)
    }

    private fun setClickListeners() {
        positiveButtonLayout?.setOnClickListener { onPositiveClicked() }
        negativeButtonLayout?.setOnClickListener { onNegativeClicked() }
        dismissButton?.setOnClickListener { onDismissClicked() }
    }

    private fun updateViews() {
        // The background, wrap-content height and margins are set in code on the shared layout.
        // The height change applies only if the root already has layout params.
        rootView?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_background_additional))
        rootView?.layoutParams?.apply { this.height = ViewGroup.LayoutParams.WRAP_CONTENT }
        (imageView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Only the top margin changes; the other three keep their current values, and the dp
            // constant is converted to pixels.
            setMargins(
                leftMargin,
                DisplayUtils.dpToPx(context, IMAGE_MARGIN_TOP_DP),
                rightMargin,
                bottomMargin
            )
        }
        (titleView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(
                leftMargin,
                topMargin,
                rightMargin,
                DisplayUtils.dpToPx(context, TITLE_MARGIN_BOTTOM_DP)
            )
        }

        // In blocking mode the dismiss button is hidden, so the card offers only the positive and
        // negative answers.
        dismissButton?.visibility = if (onboardingAskReviewExperimentManager.isBlocking) View.GONE else View.VISIBLE
        titleView?.text = onboardingAskReviewExperimentManager.text
        positiveTextView?.text = onboardingAskReviewExperimentManager.positiveButtonText
        negativeTextView?.text = onboardingAskReviewExperimentManager.negativeButtonText
    }

    /**
     * Tracks a view each time the item becomes visible; changes to hidden are ignored.
     */
    override fun onAppearedChanged(visible: Boolean) {
        if (visible) {
            analytics.trackAskReviewViewed()
        }
    }

    /**
     * The three click handlers differ only in which analytics event they send.
     */
    private fun onPositiveClicked() {
        analytics.trackAskReviewYesTapped()
        onboardingAskReviewExperimentManager.onboardingAskReviewGetAnswer()
        fragment.onOnboardingAskReviewItemClicked()
    }

    private fun onNegativeClicked() {
        analytics.trackAskReviewNoTapped()
        onboardingAskReviewExperimentManager.onboardingAskReviewGetAnswer()
        fragment.onOnboardingAskReviewItemClicked()
    }

    private fun onDismissClicked() {
        analytics.trackAskReviewDismissTapped()
        onboardingAskReviewExperimentManager.onboardingAskReviewGetAnswer()
        fragment.onOnboardingAskReviewItemClicked()
    }

    /**
     * Margins in dp, converted to pixels in updateViews.
     */
    private companion object {
        const val IMAGE_MARGIN_TOP_DP = 24
        const val TITLE_MARGIN_BOTTOM_DP = 24
    }
}
