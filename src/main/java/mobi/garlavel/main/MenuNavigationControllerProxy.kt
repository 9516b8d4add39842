package mobi.garlavel.main

import android.content.Intent

/**
 * Inside the main screen intents are handled by the menu itself.
 */
class MenuNavigationControllerProxy(
    private val menuIntentHandler: MenuIntentHandler
) : NavigationControllerProxy {

    override fun processStartIntent(intent: Intent) {
        menuIntentHandler.processStartIntent(intent)
    }
}
