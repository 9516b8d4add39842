/*
 * Drives the age picker. On attach it fills a two-column grid with age ranges, and a chosen range
 * becomes an approximate birth date that is tracked, sent in the background and followed by
 * completing onboarding. The close button skips the choice and also completes onboarding, and it
 * is shown only for an updated version or when safe mode is on. Completion stores a preference
 * flag and then notifies the onboarding screen flow. Detach clears the click callback and the
 * adapter.
 */
package mobi.garlavel.onboarding.ageV2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.`milavia`.bricks.extras.utils.ViewUtils

import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import javax.inject.Inject

import kotlin.Lazy

import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.onboarding.gender.criterion.StoreSafeModeCriterion
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.user.OnboardingUserDataManager
import mobi.garlavel.util.rx.widget.throttleClicks

class UserAgeChoice2Presenter @Inject constructor(
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val onboardingUserDataManager: OnboardingUserDataManager,
    private val innerEventsTracker: InnerEventsTracker,
    private val versionManager: VersionManager,
    private val prefs: Prefs,
    private val storeSafeModeCriterion: StoreSafeModeCriterion
) : DefaultViewPresenter<UserAgeChoice2Presenter.UserAgeChoice2ViewHolder>() {

    /**
     * One adapter lives as long as the presenter and is set on the list again at each attach.
     */
    private val adapter = UserAgeChoice2Adapter()

    /**
     * The flag is written before the screen flow is notified.
     */
    private fun completeOnboarding() {
        markOnboardingCompleted()
        onboardingScreenInteractions.screenCompleted()
    }

    /**
     * The name argument is passed as null, and the request runs on the io scheduler without
     * anything waiting for it.
     */
    private fun sendBirthDate(birthDate: String) {
        onboardingUserDataManager.sendUserData(null, birthDate)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    override fun UserAgeChoice2ViewHolder.attachInternal(args: Bundle) {

        adapter.onAgeRangeSelected = { age: Int ->
            // Birth date is approximated as January 1st of the year the range's lower age was reached
            val currentTime = Calendar.getInstance()
            val approximateBirthDate = "%s-01-01 00:00:00"
                .format((currentTime.get(Calendar.YEAR) - age))
            innerEventsTracker.trackAgeAccepted(approximateBirthDate)
            sendBirthDate(approximateBirthDate)
            completeOnboarding()
        }
        rvAgeRanges.adapter = adapter
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A last item that starts a new row takes the whole row
            override fun getSpanSize(position: Int): Int {
                // With seven ranges the last one is position 6, which is even, so it spans both
                // columns; an even count of ranges would leave it at span 1.
                return if (adapter.isLastPosition(position) && position % 2 == 0) {
                    2
                } else {
                    1
                }
            }
        }
        rvAgeRanges.layoutManager = layoutManager

        // Closing is tracked and then completes onboarding without sending any birth date.
        addDisposable(
            ivAgePickerClose.throttleClicks()
                .doOnNext { innerEventsTracker.trackAgeClosed() }
                .subscribe(
                    { completeOnboarding() }
                )
        )
        // Close is visible only when either condition holds; otherwise the user has to pick a
        // range to continue.
        ViewUtils.setViewVisibility(
            ivAgePickerClose,
            versionManager.isUpdatedVersion || storeSafeModeCriterion.isSafeModeEnabled
        )
    }

    override fun createViewHolder(view: View) = UserAgeChoice2ViewHolder(view)

    override fun UserAgeChoice2ViewHolder.detachInternal() {
        // Clearing the callback stops button clicks from reaching this presenter after detach.
        adapter.onAgeRangeSelected = null
        rvAgeRanges.adapter = null
    }

    private fun markOnboardingCompleted() {
        // The key is a fixed string, and this is the only place the flag is set, always to true.
        prefs.putBoolean("mobi.garlavel.app.Prefs.ONBOARDING_AGE_CHOICE_2_IS_COMPLETED", true)
    }

    class UserAgeChoice2ViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {

        private val rvAgeRangesLazy: Lazy<RecyclerView> = bindView(R.id.rvAgeRanges)
        val rvAgeRanges: RecyclerView by rvAgeRangesLazy

        private val ivAgePickerCloseLazy: Lazy<ImageView> = bindView(R.id.ivAgePickerClose)
        val ivAgePickerClose: ImageView by ivAgePickerCloseLazy

        /**
         * The grid layout manager takes its context from the bound root view.
         */
        val context: Context
            get() = view.context
    }
}
