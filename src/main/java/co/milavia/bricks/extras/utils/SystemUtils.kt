/*
 * Reads device and process facts through the application context's ActivityManager: whether the
 * device reports low RAM and which process the current code runs in. Both go through the generic
 * getSystemService helper, whose unchecked cast means a wrong type argument fails only where the
 * result is used.
 */
package co.`milavia`.bricks.extras.utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import androidx.core.app.ActivityManagerCompat
import co.`milavia`.bricks.utils.SdkUtil

object SystemUtils {


    /**
     * A service that cannot be obtained yields false, so the device then counts as not low-end.
     */
    fun detectLowEndDevice(context: Context): Boolean {
        val am: ActivityManager = getSystemService(context, Context.ACTIVITY_SERVICE) ?: return false
        return ActivityManagerCompat.isLowRamDevice(am)
    }

    /**
     * From Pie the static API names the current process directly; before that the running-process
     * list is searched for this pid. Null when no entry matches, the list is null, or reading it
     * throws SecurityException.
     */
    fun getProcessName(context: Context): String? {
        try {
            if (SdkUtil.gePie()) {
                return Application.getProcessName()
            }

            val systemService = getSystemService<ActivityManager>(context, Context.ACTIVITY_SERVICE)
            systemService?.let {
                val infoList  = it.runningAppProcesses
                if (infoList != null) {
                    for (info in infoList) {
                        if (info.pid == Process.myPid()) {
                            return info.processName
                        }
                    }
                }
            }
        } catch (e: SecurityException) {
            // process list is not accessible, fall through to null
        }
        return null
    }

    /**
     * The cast to T is unchecked at runtime, and a null service comes back as null.
     */
    @Suppress("DEPRECATION")
    @Deprecated("Inject services using DI", ReplaceWith("@Inject"))
    @SuppressLint("WrongConstant")
    @JvmStatic
    fun <T : Any> getSystemService(context: Context, name: String): T? {
        return context.applicationContext.getSystemService(name) as T?
    }

}
