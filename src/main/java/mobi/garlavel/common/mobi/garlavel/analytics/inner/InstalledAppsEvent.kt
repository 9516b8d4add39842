/*
 * Event payload that sends a list of installed app ids, nested in JSON as
 * properties.installed_apps.ids. The ids go out as given, so an empty list or duplicate ids are
 * passed through unchanged.
 */
package mobi.garlavel.common.mobi.garlavel.analytics.inner

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.InnerStatEvent

class InstalledAppsEvent(
    @SerializedName("properties")
    val properties: Properties
) : InnerStatEvent() {

    class Properties(
        @SerializedName("installed_apps")
        val installedApps: InstalledApps
    )

    class InstalledApps(
        @SerializedName("ids")
        val ids: List<String>
    )
}
