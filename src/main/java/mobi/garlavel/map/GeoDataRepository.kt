/*
 * Gives map and location code one place to reach the map REST endpoints. Most methods return the
 * API observable unchanged. Only deleteLocation reshapes its result: a successful response and any
 * error are both turned into an RxResult, so that stream emits a value instead of failing.
 */
package mobi.garlavel.map

import co.`milavia`.bricks.utils.RxResult
import io.reactivex.Observable
import javax.inject.Inject
import mobi.garlavel.arch.model.Repository
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectsResponse
import mobi.garlavel.map.models.GeoRequestsResponse
import mobi.garlavel.map.models.MapUsersResponse
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx
import mobi.garlavel.rest.retrofit.RestResponse

class GeoDataRepository(private val mapApi: GarlaVelRestRequestRx.Map) : Repository {

    /**
     * The injected instance talks to GarlaVelRestRequestRx.Map. The primary constructor accepts any
     * other Map instance.
     */
    @Inject
    constructor() : this(GarlaVelRestRequestRx.Map)

    /**
     * onErrorReturn turns a failure into one RxResult item followed by normal completion, so
     * subscribers never receive onError from this stream.
     */
    fun deleteLocation(): Observable<RxResult<Unit>> =
        mapApi.deleteLocation()
            .map { it.wrapResponse() }
            .onErrorReturn { it.wrapError() }

    /**
     * The Void response body is ignored, and any successful response becomes an RxResult holding
     * Unit.
     */
    private fun RestResponse<Void>.wrapResponse() = RxResult(Unit)

    /**
     * Wraps the throwable in an RxResult typed to Unit, so it matches the success branch's type.
     */
    private fun Throwable.wrapError() = RxResult<Unit>(this)

    /**
     * Like the other pass-throughs below, this adds no error handling, unlike deleteLocation.
     */
    fun acceptLocationRequest(userId: String) = mapApi.acceptLocationRequest(userId)

    fun deleteLocationRequest() = mapApi.deleteLocationRequest()

    /**
     * The bounds arrive as bottom-left and top-right corners and go to the API in that order,
     * together with the object and user limits.
     */
    fun getMapSimpleObjects(
        latBottomLeft: Double,
        lngBottomLeft: Double,
        latTopRight: Double,
        lngTopRight: Double,
        limit: Int,
        userLimit: Int
    ): Observable<RestResponse<MapSimpleObjectsResponse>> =
        mapApi.getMapSimpleObjects(latBottomLeft, lngBottomLeft, latTopRight, lngTopRight, limit, userLimit)

    /**
     * The user ids are passed through as one string in whatever format the caller built.
     */
    fun getMapUsers(userIds: String): Observable<RestResponse<MapUsersResponse>> = mapApi.getMapUsers(userIds)

    fun locationRequests(): Observable<RestResponse<GeoRequestsResponse>> = mapApi.getLocationRequests()

    fun patchContentGeo(cid: String, lat: Double, lng: Double): Observable<RestResponse<Void>> =
        mapApi.patchContentGeo(cid, lat, lng)

    fun postLocation(lat: Double, lng: Double): Observable<RestResponse<Void>> = mapApi.postLocation(lat, lng)

    fun rejectLocationRequest(userId: String) = mapApi.rejectLocationRequest(userId)

    fun sendLocationRequest(anonUserId: String) = mapApi.sendLocationRequest(anonUserId)
}
