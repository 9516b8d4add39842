/*
 * Records an accepted purchase as a flat map under "properties". The map is null until
 * setProperties runs.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

class TransactionAcceptedEvent : InnerStatEvent() {

    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * requestId is a non-null Int; the sku, ids, signature and product fields may be null.
     */
    fun setProperties(requestId: Int, sku: String?, paymentSystem: String?, transactionId: String?, signature: String?, productCategory: String?, productSubcategory: String?) {
        properties = mapOf("request_id" to requestId, "sku" to sku, "payment_system" to paymentSystem, "transaction_id" to transactionId, "signature" to signature, "product_category" to productCategory, "product_subcategory" to productSubcategory)
    }
}
