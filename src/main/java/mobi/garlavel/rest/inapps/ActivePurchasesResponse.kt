/*
 * Server answer listing active purchases; items may be null.
 */
package mobi.garlavel.rest.inapps

import com.google.gson.annotations.SerializedName

class ActivePurchasesResponse(
    @SerializedName("items")
    val items: List<ActivePurchase>?
)
