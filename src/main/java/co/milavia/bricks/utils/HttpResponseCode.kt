package co.`milavia`.bricks.utils

/** HTTP status codes the app branches on; ZERO_CODE is a request that got no response at all. */
enum class HttpResponseCode(val code: Int) {
    ZERO_CODE(0),
    OK(200),
    PARTIAL_CONTENT(206),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    LOCKED(423),
    TOO_MANY_REQUESTS(429),
    UNKNOWN(-1);

    companion object {
        @JvmField
        val successRange = 200..299

        @JvmField
        val clientErrorRange = 400..499

        @JvmField
        val serverErrorRange = 500..599

        @JvmField
        val commonErrorRange = 400..599

        /** The entry for [code], or UNKNOWN for a code not listed here. */
        @JvmStatic
        fun findByCode(code: Int): HttpResponseCode = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
