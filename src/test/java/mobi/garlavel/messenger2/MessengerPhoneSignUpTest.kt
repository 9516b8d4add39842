package mobi.garlavel.messenger2

import backend.Backend
import backend.Store
import co.`milavia`.bricks.nets.rest.RestDecorator
import co.`milavia`.bricks.nets.rest.RestHeaderProvider
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import mobi.garlavel.rest.retrofit.Retrofit.FunRestInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Job 27: signing up for chats with a phone number, through the app's main API interface built by
 * its RestDecorator against the backend stand-in: the country list, the number, its code.
 */
class MessengerPhoneSignUpTest {

    private val backend = Backend(Store.seeded()).start(0)

    @After
    fun stop() = backend.stop()

    // Gson 2.8 cannot reflect into java.lang.Void on a JDK 17 host (ART allows it): RestResponse<Void>
    // answers get a plain null for their data, as on a device.
    private val converter = GsonConverterFactory.create(GsonBuilder().registerTypeAdapter(Void::class.java, JsonDeserializer { _, _, _ -> null }).create())

    private fun api(): FunRestInterface {
        val anonymous = RestDecorator.Builder().setEndpoint(backend.host() + "/v4/").setConverter(converter).build()
            .create(FunRestInterface::class.java)
        val token = anonymous.getToken("password", "kai@example.org", "kai-pass-1", null).blockingFirst().accessToken
        return RestDecorator.Builder()
            .setEndpoint(backend.host() + "/v4/")
            .setConverter(converter)
            .registerHeaderProvider(object : RestHeaderProvider() {
                override fun getValue() = "Bearer $token"
                override fun getName() = "Authorization"
            })
            .build()
            .create(FunRestInterface::class.java)
    }

    @Test
    fun phoneIsKeptOnlyOnceItsCodeIsConfirmed() {
        val api = api()
        val countries = api.getCountryCodes().execute().body()!!.data.countries
        val germany = countries.single { it.mName == "Germany" }
        val phone = "+" + germany.mCode + "15112345678"

        api.putAccountPhone(phone).blockingFirst()
        assertTrue(api.phoneConfirmation("0000").map { false }.onErrorReturnItem(true).blockingFirst())
        assertNull(api.accountRx.blockingFirst().data.phone)
        api.phoneConfirmation("5678").blockingFirst()
        assertEquals(phone, api.accountRx.blockingFirst().data.phone)
    }
}
