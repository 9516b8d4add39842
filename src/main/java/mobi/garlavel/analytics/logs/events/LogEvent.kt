/*
 * Defines a log record serialised by Gson under the JSON keys declared in the companion; it is
 * open for subclassing and implements AppStatusWork.StatusEvent. The os, app version and model
 * fields are fixed when the object is constructed. All other fields start as null and are filled
 * by the setters: setEvent adds time, timezone, battery, connection and browser versions,
 * setMessage adds the level and text, addCustom adds a custom string and enrich adds the
 * installation hash. Callers choose which setters to call, so any field may still be null when the
 * record is serialised.
 */
package mobi.garlavel.analytics.logs.events

import android.os.Build
import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import mobi.garlavel.helpers.VersionNameProvider
import mobi.garlavel.jobs.work.status.AppStatusWork

@DontObfuscate
open class LogEvent : AppStatusWork.StatusEvent {

    companion object {
        /**
         * Public, unlike the other keys, so code outside the companion can refer to the custom
         * field's key.
         */
        const val CUSTOM = "custom"
        private const val APP_VERSION = "app_version"
        private const val BATTERY = "battery"
        private const val CHROME_VERSION = "chrome_version"
        private const val CONNECTION = "connection"
        private const val DATE = "date"
        private const val INSTALLATION_HASH = "inst_id"
        private const val LOG_LEVEL = "log_level"
        private const val MESSAGE = "message"
        private const val MODEL = "model"
        private const val OS = "os"
        private const val TIMEZONE = "timezone"
        private const val WEBVIEW_VERSION = "webview_version"
    }

    @SerializedName(DATE)
    private var dateSeconds: Long? = null

    @SerializedName(TIMEZONE)
    private var timezone: String? = null

    @SerializedName(BATTERY)
    private var battery: Float? = null

    @SerializedName(CONNECTION)
    private var connection: String? = null

    @SerializedName(LOG_LEVEL)
    private var level: Int? = null

    @SerializedName(MESSAGE)
    private var message: String? = null

    /**
     * Read once per instance; on a release build CODENAME is "REL", giving for example "Android 34
     * REL".
     */
    @SerializedName(OS)
    private val os: String = "Android ${Build.VERSION.SDK_INT} ${Build.VERSION.CODENAME}"

    @SerializedName(APP_VERSION)
    private val appVersion: String = VersionNameProvider.versionName

    @SerializedName(MODEL)
    private val model: String = "${Build.MANUFACTURER} ${Build.MODEL}"

    @SerializedName(CUSTOM)
    private var custom: String? = null

    @SerializedName(WEBVIEW_VERSION)
    private var webViewVersion: String? = null

    @SerializedName(CHROME_VERSION)
    private var chromeVersion: String? = null

    @SerializedName(INSTALLATION_HASH)
    private var instHash: String? = null

    /**
     * Overwrites all six fields on every call; only the two version strings may be null.
     */
    fun setEvent(
        dateSeconds: Long,
        timezone: String,
        battery: Float,
        connection: String,
        webViewVersion: String?,
        chromeVersion: String?,
    ) {
        this.dateSeconds = dateSeconds
        this.timezone = timezone
        this.battery = battery
        this.connection = connection
        this.webViewVersion = webViewVersion
        this.chromeVersion = chromeVersion
    }

    fun setMessage(level: Int, message: String) {
        this.level = level
        this.message = message
    }

    /**
     * Replaces any earlier value, so only the last custom string is kept.
     */
    fun addCustom(custom: String) {
        this.custom = custom
    }

    /**
     * Sets the hash only once, so later calls with a different hash are ignored. Passing null
     * leaves the field empty, so a later call can still fill it.
     */
    fun enrich(instHash: String?) {
        if (this.instHash == null) {
            this.instHash = instHash
        }
    }

    /**
     * Becomes true only after enrich has stored a non-null hash.
     */
    fun isEnriched() = instHash != null
}
