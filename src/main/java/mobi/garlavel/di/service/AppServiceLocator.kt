/*
 * Holds application-wide services as lazy, open properties, so each one is built on first access
 * from the stored Application, and a subclass can override any of them. Nothing is created up
 * front, and LeakCanaryManager is the only one that also reads Prefs.instance() when it is
 * created.
 */
package mobi.garlavel.di.service

import android.app.Application

import mobi.garlavel.app.leakcanary.ILeakCanaryManager
import mobi.garlavel.app.leakcanary.LeakCanaryManager
import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.app.start.IStrictModeManager
import mobi.garlavel.app.start.StrictModeManager
import mobi.garlavel.di.DIComponentFactory
import mobi.garlavel.lifecycle.UIAppLifecycleOwner
import mobi.garlavel.privacy.PrivacyControllerFactory
import mobi.garlavel.util.isAsyncCreateEnabled

open class AppServiceLocator(private val application: Application) {
    open val uiAppLifecycleOwner: UIAppLifecycleOwner by lazy {
        UIAppLifecycleOwner(application)
    }

    //region providers
    open val diComponentFactory: DIComponentFactory by lazy {
        DIComponentFactory()
    }

    open val privacyControllerFactory: PrivacyControllerFactory by lazy {
        PrivacyControllerFactory()
    }
    //endregion

    //region utilities
    open val leakCanaryManager: ILeakCanaryManager by lazy {
        LeakCanaryManager(Prefs.instance(), application)
    }

    open val strictModeManager: IStrictModeManager by lazy {
        StrictModeManager()
    }
    //endregion

    open fun isDiSyncRequired(): Boolean = application.isAsyncCreateEnabled()

}
