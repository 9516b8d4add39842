/*
 * Starts Firebase and the performance tracker from a content provider's onCreate, then opens the
 * cold-start and startups timelines.
 */
package mobi.garlavel.app.start

import android.app.Application
import co.`milavia`.bricks.SoftAssert
import com.google.firebase.FirebaseApp
import mobi.garlavel.analytics.time.FirebasePerformanceTracker
import mobi.garlavel.analytics.time.TimeLine
import mobi.garlavel.common.SimpleContentProvider

class FirebasePerformanceInitProvider : SimpleContentProvider() {
    override fun onCreate(): Boolean {
        // Any exception is reported through SoftAssert and then swallowed, so onCreate still
        // returns true.
        try {
            FirebaseApp.initializeApp(context!!)
            FirebasePerformanceTracker.apply {
                init(context!!.applicationContext as Application)
                // Both timelines start only after init succeeds; a failure in init skips them.
                start(TimeLine.COLD_START)
                start(TimeLine.STARTUPS)
            }
        } catch (e: Exception) {
            SoftAssert.fail("FirebasePerformanceTracker initialization error", e)
        }
        return true
    }
}
