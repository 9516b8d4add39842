/*
 * Drives the birth-year onboarding step. It first decides whether to show the input or finish at
 * once, then enables Done only for a valid year. On Done or close it records the step as shown and
 * completes the screen, and it moves the title when the keyboard opens or closes. State is shared
 * through the PREF_NEW_USER_AGE_CHOICE_SHOWED preference, which closeAgeChoice writes and
 * observeViewState reads on the next attach. attachInternal registers every subscription through
 * addDisposable.
 */
package mobi.garlavel.onboarding.age

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.transition.TransitionManager
import co.`milavia`.bricks.extras.utils.ViewUtils
import co.`milavia`.bricks.utils.RxResult
import co.`milavia`.bricks.utils.RxStatus
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.editorActions
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.KeyboardController
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.user.OnboardingUserDataManager
import mobi.garlavel.util.SnackHelper
import mobi.garlavel.util.observeKeyboard
import mobi.garlavel.util.rx.widget.throttleClicks
import mobi.garlavel.view.progress.DelayedProgressBar

class UserAgeChoicePresenter @Inject constructor(
    private val innerEventsTracker: InnerEventsTracker,
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val snackHelper: SnackHelper,
    private val prefs: Prefs,
    private val onboardingUserDataManager: OnboardingUserDataManager,
    private val keyboardController: KeyboardController,
    private val storeSafeModeCriterion: StoreSafeModeCriterion
) : DefaultViewPresenter<UserAgeChoicePresenter.UserAgeChoiceViewHolder>() {

    companion object {
        /**
         * Turns a bare year into a date-time string for analytics, so "1990" becomes "1990-01-01
         * 00:00:00".
         */
        const val DATA_TIME_ANALYTICS_FORMAT = "%s-01-01 00:00:00"
    }

    /**
     * The range is inclusive from 1900 up to the current year. Because it is lazy, the current
     * year is read once and stays fixed for this presenter's lifetime.
     */
    private val birthYearRange by lazy { IntRange(1900, Calendar.getInstance().get(Calendar.YEAR)) }

    private fun observeViewState(): Observable<RxResult<Boolean>> {
        // Once the flag is set, the data manager decides whether the step is needed. Starting with
        // IN_PROGRESS shows the spinner until it answers.
        return if (prefs.getBoolean("PREF_NEW_USER_AGE_CHOICE_SHOWED", false)) {
            onboardingUserDataManager.needShowAgeOnboarding()
                .startWith(RxResult(RxStatus.IN_PROGRESS))
        } else {
            //the age choice wasn't shown yet, show it right away
            Observable.just(RxResult(true))
        }
    }

    private fun isValidBirthYear(birthYear: String): Boolean {
        // Only four-character input is parsed, so a partial entry such as "199" returns false.
        // "2100" parses but fails because it lies above the current year.
        return if (birthYear.length == 4) {
            val range = birthYearRange
            val enteredValue = Integer.parseInt(birthYear)
            enteredValue in range.first..range.last
        } else {
            false
        }
    }

    private fun sendBirthDate(birthDate: String) {
        // The first argument is passed as null, so only the birth date is sent. The upload runs on
        // the io scheduler and is not awaited, so the screen closes without waiting for it.
        onboardingUserDataManager.sendUserData(null, birthDate)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    private fun closeAgeChoice() {
        // The keyboard is hidden before the screen completes, so it does not stay open over the
        // next screen.
        if (keyboardController.isKeyboardOpened()) {
            keyboardController.hideKeyboard(viewHolder.etvAge)
        }
        // Setting the flag here, on both the Done and close paths, makes later attaches defer to
        // needShowAgeOnboarding.
        prefs.putBoolean("PREF_NEW_USER_AGE_CHOICE_SHOWED", true)
        onboardingScreenInteractions.screenCompleted()
    }

    private fun updateTitleBias(bias: Float) {
        viewHolder.tvDialogTitle.apply {
            // The layout params have to be assigned back to the view for the new bias to trigger a
            // relayout.
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.verticalBias = bias
            this.layoutParams = layoutParams
        }
    }

    private fun renderState(viewHolder: UserAgeChoiceViewHolder, data: RxResult<*>) {
        when {
            // While loading, the progress bar is shown and the input widgets are hidden.
            data.status == RxStatus.IN_PROGRESS -> {
                with(viewHolder) {
                    delayedProgressBar.visibility = View.VISIBLE
                    widgetsGroup.visibility = View.GONE
                }
            }
            data.hasData() -> {
                val userHasToDataFlow = data.data as Boolean
                // Only true reveals the inputs. False leaves the view unchanged, because the
                // filter in attachInternal completes the screen instead.
                if (userHasToDataFlow) {
                    with(viewHolder) {
                        delayedProgressBar.visibility = View.GONE
                        widgetsGroup.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun applyKeyboardState(isKeyboardOpened: Boolean) {
        // Starting the delayed transition before the bias changes animates the title to its new
        // position.
        TransitionManager.beginDelayedTransition(viewHolder.clUserDataDialogRoot)
        val verticalBiasWithOpenKeyboard = 1f
        val verticalBiasWithClosedKeyboard = 0.5f

        // With the keyboard open, bias 1 pushes the title to the end of its constraints. With it
        // closed, bias 0.5 centres it.
        updateTitleBias(
            if (isKeyboardOpened) {
                verticalBiasWithOpenKeyboard
            } else {
                verticalBiasWithClosedKeyboard
            }
        )
    }

    override fun UserAgeChoiceViewHolder.attachInternal(args: Bundle) {
        // Every emission is rendered, but only a data value of false gets past the filter and
        // completes the screen without user input.
        addDisposable(
            observeViewState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { state -> renderState(this, state) }
                .filter { result -> result.hasData() && !(result.data as Boolean) } //complete onboarding if data flow not needed
                .subscribe {
                    onboardingScreenInteractions.screenCompleted()
                })

        // rxbinding3 textChanges emits the current text on subscribe, so Done starts disabled for
        // empty input. throttleLast keeps the last text in each 300 ms window. observeOn returns
        // to the main thread, because throttling moves emissions onto another scheduler.
        addDisposable(etvAge.textChanges()
            .throttleLast(300, TimeUnit.MILLISECONDS)
            .map { sequence -> isValidBirthYear(sequence.toString()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isValidYear ->
                tvDoneButton.isEnabled = isValidYear
            })

        // Gaining focus on the field opens the keyboard.
        addDisposable(etvAge
            .focusChanges()
            .filter { focused -> focused }
            .subscribe { keyboardController.showKeyboard(etvAge) })

        // The predicate is true only for the Done action on an invalid year. That action is
        // consumed and a notice is shown, while Done on a valid year is not consumed here.
        addDisposable(etvAge.editorActions { actionId -> actionId == EditorInfo.IME_ACTION_DONE && !isValidBirthYear(etvAge.text.toString()) }
            .subscribe { snackHelper.showNotification(view, R.string.user_data_dialog_invalid_birthyear_text) })

        addDisposable(keyboardController
            .observeKeyboard()
            .subscribe { isKeyboardOpened ->
                applyKeyboardState(isKeyboardOpened)
            })

        // The year is read from the field at click time, then tracked, sent and closed, in that
        // order.
        addDisposable(tvDoneButton
            .clicks()
            .map { etvAge.text.toString() }
            .doOnNext { birthYear ->
                innerEventsTracker.trackAgeAccepted(
                    String.format(
                        DATA_TIME_ANALYTICS_FORMAT,
                        birthYear
                    )
                )
            }
            .subscribe { birthYear ->
                sendBirthDate(birthYear)
                closeAgeChoice()
            })

        // Closing skips the accepted event and the upload, but closeAgeChoice still sets the shown
        // flag.
        addDisposable(ivBirthYearPickerClose.throttleClicks()
            .doOnNext { innerEventsTracker.trackAgeClosed() }
            .subscribe { closeAgeChoice() })
        // The close button's visibility follows the safe-mode criterion.
        ViewUtils.setViewVisibility(
            ivBirthYearPickerClose,
            storeSafeModeCriterion.isSafeModeEnabled
        )
    }

    override fun createViewHolder(view: View): UserAgeChoiceViewHolder {
        return UserAgeChoiceViewHolder(view)
    }

    class UserAgeChoiceViewHolder(view: View) : DisposableViewHolder {
        /**
         * The root view and disposal are delegated to this holder.
         */
        private val disposableHolder = DefaultDisposableViewHolder(view)
        val etvAge by bindView<EditText>(R.id.etvAge)
        val delayedProgressBar by bindView<DelayedProgressBar>(R.id.delayedProgressBar)
        val widgetsGroup by bindView<Group>(R.id.widgetsGroup)
        val tvDoneButton by bindView<TextView>(R.id.tvDoneButton)
        val tvDialogTitle by bindView<TextView>(R.id.tvDialogTitle)
        val ivBirthYearPickerClose by bindView<ImageView>(R.id.ivBirthYearPickerClose)
        val clUserDataDialogRoot by bindView<ViewGroup>(R.id.clUserDataDialogRoot)

        override fun dispose() {
            disposableHolder.dispose()
        }

        override val view: View
            get() = disposableHolder.view
    }

}
