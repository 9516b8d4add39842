/*
 * Drives the terms-of-service onboarding layout. On attach it looks up three text views, fills the
 * description with a prefix followed by a clickable, bold, link-coloured terms phrase, and
 * subscribes to continue taps. Tapping the phrase opens the terms through the legal-info
 * interactor. Tapping continue stores the shown flag that the onboarding criterion reads, tracks
 * the tap and tells the onboarding flow the screen is done. Detach removes the click listener and
 * nulls the view fields, so attach must run again before the views are used.
 */
package mobi.garlavel.onboarding.terms

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.comments.utils.LinkableMovementMethod
import mobi.garlavel.legal.LegalInfoInteractor
import mobi.garlavel.messenger.ui.utils.SpannableUtils
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions

class TermsOfServiceOnboardingPresenter @Inject constructor(
    private val context: Context,
    private val prefs: Prefs,
    private val legalInfoInteractor: LegalInfoInteractor,
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val innerEventsTracker: InnerEventsTracker
) : SimpleViewPresenter() {

    /**
     * Non-null only between attach and detach.
     */
    private var descriptionView: TextView? = null
    private var continueView: TextView? = null
    private var acceptView: TextView? = null

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        findViews()
        setupDescription()
        setupContinueButton()
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        removeContinueClickListener()
        clearViews()
    }

    private fun findViews() {
        requireViewHolder().view.apply {
            descriptionView = findViewById(R.id.tvTermsOfServiceDescription)
            continueView = findViewById(R.id.tvTermsOfServiceContinue)
            acceptView = findViewById(R.id.tvTermsOfServiceAccept)
        }
    }

    private fun setupDescription() {
        val termsOfService = context.getString(R.string.terms_of_service_onboarding_terms_of_service_text)
        val descriptionPrefix = context.getString(R.string.terms_of_service_onboarding_description_prefix)
        val linkColor = context.getColor(R.color.color_text_link)
        // The newline delimiter puts the terms phrase on its own line below the prefix.
        val descriptionText = buildTermsText(descriptionPrefix, termsOfService, "\n", linkColor) {
            showTermsOfService()
        }

        descriptionView?.let {
            it.text = descriptionText
            // The clickable span receives taps only through this movement method.
            it.movementMethod = LinkableMovementMethod.getInstance()
        }
    }

    private fun setupContinueButton() {
        // The subscription joins the presenter's disposables. The !! throws if the layout has no
        // continue view.
        continueView!!.clicks().subscribe {
            // Written before screenCompleted, so the criterion already reports the screen as shown
            // when the flow moves on.
            prefs.putBoolean("mobi.garlavel.app.Prefs.TERMS_OF_SERVICE_ONBOARDING_SHOWN", true)
            innerEventsTracker.trackTermsOfServiceContinueTapped()
            onboardingScreenInteractions.screenCompleted()
        }.let(::addDisposable)
    }

    private fun showTermsOfService() {
        legalInfoInteractor.showTos()
    }

    private fun removeContinueClickListener() {
        continueView?.setOnClickListener(null)
    }

    private fun clearViews() {
        descriptionView = null
        continueView = null
        acceptView = null
    }

    private fun buildTermsText(base: String, terms: String, delimiter: String, linkColor: Int, onTermsClick: () -> Unit): CharSequence {
        return SpannableStringBuilder(base).apply {
            append(delimiter)
            // Bounds are taken after the delimiter is appended. For example, a 10-character prefix
            // plus the newline gives termsStart 11, and a 16-character phrase gives termsEnd 27.
            val termsStart = length
            val termsEnd = termsStart + terms.length
            append(terms)

            // Inclusive flags extend the link styling to any text later inserted at either edge of
            // the phrase.
            SpannableUtils.setSpans(
                this,
                termsStart,
                termsEnd,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE, //flags
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onTermsClick()
                    }
                },
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(linkColor)
            )
        }
    }
}
