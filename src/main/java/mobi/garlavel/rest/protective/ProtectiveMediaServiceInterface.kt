package mobi.garlavel.rest.protective

import io.reactivex.Completable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The ad-protection pixel: one image request per shown ad, its parameters in the query.
 */
interface ProtectiveMediaServiceInterface {

    @GET("pixel")
    fun sendImgPixel(@QueryMap queryMap: Map<String, String?>): Completable
}
