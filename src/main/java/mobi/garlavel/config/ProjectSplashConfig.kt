/*
 * Names the flavour's splash activity and recognises instances of it.
 */
package mobi.garlavel.config

import android.app.Activity

/**
 * The flavour's splash screen.
 */
interface ProjectSplashConfig {
    val splashActivityClass: Class<*>

    fun isSplashActivity(activity: Activity): Boolean
}
