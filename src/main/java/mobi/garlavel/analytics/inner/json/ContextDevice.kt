/*
 * Describes the device part of an analytics context that Gson serializes. Brand, manufacturer and
 * model default to the running device's Build values, and type is fixed. Token, check results,
 * permission flags and risk data are mutable so they can be set after construction.
 */
package mobi.garlavel.analytics.inner.json

import android.os.Build
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import mobi.garlavel.common.extensions.toInt

/**
 * Nullable flags stay null until assigned, so a default Gson setup leaves them out of the JSON
 * rather than sending false.
 */
@DontObfuscate
data class ContextDevice(
    val brand: String = Build.BRAND,
    val manufacturer: String = Build.MANUFACTURER,
    val model: String = Build.MODEL,
    val type: String = "android",
    var token: String = "",
    @SerializedName("fake_inst")
    var fakeInst: Boolean? = null,
    @SerializedName("rooted")
    var rooted: Boolean? = null,
    @SerializedName("permission_push")
    var isPushEnabled: Boolean = false,
    @SerializedName("permission_geo")
    var isGeoEnabled: Boolean = false,
    @SerializedName("permission_ads")
    var isAdsEnabled: String? = null,
    @SerializedName("risk_level")
    var riskLevel: Int? = null,
    @SerializedName("risk_reason")
    var riskReason: String? = null,
    @SerializedName("is_test")
    val isTest: Int = false.toInt()
)
