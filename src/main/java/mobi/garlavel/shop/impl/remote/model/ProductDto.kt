/*
 * Gson model of one catalogue product, returned by both the list endpoint and the single-product
 * endpoint.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so a field missing from the JSON becomes null
 * instead of failing. type separates promo codes from products, and inStock is an integer count.
 */
class ProductDto(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("price")
        val price: Int? = null,
        @SerializedName("pictureUrl")
        val pictureUrl: String? = null,
        @SerializedName("bgColor")
        val bgColor: String? = null,
        @SerializedName("learnMoreUrl")
        val learnMoreUrl: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("type")
        val type: ProductTypeDto? = null,
        @SerializedName("inStock")
        val inStock: Int? = null
)
