/*
 * JSON envelope whose data field holds the restriction payload.
 */
package mobi.garlavel.common.mobi.garlavel.studio.restrictions

import com.google.gson.annotations.SerializedName

data class PublishingRestriction(
    @SerializedName("data")
    val data: Data? = null,
)
