/*
 * Tests the shop repository without Android. A Backend over a seeded Store is started, and a user
 * signs in through the OAuth password grant over plain OkHttp. The returned token is attached as a
 * bearer header to every ShopNetworkApi call built through RestDecorator. ShopRepositoryImpl is
 * then driven with suspend calls inside runBlocking to check the balance, ad rewards and their
 * daily limit, products, purchases and transactions.
 */
package mobi.garlavel.shop

import backend.Backend
import backend.Store
import co.`milavia`.bricks.nets.rest.RestDecorator
import co.`milavia`.bricks.nets.rest.RestHeaderProvider
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import mobi.garlavel.shop.impl.domain.WalletActionType
import mobi.garlavel.shop.impl.remote.api.ShopNetworkApi
import mobi.garlavel.shop.impl.remote.model.PurchaseStatusDto
import mobi.garlavel.shop.impl.remote.repository.ShopRepositoryImpl
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The shop's coin wallet against the backend stand-in: earn coins by watching ads, buy a
 * product, see purchases and transactions. The API is built through the app's RestDecorator, as
 * the app's feature network provider does, with the signed-in user's token.
 */
class ShopJobTest {

    /**
     * Each test instance starts its own server over freshly seeded data, and stop() shuts it down.
     */
    private val backend = Backend(Store.seeded()).start(0)

    @After
    fun stop() = backend.stop()

    private fun signIn(email: String, password: String): String {
        // These are the form fields of the password grant: grant_type, username and password.
        val body = FormBody.Builder().add("grant_type", "password").add("username", email).add("password", password).build()
        val request = Request.Builder().url(backend.host() + "/v4/oauth/token").post(body).build()
        // use closes the response, and the token is read from the access_token field of the JSON
        // body.
        OkHttpClient().newCall(request).execute().use { response ->
            return JsonParser.parseString(response.body!!.string()).asJsonObject.get("access_token").asString
        }
    }

    private fun repository(token: String): ShopRepositoryImpl {
        // The header provider adds the Authorization header with the given token to each request
        // the API makes.
        val api = RestDecorator.Builder()
            .setEndpoint(backend.host() + "/v4/")
            .setConverter(GsonConverterFactory.create())
            .registerHeaderProvider(object : RestHeaderProvider() {
                override fun getValue() = "Bearer $token"
                override fun getName() = "Authorization"
            })
            .build()
            .create(ShopNetworkApi::class.java)
        return ShopRepositoryImpl(api)
    }

    @Test
    fun earnCoinsThenBuyAProduct() = runBlocking {
        val shop = repository(signIn("lena@example.org", "lena-pass-1"))
        assertEquals(0L, shop.getBalance())
        // A new wallet holds 0 coins, so buying p1 is refused with OUT_OF_BALANCE and no
        // transaction is recorded.
        assertEquals(PurchaseStatusDto.OUT_OF_BALANCE, shop.buyProduct("p1"))

        repeat(3) { shop.adWatched() }
        // Three ads at 20 coins each give a balance of 60.
        assertEquals(60L, shop.getWallet()!!.balance)
        val sticker = shop.getProducts(20).first { it.id == "p1" }
        assertEquals(50, sticker.price)
        // The limit argument caps the product list, and p1 comes first.
        assertEquals(listOf("p1"), shop.getProducts(1).map { it.id })

        assertEquals(PurchaseStatusDto.SUCCESS, shop.buyProduct("p1"))
        // The purchase costs 50, so 60 - 50 leaves 10.
        assertEquals(10L, shop.getBalance())
        assertEquals(listOf("Sticker pack"), shop.getProductsOperations().map { it.name })
        val transactions = shop.getTransactions()
        assertEquals(WalletActionType.PURCHASE, transactions.first().actionType)
        // The newest transaction comes first and records the purchase as -50.
        assertEquals(-50, transactions.first().value)
        assertEquals(3, transactions.count { it.actionType == WalletActionType.WATCH_AD })
    }

    @Test
    fun adRewardsStopAtTheirDailyLimit() = runBlocking {
        val shop = repository(signIn("omar@example.org", "omar-pass-1"))
        // Five rewards of 20 bring the balance to 100. runCatching captures the sixth call's
        // failure, and the balance stays at 100.
        repeat(5) { shop.adWatched() }
        val refused = runCatching { shop.adWatched() }
        assertTrue(refused.isFailure)
        assertEquals(100L, shop.getBalance())
    }
}
