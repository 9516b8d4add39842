/*
 * Records a started purchase as a flat map under "properties". The map is null until setProperties
 * runs.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class TransactionStartedEvent : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * requestId is a non-null Int; the other five values may be null.
     */
    fun setProperties(requestId: Int, sku: String?, origin: String?, status: String?, productCategory: String?, productSubcategory: String?) {
        properties = mapOf("request_id" to requestId, "sku" to sku, "origin" to origin, "status" to status, "product_category" to productCategory, "product_subcategory" to productSubcategory)
    }
}
