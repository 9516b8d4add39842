/*
 * Declares the suspend calls the shop feature uses to list and fetch products, buy a product, read
 * operations, balance, transactions and the aggregated wallet, and report that an ad was watched.
 */
package mobi.garlavel.shop.impl.remote.repository

import mobi.garlavel.shop.impl.domain.AggregatedWallet
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.domain.ProductOperation
import mobi.garlavel.shop.impl.domain.WalletTransaction
import mobi.garlavel.shop.impl.remote.model.PurchaseStatusDto

interface ShopRepository {

    suspend fun getProducts(count: Int): List<Product>

    suspend fun getProduct(id: String): Product

    /**
     * Server rejections come back as a status value instead of an exception; null means no status
     * could be determined.
     */
    suspend fun buyProduct(id: String): PurchaseStatusDto?

    suspend fun getProductsOperations(): List<ProductOperation>

    suspend fun getBalance(): Long?

    suspend fun getTransactions(): List<WalletTransaction>

    suspend fun getWallet(): AggregatedWallet?

    suspend fun adWatched()
}
