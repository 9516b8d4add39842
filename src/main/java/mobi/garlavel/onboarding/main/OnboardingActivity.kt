package mobi.garlavel.onboarding.main

import android.os.Bundle

import javax.inject.Inject

import mobi.garlavel.R
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.di.Injector
import mobi.garlavel.util.platform.DefaultFragmentFactory

/**
 * Main activity of the flow. This class is responsible of initialization of the completion of
 * an onboarding flow. UIs are managed by [OnboardingController].
 */
class OnboardingActivity : GarlaVelActivity() {

    @Inject
    lateinit var fragmentFactory: DefaultFragmentFactory

    @Inject
    lateinit var onboardingController: OnboardingController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and the fragment factory must be set before super.onCreate, because
        // super.onCreate recreates saved fragments through the fragment manager's factory.
        Injector.manualInject(this)
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        onboardingController.attach(savedInstanceState)
    }

    override fun onDestroy() {
        onboardingController.detach()
        super.onDestroy()
    }

    override fun onPause() {
        onboardingController.pause()
        super.onPause()
    }

    /**
     * Resume runs only after super.onResumeFragments, once fragments are in their resumed state.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        onboardingController.resume()
    }

    /**
     * Back is always consumed here and handed to the controller, so the default back handling
     * never runs for this activity.
     */
    override fun handleBackPress(): Boolean {
        onboardingController.back()
        return true
    }

    companion object {
        /**
         * Obligatory param for this activity
         *
         * Should contain a [android.content.Intent] that starts next Activity later
         */
        const val NEXT_ACTIVITY_INTENT = "NEXT_ACTIVITY_INTENT"
    }
}
