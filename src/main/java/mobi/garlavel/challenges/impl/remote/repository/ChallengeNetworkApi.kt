/*
 * Declares the Retrofit endpoints for challenges and user video timelines, and Retrofit generates
 * the implementation. Each call suspends until the HTTP response arrives. The POST calls send a
 * JSON body and ignore the reply, while the reads turn the body into DTOs. getVideos returns a
 * three-level envelope that callers unwrap as data.content.items.
 */
package mobi.garlavel.challenges.impl.remote.repository

import mobi.garlavel.challenges.api.remote.ChallengeDto
import mobi.garlavel.challenges.impl.remote.ActionBody
import mobi.garlavel.challenges.impl.remote.ChallengeDetailsDto
import mobi.garlavel.challenges.impl.remote.UserBody
import mobi.garlavel.challenges.impl.remote.VideosDataDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface ChallengeNetworkApi {

    @POST("challenges/participants")
    suspend fun applyChallenge(@Body userBody: UserBody)

    @POST("challenges/actions")
    suspend fun postAction(@Body actionBody: ActionBody)

    @GET("challenges/aggregations/participant")
    suspend fun getChallengeDetails(
        @Query("challenge-id") challengeId: String
    ): ChallengeDetailsDto

    @GET("challenges/aggregations/participant/previous")
    suspend fun getPastWinners(): ChallengeDetailsDto

    /**
     * Returns Unit, so no response body is turned into a DTO.
     */
    @GET("challenges/previous")
    suspend fun getPreviousChallenge()

    @GET("challenges/{challengeId}")
    suspend fun getChallenge(@Path("challengeId") challengeId: String): ChallengeDto

    /**
     * Each filter map entry becomes a separate query parameter; limit is 20 unless the caller
     * passes another value.
     */
    @GET("timelines/users/{uid}")
    suspend fun getVideos(
        @Path("uid") userId: String,
        @QueryMap filter: Map<String, String>,
        @Query("limit") limit: Int = 20
    ): VideosDataDto
}
