/*
 * Analytics event that Gson writes with the compilation under the JSON key channel.
 */
package mobi.garlavel.analytics.inner.json.properties

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.InnerStatEvent

data class ExploreTwoCompilationEvent(
    @SerializedName("channel")
    val compilation: ChannelProperty
) : InnerStatEvent() {

    /**
     * Wraps a bare compilation id in ChannelProperty.
     */
    constructor(compilationId: String) : this(ChannelProperty(compilationId))
}
