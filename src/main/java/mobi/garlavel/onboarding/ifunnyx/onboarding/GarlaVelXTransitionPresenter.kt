/*
 * Drives the transition onboarding screen. On attach it binds one exit control (skip text or cross
 * icon) and the main button, and shows the exit control only in soft mode. The main button opens
 * the download link, and exit ends the screen through OnboardingScreenInteractions. It shares two
 * Prefs keys: the app-installed flag written by the criterion and the shown flag written here,
 * which onAppearedChanged checks to skip the screen at once.
 */
package mobi.garlavel.onboarding.ifunnyx.onboarding

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import co.`milavia`.bricks.extras.os.IntentsMonitor
import co.`milavia`.bricks.note.controller.NoteController

import com.dmitriy.tarasov.android.intents.IntentUtils

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.util.rx.widget.throttleClicks

class GarlaVelXTransitionPresenter @Inject constructor(
    private val activity: Activity,
    private val prefs: Prefs,
    private val garlaVelXTransitionCriterion: GarlaVelXTransitionCriterion,
    private val versionManager: VersionManager,
    private var onboardingScreenInteractor: OnboardingScreenInteractions,
    private val innerEventsTracker: InnerEventsTracker
) : DefaultViewPresenter<GarlaVelXTransitionPresenter.GarlaVelXTransitionViewHolder>() {

    override fun GarlaVelXTransitionViewHolder.attachInternal(args: Bundle) {
        // Skip text is used only when isUpdatedVersion is false and the app was never seen
        // installed; if either is true the cross is used, e.g. an updated version with flag false
        // gets the cross. The other control is never bound.
        if (!versionManager.isUpdatedVersion && !prefs.getBoolean("mobi.garlavel.app.Prefs.GARLAVEL_APP_WAS_INSTALLED", false)) {
            bindExitButton(tvIfunnyxTransitionSkip)
        } else {
            bindExitButton(ivIfunnyxTransitionCross)
        }
        addDisposable(buttonTransition.throttleClicks()
            .subscribe(::onPopupButtonClicked))
    }

    override fun createViewHolder(view: View) = GarlaVelXTransitionViewHolder(view)

    private fun bindExitButton(exit: View) {
        // Outside soft mode the control is GONE, so the main button is the only way forward,
        // though the click subscription is still added.
        exit.visibility = if (garlaVelXTransitionCriterion.isSoftMode()) View.VISIBLE else View.GONE
        addDisposable(exit.throttleClicks().subscribe(::onCloseClicked))
    }

    private fun onPopupButtonClicked(ignored: Unit) {
        innerEventsTracker.trackIxPopupTapped()
        // Set before leaving for the link so that returning to the screen makes onAppearedChanged
        // complete it.
        prefs.putBoolean("mobi.garlavel.app.Prefs.GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN", true)

        val link = garlaVelXTransitionCriterion.link
        val intent = IntentUtils.openLink(link)
        IntentsMonitor.guardIntent(intent)
        if (IntentUtils.isIntentAvailable(activity, intent)) {
            activity.startActivity(intent)
        } else {
            NoteController.snacks()
                .showNotification(activity, R.string.error_no_intent_handler)
            // With no handler the user could not proceed, so the screen is completed right away
            // after the snackbar.
            completeOnboarding()
        }
    }

    private fun onCloseClicked(ignored: Unit) {
        innerEventsTracker.trackIxPopupClosed()
        completeOnboarding()
    }

    private fun completeOnboarding() {
        prefs.putBoolean("mobi.garlavel.app.Prefs.GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN", true)
        onboardingScreenInteractor.screenCompleted()
    }

    fun onAppearedChanged(visible: Boolean) {
        if (visible) {
            // First appearance only tracks a view; any later appearance after the flag is set (for
            // example, coming back from the link) completes the screen instead.
            if (!prefs.getBoolean("mobi.garlavel.app.Prefs.GARLAVEL_TRANSITION_ONBOARDING_WAS_SHOWN", false)) {
                innerEventsTracker.trackIxPopupViewed()
            } else {
                completeOnboarding()
            }
        }
    }

    /**
     * Binds the cross, skip text and main button by id; view and dispose are forwarded to the
     * wrapped default holder.
     */
    class GarlaVelXTransitionViewHolder(view: View) : DisposableViewHolder {

        private val defaultHolder = DefaultDisposableViewHolder(view)

        val ivIfunnyxTransitionCross: ImageView by bindView(R.id.ivIfunnyxTransitionCross)
        val tvIfunnyxTransitionSkip: TextView by bindView(R.id.tvIfunnyxTransitionSkip)
        val buttonTransition: Button by bindView(R.id.buttonTransition)

        override val view: View get() = defaultHolder.view

        override fun dispose() {
            defaultHolder.dispose()
        }
    }
}
