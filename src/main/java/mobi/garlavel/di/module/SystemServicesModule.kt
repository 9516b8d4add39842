/*
 * Hands out the platform managers. Most methods cast the result of Context.getSystemService to the
 * matching type, while NotificationManagerCompat wraps the context instead. Every method is
 * @Singleton, so each manager is looked up once per component. As a Kotlin object, the module
 * needs no instance for Dagger to call it, and the Context it injects has to be bound by another
 * module.
 */
package mobi.garlavel.di.module

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.UserManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.app.NotificationManagerCompat

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The platform's system services, taken from the application context.
 */
@Module
object SystemServicesModule {

    /**
     * The cast fails with an exception if getSystemService returns null or another type, so a null
     * manager is never injected.
     */
    @Provides
    @Singleton
    fun provideKeyguardManager(context: Context): KeyguardManager =
        context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Comes from the AndroidX core library rather than getSystemService, and wraps the context,
     * not the NotificationManager bound above.
     */
    @Provides
    @Singleton
    fun provideNotificationManagerCompat(context: Context): NotificationManagerCompat =
        NotificationManagerCompat.from(context)

    @Provides
    @Singleton
    fun provideLocationManager(context: Context): LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Provides
    @Singleton
    fun provideInputMethodManager(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @Provides
    @Singleton
    fun provideTelephonyManager(context: Context): TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

    /**
     * PerformanceModule reads this to build the FrameRateCalculator that the frame-rate watcher
     * uses.
     */
    @Provides
    @Singleton
    fun provideWindowManager(context: Context): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @Provides
    @Singleton
    fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Provides
    @Singleton
    fun provideClipboardManager(context: Context): ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @Provides
    @Singleton
    fun provideUserManager(context: Context): UserManager =
        context.getSystemService(Context.USER_SERVICE) as UserManager

    @Provides
    @Singleton
    fun provideActivityManager(context: Context): ActivityManager =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
}
