/*
 * Supplies the application id as a fixed string on every call.
 */
package mobi.garlavel.util.app

object AppInfoUtil {
    fun getAppId(permitDebugSuffix: Boolean = true) = "com.example.app"
}
