/*
 * Gson model of one purchase-history entry from getProductOperations. The JSON "time" field is
 * read into timeInSeconds, and productType reuses the catalogue's product type enum.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

class ProductOperationDto(
        @SerializedName(value = "id") val id: String? = null,
        @SerializedName(value = "name") val name: String? = null,
        @SerializedName(value = "price") val price: Int? = null,
        @SerializedName(value = "time") val timeInSeconds: Long? = null,
        @SerializedName(value = "code") val code: String? = null,
        @SerializedName(value = "type") val productType: ProductTypeDto? = null
)
