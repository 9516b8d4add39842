/*
 * Records a failed purchase as a flat map under "properties". Either overload replaces the whole
 * map, so the last call decides which keys are sent.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class TransactionFailedEvent : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * The full form sends nine keys, with requestId as the one non-null value.
     */
    fun setProperties(requestId: Int, sku: String?, origin: String?, status: String?, productCategory: String?, productSubcategory: String?, productId: String?, contentId: String?, isMuted: String?) {
        properties = mapOf("request_id" to requestId, "sku" to sku, "origin" to origin, "status" to status, "product_category" to productCategory, "product_subcategory" to productSubcategory, "product_id" to productId, "content_id" to contentId, "is_muted" to isMuted)
    }

    /**
     * The short form sends only status and payment_system and drops any keys from an earlier call.
     */
    fun setProperties(status: String?, paymentSystem: String?) {
        properties = mapOf("status" to status, "payment_system" to paymentSystem)
    }
}
