/*
 * Drives the GDPR consent dialog's buttons by switching between a main layer and a customise layer
 * and turning clicks into consent changes. A layer number from the view model picks which button
 * group is visible. Customise moves to the customise layer. Back-and-dismiss rebuilds the
 * notifications from a freshly loaded GVL and returns to the main layer. Agree, not-agree and
 * accept-current-choice all store the view model's notifications, then close the dialog.
 */
package mobi.garlavel.privacy.gdpr.presenters

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.utils.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.privacy.PrivacyType
import mobi.garlavel.privacy.common.PrivacyAnalyticsTracker
import mobi.garlavel.privacy.common.PrivacyDialogController
import mobi.garlavel.privacy.common.PrivacyScreenCriterion
import mobi.garlavel.privacy.gdpr.IabConsentStringRepository
import mobi.garlavel.privacy.gdpr.IabGdprViewModel
import mobi.garlavel.privacy.gdpr.data.GvlModel
import mobi.garlavel.privacy.gdpr.data.GvlNotificationData
import mobi.garlavel.privacy.gdpr.data.setAllAccepted

@FragmentScope
class IabGdprButtonsPresenter @Inject constructor(
    private val viewModel: IabGdprViewModel,
    private val dialogFragment: Fragment,
    private val screenCriterion: PrivacyScreenCriterion,
    private val analyticsTracker: PrivacyAnalyticsTracker,
    private val dialogController: PrivacyDialogController
) : DefaultViewPresenter<IabGdprButtonsPresenter.IabGdprButtonsViewHolder>() {

    override fun IabGdprButtonsViewHolder.attachInternal(args: Bundle) {
        // The bundle must hold a PrivacyType under TYPE_KEY; a missing value makes this cast
        // throw.
        val type = args.getSerializable(TYPE_KEY) as PrivacyType

        // Each emitted layer number re-applies visibility to both button groups.
        addDisposable(viewModel.dialogTypeObservable
            .doOnNext { updateButtonVisibility(this, it) }
            .subscribe())

        addDisposable(bCustomiseButton.clicks()
            .doOnNext { onCustomiseClicked() }
            .subscribe { openCustomiseLayer() })

        // switchMap drops a still-pending GVL load when the button is clicked again, so only the
        // latest load resets the preferences.
        addDisposable(dBackAndDismiss.clicks()
            .switchMap { loadGvl() }
            .subscribe { onPreferencesReset(it) })

        // Each button's doOnNext runs before the shared accept step: agree and not-agree first set
        // every notification, while custom accept stores the choices exactly as the user left
        // them.
        addDisposable(Observable.merge(
            bPrivacyNotAgree.clicks().doOnNext { onNotAgreeClicked() },
            bPrivacyAgree.clicks().doOnNext { onAgreeClicked() },
            bConsentWithCurrentChoice.clicks().doOnNext { onCustomAcceptClicked() }
        ).subscribe { onAcceptAction(type) })
    }

    override fun createViewHolder(view: View) = IabGdprButtonsViewHolder(view)

    /**
     * Consent is stored before the controller is notified and the dialog is dismissed. The dialog
     * controller is skipped when the screen is shown from settings.
     */
    private fun onAcceptAction(type: PrivacyType) {
        storeAcceptedConsent()
        if (!screenCriterion.isSettings) {
            dialogController.onAccept(type)
        }
        viewModel.moveTo(MAIN_LAYER)
        (dialogFragment as DialogFragment).dismissAllowingStateLoss()
    }

    private fun storeAcceptedConsent() {
        // Needs viewModel.notifications to be set already, or the !! throws.
        IabConsentStringRepository.storeAccepted(viewModel.notifications!!)
    }

    private fun onCustomiseClicked() {
        analyticsTracker.trackGDPRCustomizeTapped()
    }

    private fun openCustomiseLayer() {
        viewModel.moveTo(CUSTOM_LAYER)
    }

    private fun onAgreeClicked() {
        analyticsTracker.trackGDPRAccepted()
        // Marks all notifications accepted so that the following storeAcceptedConsent saves a full
        // acceptance; not-agree does the same with false.
        viewModel.notifications!!.setAllAccepted(true)
    }

    private fun onNotAgreeClicked() {
        analyticsTracker.trackGDPRNotAccepted()
        viewModel.notifications!!.setAllAccepted(false)
    }

    private fun onCustomAcceptClicked() {
        analyticsTracker.trackGDPRCustomAccepted()
    }

    /**
     * Returns the view model's gvl stream, which switchMap subscribes to on each dismiss click.
     */
    private fun loadGvl() = viewModel.gvl

    private fun onPreferencesReset(model: GvlModel) {
        analyticsTracker.trackGDPRPreferenceReset()
        // Replaces every user edit with notifications rebuilt from the model.
        viewModel.notifications = GvlNotificationData.of(model)
        viewModel.moveTo(MAIN_LAYER)
    }

    companion object {
        // Dialog layers: the main privacy buttons and the customisation buttons
        private const val MAIN_LAYER = 0
        private const val CUSTOM_LAYER = 1

        /**
         * A null type hides both groups. For example, type 1 shows only the customise buttons, and
         * type 0 shows only the main buttons.
         */
        private fun updateButtonVisibility(holder: IabGdprButtonsViewHolder, type: Int?) {
            ViewUtils.setVisibility(
                holder.gCustomizeButtons,
                visible = type != null && type == CUSTOM_LAYER
            )

            ViewUtils.setVisibility(
                holder.gPrivacyButtons,
                visible = type != null && type == MAIN_LAYER
            )
        }

        /**
         * Argument key that callers use to pass the PrivacyType into attachInternal.
         */
        const val TYPE_KEY = "mobi.garlavel.privacy.gdpr.presenters.TYPE_KEY"
    }

    /**
     * Binds the two button groups and five buttons by id, and takes its disposable handling from
     * DefaultDisposableViewHolder.
     */
    class IabGdprButtonsViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val gCustomizeButtons: Group by bindView(R.id.gCustomizeButtons)
        val gPrivacyButtons: Group by bindView(R.id.gPrivacyButtons)

        val bCustomiseButton: Button by bindView(R.id.bCustomiseButton)
        val bPrivacyNotAgree: Button by bindView(R.id.bPrivacyNotAgree)
        val bPrivacyAgree: Button by bindView(R.id.bPrivacyAgree)
        val bConsentWithCurrentChoice: Button by bindView(R.id.bConsentWithCurrentChoice)

        val dBackAndDismiss: Button by bindView(R.id.dBackAndDismiss)
    }
}
