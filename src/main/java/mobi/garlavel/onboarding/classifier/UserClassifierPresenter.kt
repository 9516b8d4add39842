/*
 * Handles the answer on the new-user classifier screen. attach maps clicks on the first text view
 * to true (new user) and on the second to false. It merges them into one stream and keeps only the
 * first click per second, so a double tap answers once. Each answer is tracked, sent to the server
 * in a request on the io scheduler, saved locally, and then reported as screen completion. The
 * click subscription is registered through addDisposable.
 */
package mobi.garlavel.onboarding.classifier

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.extensions.bindView
import mobi.garlavel.common.holder.DefaultDisposableViewHolder
import mobi.garlavel.common.holder.DisposableViewHolder
import mobi.garlavel.dialog.user.data.UserDataRepository
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest
import mobi.garlavel.terms.model.UserUISessionStorage

class UserClassifierPresenter @Inject constructor(
    private val onboardingScreenInteractions: OnboardingScreenInteractions,
    private val userUISessionStorage: UserUISessionStorage,
    private val innerEventsTracker: InnerEventsTracker,
    private val prefs: Prefs,
    private val userDataRepository: UserDataRepository
) : DefaultViewPresenter<UserClassifierPresenter.UserClassifierViewHolder>() {

    override fun createViewHolder(view: View): UserClassifierViewHolder = UserClassifierViewHolder(view)

    override fun UserClassifierViewHolder.attachInternal(args: Bundle) {
        subscribeToClicks(this)
    }

    private fun subscribeToClicks(viewHolder: UserClassifierViewHolder) {
        addDisposable(
            Observable.merge(
                viewHolder.textViewFirstTimeInApp.clicks().map { true },
                viewHolder.textViewHadAppBefore.clicks().map { false }
            )
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext { isNewUser -> innerEventsTracker.trackIsNewTapped(isNewUser) }
                .subscribe { isNewUser ->
                    sendNewUserFlag(isNewUser)
                    // The request is not awaited, so local state is saved and the screen completes
                    // whatever the request's outcome.
                    saveAndComplete(isNewUser)
                }
        )
    }

    private fun saveAndComplete(isNewUser: Boolean) {
        userUISessionStorage.put("classify.shown", true)
        // Marks the classifier as shown in both the session storage and persistent prefs, and
        // stores the answer in the repository.
        prefs.putBoolean("PREF_NEW_USER_CLASSIFIER_SHOWED", true)
        userDataRepository.isNewUser = isNewUser
        onboardingScreenInteractions.screenCompleted()
    }

    private fun sendNewUserFlag(isNewUser: Boolean) {
        // The returned Disposable is not kept, so detaching the presenter does not cancel this
        // request.
        GarlaVelRestRequest.Users
            .sendIsNewUser(isNewUser)
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    /**
     * Disposable handling is delegated to DefaultDisposableViewHolder through Kotlin class
     * delegation.
     */
    class UserClassifierViewHolder(view: View) : DisposableViewHolder by DefaultDisposableViewHolder(view) {
        val textViewFirstTimeInApp: TextView by bindView(R.id.textViewFirstTimeInApp)
        val textViewHadAppBefore: TextView by bindView(R.id.textViewHadAppBefore)
    }
}
