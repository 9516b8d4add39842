/*
 * Injects activities with Dagger components as they are created, tracked through application
 * lifecycle callbacks. Until setup supplies the AppComponent, a bootstrap callback only records
 * created AppCompatActivity instances. setup then swaps in injecting callbacks and processes that
 * backlog. Activities whose class is in injectableActivityClasses are skipped by the callbacks and
 * must call manualInject themselves. Components are held per activity in a WeakHashMap and are
 * dropped on destroy. Every injected activity is also registered with the shared FragmentInjector.
 */
package mobi.garlavel.di

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity

import co.`milavia`.bricks.Assert
import co.`milavia`.bricks.extras.activity.SimpleActivityLifecycleCallback

import java.util.WeakHashMap

import mobi.garlavel.app.GarlaVelActivity
import mobi.garlavel.bans.user.BanMonoGalleryActivity
import mobi.garlavel.captcha.presentation.activity.DialogCaptchaActivity
import mobi.garlavel.debugpanel.DebugPanelActivity
import mobi.garlavel.debugpanel.ads.AdsDebugPanelActivity
import mobi.garlavel.di.component.ActivityComponent
import mobi.garlavel.di.component.AppComponent
import mobi.garlavel.gallery.explore.tag.TagsEditActivity
import mobi.garlavel.interstitial.separatedActivity.InterstitialSeparatedActivity
import mobi.garlavel.main.MenuActivity
import mobi.garlavel.messenger.MessengerActivity
import mobi.garlavel.messenger.MessengerBaseActivity
import mobi.garlavel.notifications.fullscreen.FullscreenBubbleNotificationActivity
import mobi.garlavel.notifications.fullscreen.FullscreenNotificationActivity
import mobi.garlavel.notifications.handlers.debug.DebugNotificationsActivity
import mobi.garlavel.onboarding.main.OnboardingActivity
import mobi.garlavel.permission.PermissionActivity
import mobi.garlavel.profile.EmailActionActivity
import mobi.garlavel.profile.editor.ProfileEditorActivity
import mobi.garlavel.profile.experience.MemeExperienceActivity
import mobi.garlavel.profile.settings.common.ProfileSettingsActivity
import mobi.garlavel.profile.settings.common.notifications.NotificationSettingsActivity
import mobi.garlavel.profile.settings.common.phone.PhoneSettingsActivity
import mobi.garlavel.social.auth.AuthActivity
import mobi.garlavel.social.auth.injection.AuthInjector
import mobi.garlavel.social.auth.login.email.reset.EmailPasswordResetActivity
import mobi.garlavel.social.share.ShareActivity
import mobi.garlavel.splash.SplashActivity
import mobi.garlavel.splash.StartActivity
import mobi.garlavel.studio.publish.description.ContentDescriptionActivity
import mobi.garlavel.studio.v2.main.StudioActivityV2
import mobi.garlavel.support.SupportActivity

class ActivityInjector(private val application: Application, private val dIComponentFactory: DIComponentFactory) {
    /**
     * Classes listed here are never injected by the lifecycle callbacks. manualInject accepts only
     * these, matched on the exact runtime class, so subclasses are not included.
     */
    private val injectableActivityClasses = setOf(
        ProfileSettingsActivity::class,
        OnboardingActivity::class,
        SupportActivity::class,
        MenuActivity::class,
        StudioActivityV2::class,
        ContentDescriptionActivity::class,
        InterstitialSeparatedActivity::class
    )

    /**
     * Weak keys let a leaked entry go once the activity is otherwise unreachable, though
     * unregisterActivity normally removes it on destroy.
     */
    private val activityComponents = WeakHashMap<Activity, ActivityComponent?>()
    /**
     * Holds activities created before setup. Entries are removed if the activity is destroyed
     * first, so setup never injects a dead activity.
     */
    private val pendingActivities = mutableListOf<AppCompatActivity>()
    private val authInjector = AuthInjector()
    private val bootstrapCallbacks: Application.ActivityLifecycleCallbacks = PendingActivityCallbacks()

    private lateinit var appComponent: AppComponent

    val fragmentInjector: FragmentInjector = FragmentInjector(dIComponentFactory)

    /**
     * Only used before setup, to queue activities that cannot be injected yet because appComponent
     * is not assigned.
     */
    private inner class PendingActivityCallbacks : SimpleActivityLifecycleCallback() {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            if (activity is AppCompatActivity) {
                pendingActivities.add(activity)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is AppCompatActivity) {
                pendingActivities.remove(activity)
            }
        }
    }

    /**
     * Registered by setup, so appComponent is already set whenever these callbacks run.
     */
    private inner class InjectingLifecycleCallbacks : SimpleActivityLifecycleCallback() {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            if (activity is AppCompatActivity) {
                injectAndRegister(activity)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is AppCompatActivity) {
                unregisterActivity(activity)
            }
        }
    }

    private fun injectAndRegister(activity: AppCompatActivity) {
        if (injectableActivityClasses.contains(activity::class)) {
            // These activities receive no fragment registration here either. manualInject does
            // both steps for them.
            return
        }
        // Activities that are not GarlaVelActivity get no component, only fragment registration.
        if (activity !is GarlaVelActivity) {
            fragmentInjector.register(activity)
            return
        }
        val component = dIComponentFactory.createActivityComponent(appComponent, activity)
        // When the auth injector reports it handled the activity, the type switch is skipped, but
        // the component is still stored and fragments are registered below.
        if (!authInjector.injectActivity(component, activity)) {
            // Each branch calls the inject overload for the smart-cast type, and the first
            // matching branch wins. A subclass must therefore be listed above its supertype, and
            // anything unlisted uses the GarlaVelActivity overload.
            when (activity) {
                is SplashActivity -> component.inject(activity)
                is MessengerActivity -> component.inject(activity)
                is MessengerBaseActivity -> component.inject(activity)
                is EmailPasswordResetActivity -> component.inject(activity)
                is EmailActionActivity -> component.inject(activity)
                is AuthActivity -> component.inject(activity)
                is ShareActivity -> component.inject(activity)
                is StartActivity -> component.inject(activity)
                is NotificationSettingsActivity -> component.inject(activity)
                is DebugPanelActivity -> component.inject(activity)
                is AdsDebugPanelActivity -> component.inject(activity)
                is DebugNotificationsActivity -> component.inject(activity)
                is PermissionActivity -> component.inject(activity)
                is ProfileEditorActivity -> component.inject(activity)
                is PhoneSettingsActivity -> component.inject(activity)
                is MemeExperienceActivity -> component.inject(activity)
                is TagsEditActivity -> component.inject(activity)
                is BanMonoGalleryActivity -> component.inject(activity)
                is DialogCaptchaActivity -> component.inject(activity)
                is SupportActivity -> component.inject(activity)
                is FullscreenNotificationActivity -> component.inject(activity)
                is FullscreenBubbleNotificationActivity -> component.inject(activity)
                else -> component.inject(activity)
            }
        }

        activityComponents[activity] = component
        fragmentInjector.register(activity)
    }

    private fun unregisterActivity(activity: AppCompatActivity) {
        // Mirrors injectAndRegister: only GarlaVelActivity instances have a component, but every
        // AppCompatActivity was registered with the fragment injector.
        if (activity is GarlaVelActivity) {
            activityComponents.remove(activity)
        }
        fragmentInjector.unregister(activity)
    }

    @MainThread
    fun manualInject(activity: GarlaVelActivity) {
        Assert.assertRunOnMainThread()
        if (!injectableActivityClasses.contains(activity::class)) {
            return
        }
        // Runs outside the try, so calling this before setup throws for the uninitialized
        // appComponent instead of reaching Assert.fail.
        val component = dIComponentFactory.createActivityComponent(appComponent, activity)
        try {
            // Reflection finds an inject method whose parameter is exactly the activity's runtime
            // class. If there is none, the thrown exception is passed to Assert.fail and nothing
            // is stored or registered.
            val inject = component.javaClass.getDeclaredMethod("inject", activity.javaClass)
            inject.isAccessible = true
            inject.invoke(component, activity)

            activityComponents[activity] = component
            fragmentInjector.register(activity)
        } catch (e: Exception) {
            Assert.fail(e)
        }
    }

    init {
        // Registered at construction so no activity created before setup is missed.
        application.registerActivityLifecycleCallbacks(bootstrapCallbacks)
    }

    /**
     * Must run once, before any injection. Order matters: appComponent is assigned before
     * injectAndRegister reads it, and the backlog is drained only after the bootstrap callback is
     * removed, so no new entries are added while the list is iterated.
     */
    fun setup(component: AppComponent) {
        appComponent = component
        application.registerActivityLifecycleCallbacks(InjectingLifecycleCallbacks())
        application.unregisterActivityLifecycleCallbacks(bootstrapCallbacks)
        for (pendingActivity in pendingActivities) {
            injectAndRegister(pendingActivity)
        }
        pendingActivities.clear()
    }

    fun getActivityComponent(activity: Activity?): ActivityComponent? {
        // Returns null for a null or unknown activity, and always for activities that are not
        // GarlaVelActivity.
        return activityComponents[activity]
    }
}
