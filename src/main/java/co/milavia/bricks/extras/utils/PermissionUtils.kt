/*
 * Answers permission questions for the running app. The granted-state checks all end in
 * checkPermission, and SdkUtil version gates pick which manifest permission applies on the
 * device's Android release. Two checks return true without asking the system on some releases. The
 * object holds no state, so calls may come in any order.
 */
package co.`milavia`.bricks.extras.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import co.`milavia`.bricks.utils.SdkUtil

object PermissionUtils {

    /**
     * Reads the permissions requested in the app's own manifest, not granted ones; true only when
     * every given name is in that list, so an empty vararg yields true and duplicate names make no
     * difference.
     */
    @JvmStatic
    fun containsPermission(context: Context, vararg permissions: String): Boolean {
        val packageInfo = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS,
        )
        return packageInfo.requestedPermissions.toList().containsAll(permissions.toList())
    }

    /**
     * From Android Q onward this returns true without checking WRITE_EXTERNAL_STORAGE; below Q the
     * real grant state is returned.
     */
    @JvmStatic
    fun isCompatWriteToStoragePermissionGranted(context: Context): Boolean {
        return if (SdkUtil.geQ()) {
            true
        } else {
            checkPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * On Android 13 and later both READ_MEDIA_IMAGES and READ_MEDIA_VIDEO must be granted, and
     * either one alone gives false; earlier releases check READ_EXTERNAL_STORAGE only.
     */
    @JvmStatic
    fun isReadExternalStoragePermissionGranted(context: Context): Boolean {
        return if (SdkUtil.ge13Tiramisu()) {
            checkPermission(context, Manifest.permission.READ_MEDIA_IMAGES) &&
                checkPermission(context, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier releases report
     * true.
     */
    fun isPushPermissionAvailable(context: Context): Boolean {
        return if (SdkUtil.ge13Tiramisu()) {
            checkPermission(context, Manifest.permission.POST_NOTIFICATIONS)
        } else {
            true
        }
    }

    /**
     * Names the storage permission to request: READ_EXTERNAL_STORAGE from Q on,
     * WRITE_EXTERNAL_STORAGE below it.
     */
    @JvmStatic
    fun getCompatStoragePermission(): String = if (SdkUtil.geQ()) {
        Manifest.permission.READ_EXTERNAL_STORAGE
    } else {
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    @JvmStatic
    fun isCameraPermissionGranted(context: Context): Boolean {
        return checkPermission(context, Manifest.permission.CAMERA)
    }

    /**
     * True whenever the system says no rationale should be shown, which holds both for a
     * permission never requested and for one the user has blocked from further prompts, so this
     * value alone does not tell those apart.
     */
    fun canAskForPermission(activity: Activity, permission: String): Boolean {
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    /**
     * Only PERMISSION_GRANTED counts; any other result is treated as not granted.
     */
    fun checkPermission(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
