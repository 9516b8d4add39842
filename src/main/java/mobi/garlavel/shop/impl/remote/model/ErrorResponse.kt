/*
 * Gson model of an error body whose "error" field holds a purchase status.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

class ErrorResponse(
        @SerializedName("error")
        val message: PurchaseStatusDto
)
