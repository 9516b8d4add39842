package mobi.garlavel.analytics.inner.json

import com.google.gson.annotations.SerializedName

/**
 * The body of one stats request: the events sent together.
 */
class InnerStatEvents(
    @SerializedName("events")
    val events: List<InnerStatEvent>
)
