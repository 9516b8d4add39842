/*
 * Holds a nullable list of frame drop counts.
 */
package mobi.garlavel.analytics.inner.json.models

import com.google.gson.annotations.SerializedName

data class Frame(
    @SerializedName("frame_drops")
    val frameDrops: List<Int>?
)
