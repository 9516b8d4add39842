/*
 * PrefsEditor over the "digests_cache_time" preferences file with a static INSTANCE that
 * createInstance sets or replaces; reading INSTANCE before that call throws.
 */
package mobi.garlavel.app.prefs

import co.`milavia`.bricks.extras.prefs.PrefsEditor
import com.google.gson.Gson
import javax.inject.Singleton

@Singleton
class PermissionPrefs(gson: Lazy<Gson>) : PrefsEditor(gson, "digests_cache_time") {

    companion object {
        lateinit var INSTANCE: PermissionPrefs
            private set

        fun createInstance(gson: Lazy<Gson>): PermissionPrefs {
            INSTANCE = PermissionPrefs(gson)
            return INSTANCE
        }
    }
}
