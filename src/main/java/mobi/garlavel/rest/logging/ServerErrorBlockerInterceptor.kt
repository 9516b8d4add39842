package mobi.garlavel.rest.logging

import com.google.gson.Gson
import com.google.gson.JsonParseException
import dagger.Lazy
import mobi.garlavel.util.okhttp.CustomErrorProcessor
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Hands a failed response whose error code one of the processors knows (a ban, a captcha…) to that
 * processor, which may answer with another response. Other responses pass through unchanged.
 */
class ServerErrorBlockerInterceptor(
    private val errorProcessors: Set<CustomErrorProcessor>,
    private val lazyGson: Lazy<Gson>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful || errorProcessors.isEmpty()) {
            return response
        }
        val error = readError(response) ?: return response
        val code = error.error ?: return response
        val processor = errorProcessors.firstOrNull { it.canHandleError(code) } ?: return response
        return processor.process(chain, response, error) ?: response
    }

    /**
     * Reads a copy of the body, so the response can still be read by the caller. Null when the body
     * is not an error object.
     */
    private fun readError(response: Response): CustomErrorProcessor.Error? = try {
        lazyGson.get().fromJson(response.peekBody(MAX_ERROR_BODY_BYTES).string(), CustomErrorProcessor.Error::class.java)
    } catch (e: JsonParseException) {
        null
    } catch (e: IllegalStateException) {
        null
    }

    private companion object {
        const val MAX_ERROR_BODY_BYTES = 64L * 1024
    }
}
