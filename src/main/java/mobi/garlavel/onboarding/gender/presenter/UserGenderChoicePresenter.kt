/*
 * Runs the gender step of onboarding. It attaches the inner TypedGenderChoicePresenter to the same
 * view, decides from a preference and OnboardingUserDataManager whether the step is needed,
 * switches between the progress bar, the choice layout and the close button, and finishes the
 * screen. A chosen gender and a close click both end in completeOnboarding, which sets the
 * preference and then notifies OnboardingScreenInteractions. A loaded false result also completes
 * the screen, but without setting the preference. Subscriptions go through addDisposable, and
 * detachInternal detaches the inner presenter.
 */
package mobi.garlavel.onboarding.gender.presenter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.RxStatus

import com.jakewharton.rxbinding3.view.clicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion
import mobi.garlavel.onboarding.gender.di.GenderClosableCriterion
import mobi.garlavel.onboarding.gender.interactions.GenderChoiceInteractions
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.user.OnboardingUserDataManager
import mobi.garlavel.view.progress.DelayedProgressBar

@FragmentScope
class UserGenderChoicePresenter @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val onboardingUserDataManager: OnboardingUserDataManager,
    private val genderChoiceInteractions: GenderChoiceInteractions,
    private val prefs: Prefs,
    private val typedGenderChoicePresenter: TypedGenderChoicePresenter,
    @GenderClosableCriterion
    private val isGenderClosable: Boolean,
    private val storeSafeModeCriterion: StoreSafeModeCriterion
) :
    DefaultViewPresenter<UserGenderChoicePresenter.UserGenderChoiceViewHolder>() {
    override fun createViewHolder(view: View): UserGenderChoiceViewHolder {
        return UserGenderChoiceViewHolder(
            view
        )
    }

    override fun UserGenderChoiceViewHolder.attachInternal(args: Bundle) {
        // The inner presenter gets the same view and args, so its buttons are live under this
        // presenter's state handling.
        typedGenderChoicePresenter.attach(view, args)
        // State is computed on the io scheduler and applied on the main thread. doOnNext runs
        // before filter, so every result reaches the views, progress included. Only a loaded false
        // passes the filter, and it ends the screen without the choice ever being shown.
        observeOnboardingState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { updateViewState(this, it) }
            .filter { it.hasData() && !it.data!! }
            .subscribe { onboardingScreenInteractions.screenCompleted() }
            .let(::addDisposable)

        // Every choice is tracked first, then sent in the background, then the step is completed.
        genderChoiceInteractions.genderChoiceChanges()
            .doOnNext { innerEventsTracker.trackGenderAccepted(it) }
            .subscribe { sendGender(it); completeOnboarding() }
            .let(::addDisposable)

        // Closing is tracked and completes the step exactly like a choice, but sends no gender.
        ivClose.clicks()
            .doOnNext {
                innerEventsTracker.trackGenderClosed()
            }
            .subscribe { completeOnboarding() }
            .let(::addDisposable)
    }

    override fun UserGenderChoiceViewHolder.detachInternal() {
        typedGenderChoicePresenter.detach()
    }

    /**
     * While the preference is unset, an immediate true is returned with no query, so the choice is
     * shown at once. Once the preference is set, the manager is asked, and the stream starts with
     * IN_PROGRESS so the progress bar appears first.
     */
    private fun observeOnboardingState(): Observable<RxResult<Boolean>> {
        return if (prefs.getBoolean("PREF_NEW_USER_GENDER_CHOICE_SHOWED", false)) {
            onboardingUserDataManager.needShowGenderOnboarding().startWith(RxResult(RxStatus.IN_PROGRESS))
        } else {
            Observable.just(RxResult(true))
        }
    }

    private fun updateViewState(holder: UserGenderChoiceViewHolder, result: RxResult<Boolean>) {
        // While loading, only the progress bar is visible; the choice layout and the close button
        // are hidden.
        if (result.status == RxStatus.IN_PROGRESS) {
            ViewUtils.setVisibility(arrayOf<View>(holder.delayedProgressBar), true)
            ViewUtils.setVisibility(arrayOf<View>(holder.llGender, holder.ivClose), false)
        } else {
            // Only a loaded true changes the views. A false result or an empty result leaves them
            // as they were. The close button appears when the step is closable or safe mode is on.
            if (result.hasData() && result.data == true) {
                ViewUtils.setVisibility(arrayOf<View>(holder.delayedProgressBar), false)
                ViewUtils.setVisibility(arrayOf<View>(holder.llGender), true)
                ViewUtils.setVisibility(arrayOf<View>(holder.ivClose),
                    isGenderClosable || storeSafeModeCriterion.isSafeModeEnabled)
            }
        }
    }

    /**
     * The gender is sent with null as the second argument on the io scheduler. The returned
     * disposable is not added, so detaching does not cancel the send.
     */
    private fun sendGender(gender: String?) {
        onboardingUserDataManager.sendUserData(gender, null)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun completeOnboarding() {
        // The preference is written before notifying, so any later observeOnboardingState call
        // consults the manager instead of showing the choice immediately.
        prefs.putBoolean("PREF_NEW_USER_GENDER_CHOICE_SHOWED", true)
        onboardingScreenInteractions.screenCompleted()
    }

    class UserGenderChoiceViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val delayedProgressBar: DelayedProgressBar by bindView(R.id.delayedProgressBar)
        val llGender: LinearLayout by bindView(R.id.llGender)
        val ivClose: ImageView by bindView(R.id.ivClose)
    }
}
