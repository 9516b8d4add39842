package com.miteza.nativeads

import org.json.JSONException
import org.json.JSONObject

/**
 * Reads the Facebook placement id out of the ad markup (adm) a Prebid bid carries.
 */
object PlacementIdParser {

    private const val RESOLVED_PLACEMENT_ID = "resolved_placement_id"
    private const val PLACEMENT_ID = "placement_id"

    /**
     * Null when the markup is missing, is not JSON or names no placement.
     */
    @JvmStatic
    fun getPlacementIdFromPrebidAdm(adm: String?): String? {
        if (adm.isNullOrEmpty()) {
            return null
        }
        return try {
            val json = JSONObject(adm)
            json.optString(RESOLVED_PLACEMENT_ID).takeIf { it.isNotEmpty() }
                ?: json.optString(PLACEMENT_ID).takeIf { it.isNotEmpty() }
        } catch (e: JSONException) {
            null
        }
    }
}
