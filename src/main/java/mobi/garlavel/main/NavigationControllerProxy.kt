package mobi.garlavel.main

import android.content.Intent

/**
 * Opens a screen from an intent: inside the main screen when the activity is the main screen,
 * as a new activity otherwise.
 */
interface NavigationControllerProxy {
    fun processStartIntent(intent: Intent)
}
