/*
 * Overlays an onboarding layout on a screen's root view while StudioOnboardingCriterion reports it
 * is needed, and removes it once dismissed. createViewHolder inserts the overlay before the holder
 * is built, so the lookups in attachInternal can find its views. The got-it click and detach both
 * end in hideOnboarding, and the stored onboardingView is the only record that an overlay is
 * present.
 */
package mobi.garlavel.studio.v2.onboarding.presenter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.`milavia`.bricks.Assert
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.NewBaseControllerViewHolder
import mobi.garlavel.arch.view.commons.SimpleViewPresenter
import mobi.garlavel.studio.v2.onboarding.criterion.StudioOnboardingCriterion

class StudioOnboardingPresenter @Inject constructor(
    private val context: Context,
    private val studioOnboardingCriterion: StudioOnboardingCriterion,
    private val prefs: Prefs
) : SimpleViewPresenter() {

    /**
     * Set only by addOnboardingView and cleared by hideOnboarding; null means there is nothing to
     * remove.
     */
    private var onboardingView: View? = null

    override fun NewBaseControllerViewHolder.attachInternal(args: Bundle) {
        if (studioOnboardingCriterion.isNeedOnboarding.not()) {
            return
        }

        view.findViewById<TextView>(R.id.tvDescriptionTwo).apply {
            setText(R.string.studio_onboarding_edit_video_content_title)
        }

        view.findViewById<View>(R.id.tvGotIt).also { gotIt ->
            addDisposable(gotIt.clicks().subscribe(::onGotItClicked))
        }
    }

    override fun NewBaseControllerViewHolder.detachInternal() {
        hideOnboarding()
    }

    override fun createViewHolder(view: View): NewBaseControllerViewHolder {
        if (studioOnboardingCriterion.isNeedOnboarding.not()) {
            return super.createViewHolder(view)
        }

        // A root that is not a ViewGroup cannot hold the overlay, so the assertion fails and a
        // plain holder is returned with onboardingView left null.
        val rootView = view as? ViewGroup ?: run {
            Assert.fail("Can't add onboarding to this view type: ${view::class.java.canonicalName}")
            return super.createViewHolder(view)
        }

        addOnboardingView(rootView)
        return super.createViewHolder(rootView)
    }

    private fun addOnboardingView(rootView: ViewGroup) {
        val onboardingView = LayoutInflater.from(context).inflate(R.layout.studio_onboarding, rootView, false)

        rootView.addView(onboardingView)
        this.onboardingView = onboardingView
    }

    private fun onGotItClicked(unit: Unit) {
        // Stores false under this prefs key, then removes the overlay at once rather than waiting
        // for detach.
        prefs.putBoolean("mobi.garlavel.app.Prefs.STUDIO_ONBOARDING_NEED_TO_SHOW", false)
        hideOnboarding()
    }

    private fun hideOnboarding() {
        // The null check makes a second call, such as a detach after a click, do nothing; the cast
        // matches the ViewGroup that createViewHolder passed to super.
        val onboardingView = onboardingView ?: return
        val rootView = requireViewHolder().view as ViewGroup
        rootView.removeView(onboardingView)
        this.onboardingView = null
    }
}
