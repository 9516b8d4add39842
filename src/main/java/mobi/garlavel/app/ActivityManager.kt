/*
 * Tracks the most recently created activity through a lifecycle callback registered on the
 * application at construction, and exposes it as currentActivity. The reference is weak, so it
 * does not keep an activity alive, and currentActivity can become null. The register and
 * unregister methods let other code add its own callbacks to the same application.
 */
package mobi.garlavel.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback
import java.lang.ref.WeakReference

class ActivityManager(
    private val application: Application
) {

    private var currentActivityRef: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = currentActivityRef?.get()

    init {
        registerLifecycleCallback(object : SimpleActivityLifecycleCallback() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                currentActivityRef = WeakReference(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                // Only destroying the tracked activity clears the field. Destroying any other
                // activity leaves the current reference in place.
                if (currentActivityRef?.get() == activity) {
                    currentActivityRef = null
                }
            }
        })
    }

    fun registerLifecycleCallback(callback: Application.ActivityLifecycleCallbacks) {
        application.registerActivityLifecycleCallbacks(callback)
    }

    fun unregisterLifecycleCallback(callback: Application.ActivityLifecycleCallbacks) {
        application.unregisterActivityLifecycleCallbacks(callback)
    }
}
