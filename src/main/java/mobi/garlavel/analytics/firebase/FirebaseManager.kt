/*
 * Turns on automatic resource management for every FirebaseApp registered for the given
 * application.
 */
package mobi.garlavel.analytics.firebase

import android.app.Application
import com.google.firebase.FirebaseApp

object FirebaseManager {

    fun setupFirebase(application: Application) {
        FirebaseApp.getApps(application).forEach {
            (it::setAutomaticResourceManagementEnabled)(true)
        }
    }
}
