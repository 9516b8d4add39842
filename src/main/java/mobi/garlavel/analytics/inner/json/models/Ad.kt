package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

/**
 * Only adType is required. Every other field defaults to null, so each ad event sets just the fields
 * that apply to it. took is in milliseconds.
 */
data class Ad(
    @SerializedName("tier")
    val mediator: String? = null,
    @SerializedName("type")
    val adType: String,
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("took_ms")
    val took: Long? = null,
    @SerializedName("timedout")
    val timeout: Boolean? = null,
    @SerializedName("retry_ms")
    val retryPosition: Long? = null,
    @SerializedName("ad_id")
    val adId: String? = null,
    @SerializedName("bid_id")
    val bidId: String? = null,
    @SerializedName("error")
    val errorMessage: String? = null,
    @SerializedName("fs_tracked")
    val fraudSensorTracked: Boolean? = null,
    @SerializedName("placement")
    val placement: String? = null,
    @SerializedName("adunit")
    val adUnit: String? = null,
    @SerializedName("viewed_type")
    val screenshotDetectionType: String? = null
)
