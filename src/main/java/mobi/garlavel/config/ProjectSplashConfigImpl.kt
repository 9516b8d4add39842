/*
 * Ties the splash configuration to SplashActivity, both as the exposed class and as the type an
 * Activity is checked against.
 */
package mobi.garlavel.config

import android.app.Activity
import com.telralio.funxd.splash.SplashActivity

object ProjectSplashConfigImpl : ProjectSplashConfig {

    override val splashActivityClass: Class<*> = SplashActivity::class.java

    override fun isSplashActivity(activity: Activity): Boolean = activity is SplashActivity
}
