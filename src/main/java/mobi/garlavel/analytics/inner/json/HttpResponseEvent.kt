/*
 * Turns the measurements of one HTTP call into a single flat map under "properties". The map is
 * null until setProperties runs, and each later call replaces it whole rather than merging.
 */
package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

/**
 * One HTTP exchange: its phase timings (ms), where it went, and how it ended.
 */
class HttpResponseEvent : InnerStatEvent() {

    /**
     * Private, so setProperties is the only way to fill it; Gson still reads it by reflection.
     */
    @SerializedName("properties")
    private var properties: Map<String, Any?>? = null

    /**
     * Every argument is nullable, so a phase time, status or error that is not known can be passed
     * as null.
     */
    fun setProperties(
        resolveTime: Long?,
        connectTime: Long?,
        writeTime: Long?,
        headersTime: Long?,
        bodyTime: Long?,
        totalTime: Long?,
        fromCache: Boolean?,
        urlDomain: String?,
        urlPath: String?,
        httpVersion: String?,
        contentType: String?,
        contentLength: Long?,
        statusCode: Int?,
        systemErrorCode: String?,
        errorText: String?,
        networkType: String?,
        cellularType: String?,
        httpMethod: String?
    ) {
        // Keys are snake_case forms of the argument names, and all eighteen keys are in the map
        // even when their value is null.
        properties = mapOf(
            "resolve_time" to resolveTime, "connect_time" to connectTime, "write_time" to writeTime,
            "headers_time" to headersTime, "body_time" to bodyTime, "total_time" to totalTime,
            "from_cache" to fromCache, "url_domain" to urlDomain, "url_path" to urlPath,
            "http_version" to httpVersion, "content_type" to contentType, "content_length" to contentLength,
            "status_code" to statusCode, "system_error_code" to systemErrorCode, "error_text" to errorText,
            "network_type" to networkType, "cellular_type" to cellularType, "http_method" to httpMethod
        )
    }
}
