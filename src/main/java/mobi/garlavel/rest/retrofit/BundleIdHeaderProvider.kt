package mobi.garlavel.rest.retrofit

import co.`milavia`.bricks.nets.rest.RestHeaderProvider
import javax.inject.Inject
import mobi.garlavel.BuildConfig

/**
 * Names the app build (its application id) to the backend.
 */
class BundleIdHeaderProvider @Inject constructor() : RestHeaderProvider() {

    override fun getValue(): String = BuildConfig.APPLICATION_ID

    override fun getName(): String = NAME

    private companion object {
        const val NAME = "garlaVel-Bundle-Id"
    }
}
