package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

import mobi.garlavel.config.Project
import mobi.garlavel.helpers.VersionNameProvider
import mobi.garlavel.util.app.AppInfoUtil

/**
 * version and build have no SerializedName, so their property names are the JSON keys. bundleId is
 * null outside the GarlaVelX project.
 */
@DontObfuscate
data class ContextApp(
    val version: String = VersionNameProvider.versionName,
    val build: String = "1161501",
    @SerializedName("bundle_id") val bundleId: String? = if (Project.isCurrentProjectGarlaVelX()) AppInfoUtil.getAppId() else null
)
