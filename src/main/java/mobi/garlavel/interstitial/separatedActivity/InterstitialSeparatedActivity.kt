/*
 * Hosts the on-start interstitial in its own activity. It starts the INTERSTITIAL_AT_START
 * performance timeline and injects its dependencies. It then installs the injected fragment
 * factory and adds an InterstitialLoaderFragment that receives the launching intent's extras as
 * arguments. The companion constants name extras used with this activity.
 */
package mobi.garlavel.interstitial.separatedActivity

import android.os.Bundle
import javax.inject.Inject
import mobi.garlavel.R
import mobi.garlavel.analytics.time.FirebasePerformanceTracker
import mobi.garlavel.analytics.time.TimeLine
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.di.Injector
import mobi.garlavel.interstitial.onstart.ui.InterstitialLoaderFragment
import mobi.garlavel.util.platform.DefaultFragmentFactory

class InterstitialSeparatedActivity : GarlaVelActivity() {

    @Inject lateinit var fragmentFactory: DefaultFragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        FirebasePerformanceTracker.start(TimeLine.INTERSTITIAL_AT_START)
        // Injection must run first so that fragmentFactory is initialized before the next line
        // reads it.
        Injector.manualInject(this)
        // The factory is set before super.onCreate because super recreates saved fragments, which
        // would otherwise be built with the default factory.
        supportFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
        setContentView(R.layout.separated_interstitial_activity)
        addLoaderFragment()
    }

    private fun addLoaderFragment() {
        val fragmentManager = supportFragmentManager
        val loaderFragment = fragmentManager.findFragmentByTag("InterstitialLoaderFragment")
        // a loader fragment that is already attached is reused, no new one is created
        if (loaderFragment == null) {
            // All launching extras, such as APP_OPENED_TYPE, become the fragment's arguments; when
            // the intent has no extras, the fragment gets no arguments.
            val args = intent.extras
            fragmentManager
                    .beginTransaction()
                    .add(R.id.root,
                            InterstitialLoaderFragment::class.java,
                            args,
                            "InterstitialLoaderFragment")
                    .commit()
        }
    }

    companion object {
        const val WAS_STARTED_FROM_SPLASH = "mobi.garlavel.interstitial.separatedActivity.STARTED_FROM_SPLASH"
        const val INTENT_PAYLOAD_KEY = "mobi.garlavel.interstitial.separatedActivity.intentPayload"
        const val APP_OPENED_TYPE = "mobi.garlavel.interstitial.separatedActivity.APP_OPENED_TYPE"
    }
}
