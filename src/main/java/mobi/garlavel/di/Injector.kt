package mobi.garlavel.di

import android.app.Activity

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment

import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.app.GarlaVelApplication
import mobi.garlavel.app.prefs.DefaultPrefs
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.component.AppComponent
import mobi.garlavel.di.component.FragmentComponent

/**
 * The entry to the Dagger graph for code the framework creates. prepare runs from the
 * application's constructor, so activities created before the graph exists are queued; the first
 * getAppComponent builds the AppComponent and injects those queued activities.
 */
object Injector {

    private lateinit var application: GarlaVelApplication
    private lateinit var diComponentFactory: DIComponentFactory
    private lateinit var activityInjector: ActivityInjector

    @Volatile
    private var appComponent: AppComponent? = null

    @JvmStatic
    fun prepare(application: GarlaVelApplication, diComponentFactory: DIComponentFactory) {
        this.application = application
        this.diComponentFactory = diComponentFactory
        activityInjector = ActivityInjector(application, diComponentFactory)
    }

    @JvmStatic
    fun isInited(): Boolean = appComponent != null

    /**
     * Builds the AppComponent on the first call (DIStartup asks for it once the forerunners are
     * done) and injects the activities queued until then. Later calls return the same component.
     */
    @JvmStatic
    fun getAppComponent(): AppComponent {
        appComponent?.let { return it }
        synchronized(this) {
            appComponent?.let { return it }
            val component = diComponentFactory.createAppComponent(application, application.appServiceLocator.uiAppLifecycleOwner)
            appComponent = component
            activityInjector.setup(component)
            return component
        }
    }

    @JvmStatic
    fun getActivityComponent(activity: Activity?): ActivityComponent? {
        return activityInjector.getActivityComponent(activity)
    }

    @JvmStatic
    fun requireActivityComponent(activity: Activity): ActivityComponent {
        return getActivityComponent(activity)
            ?: throw IllegalStateException("No ActivityComponent for ${activity.javaClass.name}")
    }

    @JvmStatic
    fun getFragmentComponent(fragment: Fragment?): FragmentComponent? {
        return activityInjector.fragmentInjector.getFragmentComponent(fragment)
    }

    @JvmStatic
    fun requireFragmentComponent(fragment: Fragment): FragmentComponent {
        return getFragmentComponent(fragment)
            ?: throw IllegalStateException("No FragmentComponent for ${fragment.javaClass.name}")
    }

    @JvmStatic
    @MainThread
    fun manualInject(activity: GarlaVelActivity) {
        activityInjector.manualInject(activity)
    }

    @JvmStatic
    fun defaultPrefs(): DefaultPrefs = DefaultPrefs.INSTANCE
}
