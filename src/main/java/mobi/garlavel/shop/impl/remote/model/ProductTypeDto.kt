/*
 * Product kinds sent by the server; Gson matches these exact names.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

enum class ProductTypeDto {

    @SerializedName("PROMOCODE")
    PROMOCODE,
    @SerializedName("PRODUCT")
    PRODUCT
}
