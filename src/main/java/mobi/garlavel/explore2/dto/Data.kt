package mobi.garlavel.explore2.dto

import com.google.gson.annotations.SerializedName
import mobi.garlavel.explore2.base.FeedProvider
import mobi.garlavel.rest.content.Feed

/**
 * One compilation: its [value] (the elements and their paging) and the [layout] it is drawn
 * with, e.g. "content_list_short".
 */
data class Data<T, L>(
    @SerializedName("value") val value: Value<T, L>,
    @SerializedName("layout") val layout: String
) : FeedProvider<T> {

    /**
     * The compilation's page as a feed; its list must provide one (GarlaVelList, say).
     */
    @Suppress("UNCHECKED_CAST")
    override val feed: Feed<T>
        get() = (value.context as FeedProvider<T>).feed
}
