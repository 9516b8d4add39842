package mobi.garlavel.rest.retrofit

import co.`milavia`.bricks.nets.rest.RestHeaderProvider
import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.ApplicationStateController

/**
 * Tells the backend whether the app is on screen (1) or in the background (0) when it asks.
 */
@Singleton
class ApplicationStateHeaderProvider @Inject constructor(
    private val applicationStateController: ApplicationStateController
) : RestHeaderProvider() {

    override fun getValue(): String = applicationStateController.state.toString()

    override fun getName(): String = NAME

    private companion object {
        const val NAME = "garlaVel-Application-State"
    }
}
