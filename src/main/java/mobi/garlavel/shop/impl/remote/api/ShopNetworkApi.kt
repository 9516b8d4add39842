/*
 * Declares the Retrofit endpoints for the shop's wallet balance, wallet actions and history,
 * product catalogue, purchases and purchase history. Every method is a suspend function, so it
 * runs in a coroutine and either returns the decoded body or throws. The three list endpoints
 * share one paging scheme: a limit, plus a prev or next cursor taken from the navigation of an
 * earlier PageDto.
 */
package mobi.garlavel.shop.impl.remote.api

import mobi.garlavel.shop.impl.remote.model.AggregatedWalletDto
import mobi.garlavel.shop.impl.remote.model.PageDto
import mobi.garlavel.shop.impl.remote.model.ProductDto
import mobi.garlavel.shop.impl.remote.model.ProductIdDtoWrapper
import mobi.garlavel.shop.impl.remote.model.ProductOperationDto
import mobi.garlavel.shop.impl.remote.model.WalletActionTypeDtoWrapper
import mobi.garlavel.shop.impl.remote.model.WalletTransactionDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopNetworkApi {

    @GET("store/wallets")
    suspend fun getBalance(): AggregatedWalletDto

    /**
     * Returns nothing, so a changed balance has to be read back through getBalance or getWallet.
     */
    @POST("store/wallets/operations")
    suspend fun postAction(@Body action: WalletActionTypeDtoWrapper)

    /**
     * Retrofit leaves null query arguments out of the URL, so a call with no arguments asks for
     * the server's default first page.
     */
    @GET("store/wallets/operations")
    suspend fun getTransactions(
        @Query("limit") size: Int? = null,
        @Query("prev") prev: String? = null,
        @Query("next") next: String? = null
    ): PageDto<WalletTransactionDto>

    @GET("store/aggregations/products")
    suspend fun getProducts(
        @Query("limit") size: Int? = null,
        @Query("prev") prev: String? = null,
        @Query("next") next: String? = null
    ): PageDto<ProductDto>

    @GET("store/aggregations/products/{id}")
    suspend fun getProduct(@Path("id") id: String): ProductDto

    /**
     * Sends only the product id wrapped in a JSON object and returns no body.
     */
    @POST("store/products/operations")
    suspend fun buyProduct(@Body productId: ProductIdDtoWrapper)

    @GET("store/aggregations/products/operations")
    suspend fun getProductOperations(@Query("limit") size: Int? = null,
                                     @Query("prev") prev: String? = null,
                                     @Query("next") next: String? = null): PageDto<ProductOperationDto>

    @GET("store/aggregations/wallets")
    suspend fun getWallet(): AggregatedWalletDto
}
