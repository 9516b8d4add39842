/*
 * Implements the shop repository on top of ShopNetworkApi and maps each network DTO to a domain
 * model. List calls skip items whose mapping returns null and return an empty list when the
 * payload has no data. A purchase turns an HTTP error into a status read from the error body with
 * Gson, which is created on first use.
 */
package mobi.garlavel.shop.impl.remote.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.garlavel.shop.impl.domain.AggregatedWallet
import mobi.garlavel.shop.impl.domain.Product
import mobi.garlavel.shop.impl.domain.ProductOperation
import mobi.garlavel.shop.impl.domain.WalletTransaction
import mobi.garlavel.shop.impl.domain.toDomainModel
import mobi.garlavel.shop.impl.remote.api.ShopNetworkApi
import mobi.garlavel.shop.impl.remote.model.ErrorResponse
import mobi.garlavel.shop.impl.remote.model.ProductIdDtoWrapper
import mobi.garlavel.shop.impl.remote.model.PurchaseStatusDto
import mobi.garlavel.shop.impl.remote.model.WalletActionTypeDto
import mobi.garlavel.shop.impl.remote.model.WalletActionTypeDtoWrapper
import mobi.garlavel.util.kotlin.fastLazy
import retrofit2.HttpException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class ShopRepositoryImpl @Inject constructor(
    private val api: ShopNetworkApi,
) : ShopRepository {

    private val gson by fastLazy { Gson() }

    override suspend fun getProducts(count: Int): List<Product> {
        // If data is null the result is empty; with 5 DTOs where one fails to map, 4 products are
        // returned.
        return api.getProducts(count).data?.mapNotNull { it.toDomainModel() } ?: emptyList()
    }

    override suspend fun getProduct(id: String): Product {
        // requireNotNull throws IllegalArgumentException when mapping yields null, so callers
        // never receive a null product.
        return requireNotNull(api.getProduct(id).toDomainModel())
    }

    override suspend fun buyProduct(id: String): PurchaseStatusDto? {
        return try {
            // The response is ignored; the call not throwing is what counts as success.
            api.buyProduct(ProductIdDtoWrapper(id))
            PurchaseStatusDto.SUCCESS
        } catch (t: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still propagates instead of being
            // turned into a null status.
            when (t) {
                is CancellationException -> throw t
                is HttpException -> parseErrorResponse(t)
                else -> null
            }
        }
    }

    override suspend fun getProductsOperations(): List<ProductOperation> {
        return api.getProductOperations().data?.mapNotNull { it.toDomainModel() } ?: emptyList()
    }

    override suspend fun getBalance(): Long? {
        return api.getBalance().balance
    }

    override suspend fun getTransactions(): List<WalletTransaction> {
        return api.getTransactions().data?.mapNotNull { it.toDomainModel() } ?: emptyList()
    }

    override suspend fun getWallet(): AggregatedWallet? {
        return api.getWallet().toDomainModel()
    }

    override suspend fun adWatched() {
        // Sends the ad view as a WATCH_AD wallet action.
        api.postAction(WalletActionTypeDtoWrapper(WalletActionTypeDto.WATCH_AD))
    }

    // Reads the purchase status from the error body; any parsing failure yields null.
    private fun parseErrorResponse(exception: HttpException): PurchaseStatusDto? {
        return try {
            // A missing response, a missing error body or unparseable JSON all end in null;
            // otherwise the status is the error's message field.
            exception.response()?.errorBody()?.charStream()?.let { reader ->
                gson.fromJson<ErrorResponse>(reader, object : TypeToken<ErrorResponse>() {}.type).message
            }
        } catch (_: Throwable) {
            null
        }
    }
}
