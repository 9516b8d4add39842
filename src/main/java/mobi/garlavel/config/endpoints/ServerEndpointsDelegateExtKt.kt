@file:JvmName("ServerEndpointsDelegateExtKt")

package mobi.garlavel.config.endpoints

import java.net.URI
import mobi.garlavel.app.prefs.Prefs
import org.json.JSONObject

/**
 * Adds a regex of the last two host labels of [apiEndpoint] (dots escaped) to [defaultPatterns].
 * Returns [defaultPatterns] unchanged when the host can't be resolved.
 */
fun ServerEndpointsDelegate.buildPatternUrls(
        defaultPatterns: List<String>,
        apiEndpoint: String
): List<String> {
    // Joining with an escaped dot makes a regex, e.g. "example\.com", so the dot matches only a
    // literal dot.
    val pattern = getHostSuffixLabels(apiEndpoint)?.joinToString("\\.") ?: return defaultPatterns
    // Works on a copy, so the caller's list is never changed.
    return defaultPatterns.toMutableList().apply {
        add(pattern)
    }
}

fun ServerEndpointsDelegate.domainLastPath(url: String): String? =
        getHostSuffixLabels(url)?.joinToString(".")

private fun ServerEndpointsDelegate.getHostSuffixLabels(url: String): List<String>? =
        URI.create(url).host?.split(".")?.let {
            if (it.size >= 2) {
                it.subList(it.lastIndex - 1, it.size)
            } else {
                null
            }
        }

fun ServerEndpointsDelegate.getApiEndpoint(prefs: Prefs): String? = getStoredEndpoint(
        prefs,
        ServerEndpoint.API.key
)

fun ServerEndpointsDelegate.getDwhEndpoint(prefs: Prefs): String? =
        getStoredEndpoint(prefs, ServerEndpoint.DWH.key)

fun ServerEndpointsDelegate.getGeoipEndpoint(prefs: Prefs): String? =
        getStoredEndpoint(prefs, ServerEndpoint.GEOIP.key)

fun ServerEndpointsDelegate.getLogsEndpoint(prefs: Prefs): String? =
        getStoredEndpoint(prefs, ServerEndpoint.LOGS.key)


/**
 * All endpoints live as one JSON object under one pref key. A missing entry or an empty or
 * missing field gives null. Invalid JSON throws.
 */
private fun getStoredEndpoint(prefs: Prefs, name: String): String? =
        prefs.getString("mobi.garlavel.app.Prefs.ENDPOINT_ADDRESSES", null)?.let {
            JSONObject(it).optString(name).stripTrailingSlash().takeIf { value -> value.isNotEmpty() }
        }

private fun String.stripTrailingSlash(): String =
        if (isNotEmpty() && last().toString() == "/") {
            substring(0, lastIndex)
        } else {
            this
        }
