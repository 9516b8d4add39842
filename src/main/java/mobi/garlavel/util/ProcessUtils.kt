package mobi.garlavel.util

import android.app.ActivityManager
import android.content.Context
import timber.log.Timber

// Only logs the process importance; async creation is currently always disabled
fun Context.isAsyncCreateEnabled(): Boolean {
    val memState = ActivityManager.RunningAppProcessInfo()
    // The passed object is filled in place, and importance is read from it afterwards.
    ActivityManager.getMyMemoryState(memState)
    Timber.tag("AppInit").i("Process create importance = ${memState.importance}")
    return false
}
