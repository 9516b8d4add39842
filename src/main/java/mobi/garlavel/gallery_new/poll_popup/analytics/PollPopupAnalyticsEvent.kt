/*
 * Inner stat event carrying RequestData, which Gson writes under the JSON key "request".
 */
package mobi.garlavel.gallery_new.poll_popup.analytics

import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.InnerStatEvent

class PollPopupAnalyticsEvent(
    @SerializedName("request")
    val requestData: RequestData
) : InnerStatEvent()
