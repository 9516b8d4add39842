package mobi.garlavel.app

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the app is on screen: state is 1 while it is visible, 0 before the first showing and
 * after it has gone to the background.
 */
@Singleton
class ApplicationStateController @Inject constructor() {

    @Volatile
    var state: Int = STATE_BACKGROUND
        private set

    fun onAppVisible() {
        state = STATE_FOREGROUND
    }

    fun onAppInvisible() {
        state = STATE_BACKGROUND
    }

    private companion object {
        const val STATE_BACKGROUND = 0
        const val STATE_FOREGROUND = 1
    }
}
