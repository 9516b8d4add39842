package mobi.garlavel.rest.risk

import com.google.gson.Gson
import com.google.gson.JsonParseException
import dagger.Lazy
import mobi.garlavel.analytics.risk.Risk
import mobi.garlavel.analytics.risk.RiskController
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the risk level the backend assigns to this installation: an answer carrying the risk
 * header (JSON, e.g. {"level": 2, "reason": "emulator"}) replaces the one held by the controller.
 * Answers without it change nothing.
 */
class RiskInterceptor(
    private val riskController: RiskController,
    private val lazyGson: Lazy<Gson>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.header(HEADER_RISK)?.let { header ->
            try {
                lazyGson.get().fromJson(header, Risk::class.java)?.let { riskController.risk = it }
            } catch (e: JsonParseException) {
                // A malformed header keeps the risk known so far.
            }
        }
        return response
    }

    private companion object {
        const val HEADER_RISK = "garlaVel-Risk"
    }
}
