/*
 * Parses a nullable JSON string into a reified type T with Gson and never lets a parse error
 * escape to the caller.
 */
package mobi.garlavel.notifications.data

import com.google.gson.Gson

internal object JsonMapper {

    inline fun <reified T> fromJson(gson: Gson, from: String?, exceptionHandler: (Throwable) -> T? = { null }): T? {
        return if (from != null) {
            try {
                gson.fromJson(from, T::class.java)
            } catch (t: Throwable) {
                // Any Throwable from parsing goes to exceptionHandler, whose default returns null.
                exceptionHandler(t)
            }
        } else {
            null
        }
    }
}
