/*
 * Forwards every lifecycle callback it overrides to an ActivityAppInitAwaitController that is
 * created in onCreate and released in onDestroy. The injected handlers are wrapped in Lazy, so
 * none of them is built until its get is called.
 */
package mobi.garlavel.splash

import android.content.Intent
import android.os.Bundle
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.app.AppOpenSourceController
import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.controllers.ActivityAppInitAwaitController
import mobi.garlavel.app.controllers.StartActivityController
import mobi.garlavel.gallery.recommended.RootMenuItemProvider

/**
 * The trampoline notifications and links open: it shows nothing of its own and hands its intent to
 * [StartIntentHandler] once the app is initialised.
 */
class StartActivity : GarlaVelActivity() {

    @Inject
    lateinit var openSourceController: Lazy<AppOpenSourceController>

    @Inject
    lateinit var startIntentHandler: Lazy<StartIntentHandler>

    @Inject
    lateinit var rootMenuItemProvider: Lazy<RootMenuItemProvider>

    private var activityAppInitAwaitController: ActivityAppInitAwaitController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The controller is created and attached before super.onCreate, so it is already in place
        // when the base activity's creation runs.
        activityAppInitAwaitController = StartActivityController(this).also { it.attach() }
        super.onCreate(savedInstanceState)
        activityAppInitAwaitController!!.activityCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The controller learns of the destruction while still attached, then is detached and
        // released before super.onDestroy.
        activityAppInitAwaitController!!.activityDestroy()
        activityAppInitAwaitController!!.detach()
        activityAppInitAwaitController = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the activity's intent makes later reads of it, such as in
        // StartIntentHandler.processStart, see the new one.
        setIntent(intent)
        activityAppInitAwaitController!!.activityNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        activityAppInitAwaitController!!.activityStart()
    }

    override fun onResume() {
        super.onResume()
        activityAppInitAwaitController!!.activityResume()
    }

    override fun onPause() {
        // Pause and stop reach the controller before super, the reverse of start and resume.
        activityAppInitAwaitController!!.activityPause()
        super.onPause()
    }

    override fun onStop() {
        activityAppInitAwaitController!!.activityStop()
        super.onStop()
    }
}
