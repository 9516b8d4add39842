/*
 * Exposes studio feature switches as read-only properties that are recomputed on every read: the
 * ad values come from the helper's interstitialOnUpload experiment, and library access follows the
 * current storage permission.
 */
package mobi.garlavel.studio.ab

import android.content.Context
import co.`milavia`.bricks.extras.utils.PermissionUtils
import dagger.Reusable
import javax.inject.Inject
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper

@Reusable
class StudioCriterion @Inject constructor(private val context: Context, private val experimentsHelper: GarlaVelAppExperimentsHelper) {
    
    val adCacheSize: Long
        get() = experimentsHelper.interstitialOnUpload.adCacheSize
    val adTimeoutSeconds: Long
        get() = experimentsHelper.interstitialOnUpload.adTimeoutSeconds
    val admobAdUnit: String
        get() = experimentsHelper.interstitialOnUpload.admobAdUnit
    val isAdRewardedPublishEnabled: Boolean
        get() = experimentsHelper.interstitialOnUpload.isExpEnabled()
    /**
     * Hard-coded off; no injected input affects it.
     */
    val isBanubaStudioEnabled: Boolean
        get() = false
    /**
     * Checked on every read, so granting the permission later makes this true without rebuilding
     * the object.
     */
    val isLibraryEnabled: Boolean
        get() = PermissionUtils.isReadExternalStoragePermissionGranted(context)

}
