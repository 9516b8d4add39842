package mobi.garlavel.util.okhttp

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Handles one kind of server error (a ban, a captcha…) before the response reaches the caller.
 */
interface CustomErrorProcessor {

    /**
     * Whether this processor handles the error code the server sent.
     */
    fun canHandleError(error: String): Boolean

    /**
     * Returns the response to hand on instead of the original, or null to keep the original.
     */
    fun process(chain: Interceptor.Chain, originalResponse: Response, error: Error): Response?

    /**
     * The error body: its code, description and the data that goes with it.
     */
    class Error(
        @SerializedName("error")
        val error: String? = null,
        @SerializedName("error_description")
        val errorDescription: String? = null,
        @SerializedName("data")
        val data: JsonElement? = null
    )
}
