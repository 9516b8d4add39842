package mobi.garlavel.analytics

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.InnerStatEvent

/**
 * An inner analytics event whose properties are any serialisable object.
 */
class GenericAnalyticsEvent<T>(
    @SerializedName("properties")
    val properties: T
) : InnerStatEvent()
