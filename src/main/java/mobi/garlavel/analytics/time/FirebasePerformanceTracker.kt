/*
 * Times app starts as Firebase Performance traces, keyed by name. init marks the launch as
 * initialized, sets up the Firebase instance, registers activity callbacks and observes the
 * process lifecycle. An activity created before init has run since the last process stop starts a
 * warm-start trace; an activity started with neither flag set starts a hot-start trace. The first
 * resumed non-splash activity stops the cold, warm and hot start traces and unregisters the
 * callbacks. onStop re-registers them and clears both flags, so the next return to the app is
 * measured again.
 */
package mobi.garlavel.analytics.time

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

import mobi.garlavel.splash.SplashActivity

object FirebasePerformanceTracker : SimpleActivityLifecycleCallback(), DefaultLifecycleObserver {

    private var performance: FirebasePerformance? = null
    private var registered = false
    private var initialized = false
    /**
     * Set by onActivityCreated so that the following onActivityStarted of the same launch does not
     * also open a hot-start trace.
     */
    private var warmStart = false
    private var application: Application? = null

    /**
     * Holds at most one running trace per name.
     */
    private val traces = HashMap<String, Trace>()

    private fun registerCallbacks() {
        // A local copy lets the mutable property be smart-cast to non-null.
        val application = application
        if (!registered && application != null) {
            application.registerActivityLifecycleCallbacks(this)
            registered = true
        }
    }

    private fun unregisterCallbacks() {
        if (registered) {
            application?.unregisterActivityLifecycleCallbacks(this)
            registered = false
        }
    }

    fun init(context: Application?) {
        initialized = true
        if (performance == null) {
            performance = FirebasePerformance.getInstance()
        }
        this.application = context
        registerCallbacks()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // initialized is false only after onStop, so a created activity here means the process
        // survived while the activity was rebuilt.
        if (!initialized) {
            warmStart = true
            start(TimeLine.WARM_START)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is SplashActivity) {
            return
        }
        try {
            activity.reportFullyDrawn()
        } catch (e: Throwable) {
            // The failure is reported softly, so the traces below are still stopped.
            SoftAssert.fail("reportFullyDrawn was failed", e)
        }
        stop(TimeLine.COLD_START)
        stop(TimeLine.WARM_START)
        stop(TimeLine.HOT_START)
        // Later activities in the session cannot restart a trace until onStop registers the
        // callbacks again.
        unregisterCallbacks()
    }

    override fun onStop(owner: LifecycleOwner) {
        registerCallbacks()
        initialized = false
        warmStart = false
    }

    fun putMetric(timeLine: TimeLine, metricName: String, time: Long) {
        putMetric(timeLine.timeLineName, metricName, time)
    }

    fun start(timeLine: TimeLine) {
        start(timeLine.timeLineName)
    }

    fun stop(timeLine: TimeLine) {
        stop(timeLine.timeLineName)
    }

    fun putMetric(name: String, metricName: String, time: Long) {
        // Does nothing if no trace with this name is running.
        traces[name]?.putMetric(metricName, time)
    }

    fun start(name: String) {
        // A second start for a running name keeps the first trace and its start time.
        if (traces[name] == null && performance != null) {
            val trace = performance?.newTrace(name)

            if (trace != null) {
                trace.start()
                traces[name] = trace
            }
        }
    }

    fun stop(name: String) {
        traces[name]?.stop()
        // Removing the name lets a later start open a fresh trace.
        traces.remove(name)
    }

    override fun onActivityStarted(activity: Activity) {
        if (!initialized && !warmStart) {
            start(TimeLine.HOT_START)
        }
    }
}
