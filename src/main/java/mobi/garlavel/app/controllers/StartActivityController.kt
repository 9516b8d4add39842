/*
 * Sends StartActivity's intent through the open-source controller and then the start intent
 * handler, both on creation and on each new intent. The three dependencies come lazily from the
 * activity. If refreshing or draining throws, the intent is swapped for one that opens the root
 * menu, and that one is handed off instead.
 */
package mobi.garlavel.app.controllers

import android.content.Intent
import android.os.Bundle
import co.`milavia`.bricks.Assert
import mobi.garlavel.app.AppOpenSourceController
import mobi.garlavel.app.Navigator
import mobi.garlavel.gallery.recommended.RootMenuItemProvider
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.splash.StartIntentHandler

class StartActivityController(private val activity: StartActivity) : ActivityAppInitAwaitController() {

    /**
     * Each dependency is read from the activity the first time it is used, not when the controller
     * is built.
     */
    private val startIntentHandlerLazy = lazy { activity.startIntentHandler.get() }
    private val rootMenuItemProviderLazy = lazy { activity.rootMenuItemProvider.get() }
    private val openSourceControllerLazy = lazy { activity.openSourceController.get() }

    private fun handleIntent(state: Bundle?) {
        if (activity?.isFinishing == true) return

        try {
            refreshOrDrainIntent(state)
        } catch (e: Throwable) {
            // The intent could not be handled, so fall back to the root menu
            Assert.fail(activity.intent.toString(), e)
            activity?.intent =
                Navigator.navigateToMenu(activity, rootMenuItemProvider.provideRootMainMenuItem())
            // If this retry also fails, the exception is not caught and leaves handleIntent.
            refreshOrDrainIntent(state)
        }
        // This gets the original intent, or the root-menu intent if the fallback ran.
        startIntentHandler.processIntent(activity.intent)
    }

    private fun refreshOrDrainIntent(state: Bundle?) {
        // A null state means a fresh start or a new intent, since onNewIntent passes null, so the
        // intent is refreshed. A restored state drains it instead.
        if (state == null) {
            openSourceController.refreshIntent(activity.intent)
        } else {
            openSourceController.drainIntent(activity.intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(null)
    }

    private val openSourceController: AppOpenSourceController get() = openSourceControllerLazy.value
    private val rootMenuItemProvider: RootMenuItemProvider get() = rootMenuItemProviderLazy.value
    private val startIntentHandler: StartIntentHandler get() = startIntentHandlerLazy.value
}
