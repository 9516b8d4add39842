/*
 * Hosts the onboarding language screen. It builds a Dagger component from the given dependencies
 * plus this fragment's Essenty instance and state keepers, then injects the controller and
 * screen-interaction handler. Once the view exists, it wraps the view in a view implementation and
 * hands it to the controller.
 */
package mobi.garlavel.onboarding.tongue.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import com.arkivanov.essenty.lifecycle.asEssentyLifecycle
import com.arkivanov.essenty.statekeeper.stateKeeper
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.onboarding.main.OnboardingScreenInteractions
import mobi.garlavel.onboarding.tongue.di.DaggerOnboardingTongueComponent
import mobi.garlavel.onboarding.tongue.di.OnboardingTongueDependencies
import mobi.garlavel.onboarding.tongue.ui.controller.OnboardingTongueController
import mobi.garlavel.onboarding.tongue.ui.view.OnboardingTongueViewImpl
import mobi.garlavel.util.platform.FragmentBuilder

/**
 * The default FragmentFactory cannot recreate a fragment that takes a constructor argument, so
 * createBuilder's lambda supplies the dependencies.
 */
class OnboardingTongueFragment(
    private val dependencies: OnboardingTongueDependencies
) : Fragment(R.layout.onboarding_tongue_layout) {

    @Inject
    lateinit var controller: OnboardingTongueController

    @Inject
    lateinit var onboardingScreenInteractions: OnboardingScreenInteractions

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so both lateinit fields are set before the rest of
        // creation runs.
        DaggerOnboardingTongueComponent.factory()
            .create(
                dependencies,
                instanceKeeper(),
                stateKeeper()
            )
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity
        val viewImpl = OnboardingTongueViewImpl(
            activity,
            onboardingScreenInteractions,
            view
        )
        // Passing the view lifecycle rather than the fragment's ties the controller's binding to
        // this view, which can be destroyed and rebuilt while the fragment lives on.
        controller.onViewCreated(
            viewImpl,
            viewLifecycleOwner.lifecycle.asEssentyLifecycle()
        )
    }

    companion object {
        const val TAG = "OnboardingTongue"

        @JvmStatic
        fun createBuilder(dependencies: OnboardingTongueDependencies) =
            FragmentBuilder {
                OnboardingTongueFragment(dependencies)
            }
    }
}
