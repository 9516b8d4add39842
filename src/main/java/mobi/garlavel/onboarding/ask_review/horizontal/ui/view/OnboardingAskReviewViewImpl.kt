/*
 * Binds the ask-review popup layout to an MVIKotlin view. Taps on the positive, negative and
 * dismiss targets are sent as UI events through dispatch. Rendered models update the dismiss
 * button's visibility and the three texts. The Exit command removes the popup fragment from the
 * activity. All six views are looked up once at construction, so root must contain every one of
 * these ids.
 */
package mobi.garlavel.onboarding.ask_review.horizontal.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible

import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer

import mobi.garlavel.R

internal class OnboardingAskReviewViewImpl(root: View, private val activity: AppCompatActivity) :
    BaseMviView<OnboardingAskReviewView.Model, OnboardingAskReviewView.UiEvent>(),
    OnboardingAskReviewView
{

    private val askReviewTextView: TextView = root.findViewById(R.id.textViewOnboardingAskReview)
    private val positiveTextView: TextView = root.findViewById(R.id.textViewPositive)
    private val negativeTextView: TextView = root.findViewById(R.id.textViewNegative)
    private val positiveButtonContainer: ViewGroup = root.findViewById(R.id.lnrButtonPositive)
    private val negativeButtonContainer: ViewGroup = root.findViewById(R.id.lnrButtonNegative)
    private val dismissButton: Button = root.findViewById(R.id.buttonDismiss)

    // Each view is updated only when its part of the model changes
    private val rendererLazy = lazy {
        diff<OnboardingAskReviewView.Model> {
            // Through the androidx isVisible setter, false sets the button to GONE rather than
            // INVISIBLE.
            diff(get = OnboardingAskReviewView.Model::isButtonDismissVisible, set = dismissButton::isVisible::set)
            diff(get = OnboardingAskReviewView.Model::askReviewText, set = askReviewTextView::setText)
            diff(get = OnboardingAskReviewView.Model::buttonPositiveText, set = positiveTextView::setText)
            diff(get = OnboardingAskReviewView.Model::buttonNegativeText, set = negativeTextView::setText)
        }
    }

    // The positive and negative listeners are attached to the container layouts, not to the text
    // views inside them.
    init {
        with(positiveButtonContainer) {
            setOnClickListener { onPositiveClicked() }
        }
        with(negativeButtonContainer) {
            setOnClickListener { onNegativeClicked() }
        }
        with(dismissButton) {
            setOnClickListener { onDismissClicked() }
        }
    }

    private fun hidePopup() {
        // The popup is found by its tag; if no fragment has that tag, nothing happens.
        activity.supportFragmentManager.findFragmentByTag("OnboardingAskReviewPopup")?.let { fragment ->
            activity.supportFragmentManager.beginTransaction()
                .apply {
                    // commitAllowingStateLoss lets the removal go ahead even after the activity
                    // has saved its state, where a plain commit would throw.
                    remove(fragment)
                }
                .commitAllowingStateLoss()
        }
    }

    private fun onPositiveClicked() {
        dispatch(OnboardingAskReviewView.UiEvent.PositiveClicked)
    }

    private fun onNegativeClicked() {
        dispatch(OnboardingAskReviewView.UiEvent.NegativeClicked)
    }

    private fun onDismissClicked() {
        dispatch(OnboardingAskReviewView.UiEvent.DismissClicked)
    }

    // The first access creates the diff renderer; later accesses reuse it, so it keeps the
    // previous model to compare against.
    override val renderer: ViewRenderer<OnboardingAskReviewView.Model>
        get() = rendererLazy.value

    override fun handleCommand(command: OnboardingAskReviewView.Command) {
        when (command) {
            // Exit is the only command handled.
            OnboardingAskReviewView.Command.Exit -> hidePopup()
        }
    }
}
