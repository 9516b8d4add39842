package mobi.garlavel.rest.otherside

import co.`milavia`.bricks.nets.rest.RestDecorator
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.http.OkHttpClientFactory
import mobi.garlavel.rest.protective.ProtectiveMediaServiceInterface

/**
 * REST clients of services other than the app's own backend. They go through the side client,
 * without the app's headers and session.
 */
@Singleton
class OthersRetrofit @Inject constructor(
    private val protectiveMediaConfiguration: ProtectiveMediaConfiguration,
    private val okHttpClientFactory: OkHttpClientFactory
) {

    val protectiveMediaService: ProtectiveMediaServiceInterface by lazy {
        RestDecorator.Builder()
            .setEndpoint(protectiveMediaConfiguration.endpoint)
            .setClient(okHttpClientFactory.sideApiClient())
            .build()
            .create(ProtectiveMediaServiceInterface::class.java)
    }
}
