/*
 * Drives an onboarding screen where the user picks preferences from a fetched list and submits
 * them. On attach it binds the view, starts observing the view model's state, sets up buttons and
 * the list, then restores or fetches data. Every visible change goes through viewModel.setNewState
 * into onStateChanged. The fetched list is cached in the view model so a recreated screen
 * re-renders without refetching. Submitting, closing or a general error all end in
 * finishOnboarding.
 */
package mobi.garlavel.prefer

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.rx.exSubscribe
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.Lazy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.app.controllers.VersionManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.arch.view.commons.DefaultViewPresenter
import mobi.garlavel.common.mobi.garlavel.prefer.AppPreferencesViewHolder
import mobi.garlavel.di.scope.FragmentScope
import mobi.garlavel.helpers.ReportHelper
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.prefer.list.AppPreferencesAdapter
import mobi.garlavel.prefer.list.AppPreferencesData
import mobi.garlavel.prefer.model.AppPreference
import mobi.garlavel.prefer.model.AppPreferencesHolder
import mobi.garlavel.prefer.repository.AppPreferencesRepository
import mobi.garlavel.rest.RequestErrorConsumer
import mobi.garlavel.util.rx.widget.throttleClicks

@FragmentScope
class AppPreferencesPresenter @Inject constructor(
    private val fragment: Fragment,
    private val appPreferencesViewModelLazy: Lazy<AppPreferencesViewModel>,
    private val onboardingScreenInteractor: OnboardingScreenInteractions,
    private val reportHelper: ReportHelper,
    private val prefs: Prefs,
    private val requestErrorConsumer: RequestErrorConsumer,
    private val appPreferencesRepository: AppPreferencesRepository,
    private val innerEventsTracker: InnerEventsTracker,
    private val versionManager: VersionManager
) : DefaultViewPresenter<AppPreferencesViewHolder>() {

    /**
     * Read from versionManager on each attach; it picks the Done or Next label and whether the
     * close cross is shown.
     */
    private var isUpdatedVersion = false

    // The submit button is enabled once at least three preferences are checked
    private val adapter = AppPreferencesAdapter {
        viewHolder.btAppPreferencesButton.isEnabled = (it >= 3)
    }

    /**
     * Fire-and-forget: errors are dropped by ignoreError, and the sent state is set right after
     * subscribing, so onboarding ends without waiting for the upload to finish.
     */
    private fun sendPreferences(preferences: List<AppPreference>) {
        trackPreferences(preferences)
        appPreferencesRepository.applyAppPreferences(AppPreferencesHolder(preferences))
            .subscribeOn(Schedulers.io())
            .exSubscribe(onError = ::ignoreError)
        viewModel.setNewState(NewAppPreferencesSent)
    }

    private fun setupButtons() {
        viewHolder.btAppPreferencesButton.text =
            if (isUpdatedVersion) fragmentContext.getText(R.string.general_done)
            else fragmentContext.getText(R.string.general_next)

        if (isUpdatedVersion) {
            viewHolder.ivAppPreferenceCross
                .apply { visibility = View.VISIBLE }
                .throttleClicks()
                .subscribe(this::onCloseClicked)
                .let(::addDisposable)
        } else {
            viewHolder.ivAppPreferenceCross.visibility = View.GONE
        }

        // Capitalizes whichever label was set above, e.g. "next" becomes "Next".
        viewHolder.btAppPreferencesButton
            .apply { text = text.toString().capitalize() }
            .throttleClicks()
            .subscribe(this::onSubmitClicked)
            .let(::addDisposable)
    }

    private fun onSubmitClicked(unit: Unit) {
        // Only checked items are sent; their order follows the adapter's list.
        sendPreferences(adapter.preferences
            .filter { it.checked }
            .map { it.preference })
    }

    private fun highlightSubtitle() {
        val text = viewHolder.tvAppPreferenceSubtitle.text
        // Highlight the subtitle up to and including the first '3'
        val digitIndex = text.indexOfFirst { it == '3' }
        // With no '3' in the text, digitIndex is -1 and both spans cover 0..0, so nothing is
        // styled. With "Pick 3 topics", '3' is at index 5 and the spans cover 0..6, which is "Pick
        // 3".
        viewHolder.tvAppPreferenceSubtitle.apply {
            this.text = SpannableString.valueOf(text)
                .apply {
                    setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                fragmentContext, R.color.color_button_primary_background
                            )
                        ),
                        0,
                        digitIndex + 1,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD), 0,
                        digitIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        }
    }

    /**
     * The error consumer is set before any fetch so failures become GeneralErrorReceived.
     * Re-emitting cached data also gives the LiveData a value, so isFirstLaunch is then false and
     * no refetch happens, for example after the saved list survives process recreation.
     */
    private fun restoreState() {
        requestErrorConsumer.setGeneralErrorConsumer(this::onGeneralError)
        viewModel.appPreferencesData?.let {
            viewModel.setNewState(PreferencesDataLoaded(it))
        }
        if (viewModel.isFirstLaunch()) {
            fetchPreferences()
        }
    }

    private fun fetchPreferences() {
        viewModel.setNewState(AppPreferencesLoading)
        // A fetch slower than 5 seconds fails with a timeout, which goes to requestErrorConsumer
        // like any other error. The retry button reruns this method.
        appPreferencesRepository.fetchAppPreferences()
            .timeout(FETCH_PREFERENCES_TIMEOUT_SEC, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPreferencesFetched, requestErrorConsumer)
            .let(::addDisposable)
    }

    private fun onPreferencesFetched(holder: AppPreferencesHolder) {
        val data = holder.preferences.map { AppPreferencesData(it) }
        // The state is published first, then the list is stored in saved state so restoreState can
        // skip fetching next time.
        viewModel.setNewState(PreferencesDataLoaded(data))
        viewModel.appPreferencesData = data
    }

    /**
     * A general error finishes onboarding just as a submit does, so a failed fetch that is routed
     * to onGeneralError skips this screen.
     */
    private fun onStateChanged(state: AppPreferencesState) {
        when (state) {
            is AppPreferencesLoading -> reportHelper.showLoading()
            is PreferencesDataLoaded -> {
                adapter.preferences = state.preferences
                reportHelper.hideLoading()
            }
            is NewAppPreferencesSent -> finishOnboarding()
            is GeneralErrorReceived -> finishOnboarding()
        }
    }

    private fun finishOnboarding() {
        // Marks the screen as shown, then hands control back to the onboarding flow.
        prefs.putBoolean("mobi.garlavel.app.Prefs.USER_INTERESTS_WAS_SHOWN", true)
        onboardingScreenInteractor.screenCompleted()
    }

    private fun trackPreferences(preferences: List<AppPreference>) {
        innerEventsTracker.trackPreferenceUpdated(
            "onboarding",
            "category",
            formatPreferences(preferences),
            null
        )
    }

    /**
     * For names "Arts Design" and " Music ", each is lowercased, trimmed and has spaces turned
     * into underscores, giving "arts_design, music".
     */
    private fun formatPreferences(preferences: List<AppPreference>): String =
        preferences.joinToString(", ") { it.name.toLowerCase().trim().replace(" ", "_") }

    private fun setupRecyclerView() {
        val context = viewHolder.rvAppPreferencesList.context
        // Flexbox wraps items into rows and centers each row.
        viewHolder.rvAppPreferencesList.layoutManager = FlexboxLayoutManager(context).also {
            it.justifyContent = JustifyContent.CENTER
        }
        viewHolder.rvAppPreferencesList.adapter = adapter
    }

    private fun bindView(view: View) {
        reportHelper.bind(view)
        // Retry from the report view starts a new fetch.
        reportHelper.retryListener = object : ReportHelper.RetryListener {
            override fun onRetryClicked() { retryFetch() }
        }
    }

    /**
     * observeState runs before restoreState so states set there reach onStateChanged.
     * isUpdatedVersion is read before setupButtons, which depends on it.
     */
    override fun AppPreferencesViewHolder.attachInternal(args: Bundle) {
        isUpdatedVersion = versionManager.isUpdatedVersion
        innerEventsTracker.trackPreferencesViewed()
        bindView(view)
        observeState()
        highlightSubtitle()
        setupButtons()
        setupRecyclerView()
        restoreState()
    }

    override fun createViewHolder(view: View) = AppPreferencesViewHolder(view)

    override fun AppPreferencesViewHolder.detachInternal() {
        reportHelper.unbind()
    }

    private fun retryFetch() = fetchPreferences()
    private fun ignoreError(error: Throwable) {}

    private fun onCloseClicked(unit: Unit) {
        finishOnboarding()
    }

    /**
     * Resolved through Lazy on each access; Dagger's Lazy returns the same instance after the
     * first get. requireContext throws if the fragment is not attached.
     */
    private val viewModel: AppPreferencesViewModel
        get() = appPreferencesViewModelLazy.get()
    private val fragmentContext: Context
        get() = fragment.requireContext()

    private fun onGeneralError(error: Throwable) {
        viewModel.setNewState(GeneralErrorReceived)
    }

    private fun observeState() {
        viewModel.appPreferencesState.observe(fragment, this::onStateChanged)
    }

    companion object {
        const val FETCH_PREFERENCES_TIMEOUT_SEC = 5L
    }
}
