package mobi.garlavel.util

import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

object HttpUtils {

    /**
     * The response with its code, message and body replaced; the body keeps the original content
     * type. The original body is closed.
     */
    @JvmStatic
    fun createNewResponse(originalResponse: Response, body: String, code: Int, message: String): Response {
        val contentType = originalResponse.body?.contentType()
        originalResponse.close()
        return originalResponse.newBuilder()
            .code(code)
            .message(message)
            .body(body.toResponseBody(contentType))
            .build()
    }
}
