/*
 * Wraps the content repository's fetch and save in deferred Observables, so neither runs until
 * something subscribes, and each subscription repeats the call.
 */
package mobi.garlavel.social.share.video.model

import co.`milavia`.bricks.utils.ACTION_PERFORMED
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.data.orm.ResourceResult
import mobi.garlavel.data.orm.room.content.GarlaVelContentRepository
import mobi.garlavel.rest.content.GarlaVel

class ContentSavingRepository @Inject constructor(private val contentRepository: GarlaVelContentRepository) :
    Repository {

    fun getContent(id: String): Observable<ResourceResult<GarlaVel>> {
        return Observable.fromCallable {
            ResourceResult(contentRepository.fetch(id))
        }
    }

    fun putContent(garlaVel: GarlaVel): Observable<Any> {
        return Observable.fromCallable {
            contentRepository.save(garlaVel)
            // The save is followed by the ACTION_PERFORMED marker, so subscribers get the non-null
            // value that fromCallable requires.
            ACTION_PERFORMED
        }
    }
}
