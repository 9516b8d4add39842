/*
 * Hosts the ask-review onboarding screen. On creation it builds a Dagger component from the
 * supplied dependencies plus Essenty instance and state keepers, then injects the controller. Once
 * the view exists, it wraps it in a view implementation and hands that to the controller together
 * with the view lifecycle.
 */
package mobi.garlavel.onboarding.ask_review.horizontal.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.onboarding.ask_review.di.DaggerOnboardingAskReviewComponent
import mobi.garlavel.onboarding.ask_review.di.OnboardingAskReviewDependencies
import mobi.garlavel.onboarding.ask_review.horizontal.ui.controller.OnboardingAskReviewController
import mobi.garlavel.onboarding.ask_review.horizontal.ui.view.OnboardingAskReviewViewImpl
import mobi.garlavel.util.platform.FragmentBuilder

/**
 * The constructor takes an argument, so the platform cannot recreate this fragment through a
 * default no-argument constructor.
 */
class OnboardingAskReviewFragment(private val dependencies: OnboardingAskReviewDependencies) :
    Fragment(R.layout.onboarding_ask_review_layout) {

    @Inject
    lateinit var controller: OnboardingAskReviewController

    /**
     * Injection runs before super.onCreate, so the controller is set before any later callback
     * uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerOnboardingAskReviewComponent.factory()
            .create(
                dependencies,
                instanceKeeper(),
                stateKeeper(),
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws if the hosting activity is not an AppCompatActivity.
        val viewImpl = OnboardingAskReviewViewImpl(
            view,
            requireActivity() as AppCompatActivity,
        )

        // Passing the view lifecycle rather than the fragment's ties the controller's binding to
        // this view instance.
        controller.onViewCreated(
            viewImpl,
            viewLifecycleOwner.lifecycle.asEssentyLifecycle()
        )
    }

    companion object {

        const val TAG = "OnboardingAskReviewPopup"

        @JvmStatic
        fun createBuilder(
            dependencies: OnboardingAskReviewDependencies
        ): FragmentBuilder<OnboardingAskReviewFragment> =
            FragmentBuilder { OnboardingAskReviewFragment(dependencies) }
    }
}
