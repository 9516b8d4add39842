/*
 * Hosts the past-winners screen: it injects its router, delegate and banner provider from the
 * challenge UI component, hands the created view to the delegate, and relays view and fragment
 * teardown to it. The delegate's saved data makes a round trip through the instance state bundle
 * as a parcelable list, written in onSaveInstanceState and handed back in onViewStateRestored. The
 * toolbar's back button exits through the challenge router, and banner visibility callbacks are
 * attached to the Essenty lifecycle.
 */
package mobi.garlavel.challenges.impl.pastWinners.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import co.`milavia`.bricks.extras.fragment.NavigatableFragment
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import javax.inject.Inject
import mobi.garlavel.challenges.api.di.BannerVisibilityProvider
import mobi.garlavel.challenges.impl.R
import mobi.garlavel.challenges.impl.di.UiChallengeComponent
import mobi.garlavel.challenges.impl.di.UiChallengeComponentHolder
import mobi.garlavel.challenges.impl.navigation.ChallengeRouter
import mobi.garlavel.challenges.impl.pastWinners.delegate.PastWinnersDelegate
import mobi.garlavel.common.extensions.attachBannerCallbacks
import mobi.garlavel.common.fragment.FragmentFullscreenDelegate

internal class PastWinnersFragment :
    Fragment(R.layout.fragment_past_winners),
    NavigatableFragment {

    @Inject
    lateinit var challengesRouter: ChallengeRouter

    @Inject
    lateinit var pastWinnersDelegate: PastWinnersDelegate

    @Inject
    lateinit var bannerVisibilityProvider: BannerVisibilityProvider

    private var challengeComponent: UiChallengeComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are ready before restoration. If the
        // holder returns null, nothing is injected and any later use of the lateinit fields
        // throws.
        challengeComponent = UiChallengeComponentHolder.get(this)?.apply {
            inject(this@PastWinnersFragment)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        pastWinnersDelegate.onDestroy()
        challengeComponent = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        pastWinnersDelegate.onViewDestroyed()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type.
        outState.putParcelableArrayList(SAVED_DATA_KEY, ArrayList(pastWinnersDelegate.savedData))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(lifecycle.asEssentyLifecycle()) {
            // The banner provider's setVisible is driven by callbacks tied to this fragment's
            // lifecycle.
            attachBannerCallbacks(bannerVisibilityProvider::setVisible)
            view.findViewById<Toolbar>(R.id.toolbar).apply {
                setNavigationOnClickListener(::onBackClicked)
                // The toolbar itself is the last argument, alongside the fragment, the Essenty
                // lifecycle and the root view.
                FragmentFullscreenDelegate().attachFullscreenCallbacks(
                    this@PastWinnersFragment,
                    this@with,
                    view,
                    this
                )
            }
        }
        // The delegate gets the view only after the toolbar and banner callbacks are in place.
        pastWinnersDelegate.onViewCreated(view, this)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState == null) {
            return
        }
        val data = savedInstanceState.getParcelableArrayList<Parcelable>(SAVED_DATA_KEY)
        // A missing or empty list leaves the delegate's current savedData unchanged rather than
        // overwriting it.
        if (data != null && data.isNotEmpty()) {
            pastWinnersDelegate.savedData = data
        }
    }

    private fun onBackClicked(view: View) {
        challengesRouter.exit()
    }

    companion object {
        fun newInstance(): PastWinnersFragment {
            return PastWinnersFragment()
        }
    }

}

/**
 * Shared by save and restore, so both must use this same key.
 */
private const val SAVED_DATA_KEY = "SAVED_DATA_KEY"
