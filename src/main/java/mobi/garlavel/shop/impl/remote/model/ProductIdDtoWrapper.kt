/*
 * Request body for buyProduct, a JSON object holding only productId.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

class ProductIdDtoWrapper(
        @SerializedName("productId")
        val productId: String
)
