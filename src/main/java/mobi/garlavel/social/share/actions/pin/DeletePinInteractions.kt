/*
 * Sends the unpin request for a content through the repository. If the request fails, the
 * content's pinned flag is set back.
 */
package mobi.garlavel.social.share.actions.pin

import com.google.gson.Gson
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.retrofit.RestResponse

class DeletePinInteractions @Inject constructor(
    private val repository: GarlaVelContentRepository,
    gson: Gson
) : BasePinInteractions(gson) {

    /**
     * Its result and error handling go through BasePinInteractions.
     */
    override fun sendPinRequest(contentId: String): Observable<RestResponse<Void?>> =
        repository.deletePin(contentId)

    /**
     * The unpin did not take: the content is shown pinned again.
     */
    override fun onPinError(content: GarlaVel, throwable: Throwable) {
        // PinContentManager has already cleared is_pinned before the request, so an error sets it
        // back to true.
        content.is_pinned = true
    }
}
