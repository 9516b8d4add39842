/*
 * Turns a Uri's query string into a new map with one entry per parameter name.
 */
package com.miteza.webview

import android.net.Uri
import android.text.TextUtils
import java.util.HashMap
import kotlin.jvm.JvmStatic

object MiteZaNetworkUtils {
    @JvmStatic
    fun getQueryParamMap(uri: Uri): MutableMap<String, String> {
        val queryMap: MutableMap<String, String> = HashMap()
        for (key in uri.queryParameterNames) {
            // Repeated names are joined with commas: ?a=1&a=2 gives a -> "1,2".
            queryMap[key] = TextUtils.join(",", uri.getQueryParameters(key))
        }
        return queryMap
    }
}
