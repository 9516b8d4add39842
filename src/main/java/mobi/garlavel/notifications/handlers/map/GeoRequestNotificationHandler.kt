/*
 * Routes pushes, when geo features are enabled, either to an in-app observer or to the
 * notification displayer. If the LiveData has observers, the payload's context JSON becomes a
 * LocationRequestData posted to them. Otherwise the push is shown as a notice. Observers reset the
 * value by posting null, either always or only when the current value equals a given request.
 */
package mobi.garlavel.notifications.handlers.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson

import mobi.garlavel.map.GeoCriterion
import mobi.garlavel.notifications.channels.Channel
import mobi.garlavel.notifications.channels.ChannelParametersParser
import mobi.garlavel.notifications.data.FcmDataParser
import mobi.garlavel.notifications.displayers.NotificationDisplayerProxy

class GeoRequestNotificationHandler(
    private val notificationDisplayer: NotificationDisplayerProxy,
    private val gson: Gson,
    private val fcmDataParser: FcmDataParser,
    private val geoCriterion: GeoCriterion,
    private val channelParametersParser: ChannelParametersParser
) : IGeoRequestNotificationHandler {

    /**
     * Holds the latest pending request, and becomes null after clear().
     */
    private val pushLiveData = MutableLiveData<LocationRequestData>()

    override fun clearIfPresent(locationRequestData: LocationRequestData) {
        // Comparison uses equals, so an equal copy also clears. The value is read directly, so a
        // posted value not yet delivered on the main thread is not matched.
        if (pushLiveData.value == locationRequestData) clear()
    }

    override fun handlePush(data: Map<String, String?>) {
        if (geoCriterion.isGeoFeaturesEnabled) {
            val channel = channelParametersParser.parseChannel(data, Channel.Other())
            val fcmData = fcmDataParser.parse(data, channel)
            if (pushLiveData.hasObservers()) {
                val locationContext = JsonLocationContext.fromContextData(gson, fcmData.dataContext)
                    ?: return
                pushLiveData.postValue(
                    LocationRequestData(
                        locationContext.userId,
                        locationContext.type,
                        fcmData.text ?: ""
                    )
                )
            } else {
                notificationDisplayer.showNotices(fcmData)
            }
        }
    }

    override fun clear() {
        pushLiveData.postValue(null)
    }

    override fun getPushLiveData(): LiveData<LocationRequestData> = pushLiveData
}
