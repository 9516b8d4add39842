/*
 * init registers one callback on the application that turns activity lifecycle events into screen
 * tracer entries, keyed by the activity's simple class name. Creation is traced as CREATE, or as
 * RESTORED when a saved state bundle is passed. Resume, pause, state saving and destruction each
 * have their own action; start and stop are not traced. Each FragmentActivity is also handed to
 * the fragment reporter and the bitmap pool controller when it is created.
 */
package mobi.garlavel.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.ScreenTracer
import mobi.garlavel.app.controllers.BitmapPoolMemoryController

/**
 * Reports every activity's lifecycle to the screen tracer (by simple class name); a FragmentActivity
 * also gets its fragments traced and the bitmap pool memory controller attached when created.
 */
@Singleton
class ActivityLifecycleReporter @Inject constructor(
    private val application: Application,
    private val screenTracer: ScreenTracer,
    private val fragmentLifecycleReporter: FragmentLifecycleReporter,
    private val bitmapPoolMemoryController: BitmapPoolMemoryController
) {

    /**
     * Call once: each call registers another callback.
     */
    fun init() {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A non-null bundle means the activity is being recreated from saved state, for
                // example after a rotation.
                trace(activity, if (savedInstanceState == null) ScreenTracer.TraceAction.CREATE else ScreenTracer.TraceAction.RESTORED)
                // Other activities get tracing only.
                if (activity is FragmentActivity) {
                    fragmentLifecycleReporter.init(activity)
                    bitmapPoolMemoryController.attachActivity(activity)
                }
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                trace(activity, ScreenTracer.TraceAction.RESUMED)
            }

            override fun onActivityPaused(activity: Activity) {
                trace(activity, ScreenTracer.TraceAction.PAUSED)
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                trace(activity, ScreenTracer.TraceAction.SAVED)
            }

            override fun onActivityDestroyed(activity: Activity) {
                trace(activity, ScreenTracer.TraceAction.DESTROYED)
            }
        })
    }

    private fun trace(activity: Activity, action: ScreenTracer.TraceAction) {
        // The simple name drops the package, so activities with the same class name in different
        // packages trace under one name.
        screenTracer.traceActivity(activity.javaClass.simpleName, action)
    }
}
