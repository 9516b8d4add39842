/*
 * Purchase outcomes; Gson maps the server's lower-case strings, such as out_of_stock, onto these
 * constants.
 */
package mobi.garlavel.shop.impl.remote.model

import com.google.gson.annotations.SerializedName

enum class PurchaseStatusDto {

    @SerializedName("out_of_balance")
    OUT_OF_BALANCE,
    @SerializedName("out_of_stock")
    OUT_OF_STOCK,
    @SerializedName("success")
    SUCCESS
}
