/*
 * Carries optional content details for analytics as a Gson-mapped data class. Each private field
 * is written under the JSON key in its @SerializedName, so viewTimeMs appears as view_time, and
 * every field defaults to null.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

data class ContentProperty @JvmOverloads constructor(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("published_at")
    private val publishedAt: Long? = null,
    @SerializedName("tags")
    private val tags: String? = null,
    @SerializedName("action")
    private val action: String? = null,
    @SerializedName("is_long")
    private val isLong: Boolean? = null,
    @SerializedName("view_time")
    private val viewTimeMs: Long? = null,
    @SerializedName("view_position")
    private val viewPosition: Int? = null,
    @SerializedName("video_quality_bitrate")
    private val videoQualityBitrate: List<Float>? = null,
    @SerializedName("video_quality_resolution")
    private val videoQualityResolution: List<Int>? = null,
    @SerializedName("video_quality_download_speed")
    private val videoQualityDownloadSpeed: List<Float>? = null
)
