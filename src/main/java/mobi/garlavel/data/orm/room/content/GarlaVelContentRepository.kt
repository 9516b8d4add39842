package mobi.garlavel.data.orm.room.content

import androidx.annotation.WorkerThread
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.common.mobi.garlavel.gallery.content.SkippedContent
import mobi.garlavel.orm.dao.GarlaVelJsonEntityDao
import mobi.garlavel.orm.entity.GarlaVelJsonEntity
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.InfoSkippedContent
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

/**
 * Content items: the ones seen lately are kept locally as JSON (fetch/save, on a worker thread);
 * the actions on one item go to the backend.
 */
@Singleton
class GarlaVelContentRepository @Inject constructor(
    private val garlaVelJsonEntityDao: GarlaVelJsonEntityDao,
    private val gson: Gson
) {

    /**
     * Null when the item is not stored.
     */
    @WorkerThread
    fun fetch(id: String): GarlaVel? =
        garlaVelJsonEntityDao.query(id)?.let { gson.fromJson(it.json, GarlaVel::class.java) }

    /**
     * Replaces a stored item with the same id.
     */
    @WorkerThread
    fun save(garlaVel: GarlaVel) {
        garlaVelJsonEntityDao.insert(GarlaVelJsonEntity(garlaVel.id, gson.toJson(garlaVel)))
    }

    fun putAbuse(id: String, type: String, from: String, ftag: String?): Observable<RestResponse<Void>> =
        GarlaVelRestRequestRx.Content.putAbuse(id, type, from, ftag)

    /**
     * A pin answer carries no data, so its data is typed nullable.
     */
    @Suppress("UNCHECKED_CAST")
    fun putPin(contentId: String): Observable<RestResponse<Void?>> =
        GarlaVelRestRequestRx.Content.putPin(contentId) as Observable<RestResponse<Void?>>

    @Suppress("UNCHECKED_CAST")
    fun deletePin(contentId: String): Observable<RestResponse<Void?>> =
        GarlaVelRestRequestRx.Content.deletePin(contentId) as Observable<RestResponse<Void?>>

    fun deleteContent(id: String): Observable<RestResponse<Void>> =
        GarlaVelRestRequestRx.Content.deleteContent(id)

    fun republish(cid: String, from: String, feedSource: String?): Observable<RestResponse<RepublishedCounter>> =
        GarlaVelRestRequestRx.Content.republishContent(cid, from, feedSource)

    fun deleteRepublish(cid: String, from: String, feedSource: String?): Observable<RestResponse<RepublishedCounter>> =
        GarlaVelRestRequestRx.Content.deleteRepublishedContent(cid, from, feedSource)

    /**
     * Tells the backend the user skipped or disliked the item (action); the answer says whether
     * the feed must be reset.
     */
    fun getInfoSkippedContent(id: String, action: String): Single<RestResponse<InfoSkippedContent>> =
        GarlaVelRestRequestRx.Content.getInfoSkippedContent(id, SkippedContent(action))
}
