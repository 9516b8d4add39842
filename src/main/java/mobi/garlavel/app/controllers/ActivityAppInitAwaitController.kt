/*
 * Replays the activity lifecycle to the onXxx hooks only after app init. Create, new intent and
 * results are queued through runAfterAppInit. Start, resume, pause, save, stop and destroy instead
 * check the flags held here. Three flags keep start and stop paired even when onCreate runs late.
 */
package mobi.garlavel.app.controllers

import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper

/**
 * The activity's side: the activity forwards its callbacks (activityXxx), and the controller runs
 * the matching onXxx hook only once the app is inited. Create and a new intent wait for the init;
 * the other callbacks run only after onCreate has run.
 */
abstract class ActivityAppInitAwaitController : AppInitAwaitController() {

    /**
     * Set only once the deferred onCreate has run, and cleared by activityDestroy.
     */
    private var created = false
    private var started = false
    /**
     * True while onStart has been delivered without a matching onStop, so each hook fires once per
     * start.
     */
    private var startedAfterInit = false

    fun activityCreate(savedInstanceState: Bundle?) {
        runAfterAppInit {
            created = true
            onCreate(savedInstanceState)
            // If the activity started while init was pending, the skipped start is delivered right
            // after onCreate.
            if (started) {
                startedAfterInit = true
                onStart()
            }
        }
    }

    fun activityNewIntent(intent: Intent) {
        runAfterAppInit {
            if (created) onNewIntent(intent)
        }
    }

    @CallSuper
    open fun activityStart() {
        started = true
        // Prevents a second onStart when activityCreate has already delivered it.
        if (created && !startedAfterInit) {
            startedAfterInit = true
            onStart()
        }
    }

    fun activityResume() {
        if (created) onResume()
    }

    fun activityPause() {
        if (created) onPause()
    }

    fun activitySaveInstantState(outState: Bundle) {
        if (created) onSaveInstanceState(outState)
    }

    @CallSuper
    open fun activityStop() {
        started = false
        if (startedAfterInit) {
            startedAfterInit = false
            onStop()
        }
    }

    fun activityDestroy() {
        if (created) {
            created = false
            onDestroy()
        }
    }

    fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        runAfterAppInit {
            if (created) onActivityResult(requestCode, resultCode, data)
        }
    }

    protected open fun onCreate(savedInstanceState: Bundle?) {
    }

    protected open fun onNewIntent(intent: Intent) {
    }

    protected open fun onStart() {
    }

    protected open fun onResume() {
    }

    protected open fun onPause() {
    }

    protected open fun onSaveInstanceState(outState: Bundle) {
    }

    protected open fun onStop() {
    }

    protected open fun onDestroy() {
    }

    protected open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
