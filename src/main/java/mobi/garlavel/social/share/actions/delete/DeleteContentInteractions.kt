/*
 * Deletes a content item by id through the repository and wraps the outcome: the original item on
 * success, or the throwable on error. An error therefore arrives as a value rather than
 * terminating the stream.
 */
package mobi.garlavel.social.share.actions.delete

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import mobi.garlavel.arch.intent.BaseInteractions
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel
import javax.inject.Inject

class DeleteContentInteractions @Inject constructor(
        private val garlaVelContentRepository: GarlaVelContentRepository) : BaseInteractions<GarlaVel, RxResult<GarlaVel>>() {

    override fun execute(params: GarlaVel): Observable<RxResult<GarlaVel>> {
        return garlaVelContentRepository
                .deleteContent(params.id)
                .map { RxResult(params) }
                .onErrorReturn { RxResult(it) }
    }
}
