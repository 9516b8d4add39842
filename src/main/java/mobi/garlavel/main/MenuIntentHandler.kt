package mobi.garlavel.main

import android.app.Activity
import android.content.Intent
import dagger.Lazy
import javax.inject.Inject
import mobi.garlavel.common.mobi.garlavel.main.ProcessIntentController
import mobi.garlavel.di.scope.ActivityScope
import mobi.garlavel.main.menu.navigation.RootNavigationController
import mobi.garlavel.main.menu.regular.MenuController
import mobi.garlavel.util.deeplink.DeepLinkHandler
import mobi.garlavel.util.deeplink.DeepLinkingProcessor

/**
 * Turns the intents the main screen receives (its start intent, new intents, and the intents its
 * screens ask to open) into navigation: a non-menu screen, a deep link, or a menu item.
 */
@ActivityScope
class MenuIntentHandler @Inject constructor(
    private val activity: Activity,
    private val menuController: Lazy<MenuController>,
    private val rootNavigationController: Lazy<RootNavigationController>,
    private val deepLinkHandler: Lazy<DeepLinkHandler>,
    private val deepLinkingProcessor: DeepLinkingProcessor,
    private val processIntentController: ProcessIntentController
) {

    /**
     * An intent for another activity is started as it is; one for the main screen is shown in it.
     */
    fun processStartIntent(intent: Intent) {
        val component = intent.component
        if (component != null && component.className != MenuActivity::class.java.name) {
            activity.startActivity(intent)
        } else {
            processIntent(intent)
        }
    }

    /**
     * Returns false when the intent (by its "intent.id") was handled already.
     */
    fun processIntent(intent: Intent?): Boolean {
        if (intent != null) {
            if (processIntentController.isIntentProcessed(intent)) {
                return false
            }
            processIntentController.setProcessIntentId(intent.getStringExtra(INTENT_ID))
        }
        return when {
            intent == null -> menuController.get().processMenuIntent(null)
            intent.getBooleanExtra(INTENT_NON_MENU_FRAGMENT, false) -> {
                rootNavigationController.get().navigateTo(nonMenuScreenKey(intent), intent)
                true
            }
            deepLinkingProcessor.isDeeplink(intent) -> deepLinkHandler.get().handleIntentData(intent).run { true }
            else -> menuController.get().processMenuIntent(intent)
        }
    }

    private fun nonMenuScreenKey(intent: Intent): String =
        intent.getStringExtra(MenuIntentConstants.INTENT_JUST_START_FRAGMENT)
            ?: (intent.getSerializableExtra(INTENT_GALLERY_TYPE) as? Enum<*>)?.name
            ?: INTENT_NON_MENU_FRAGMENT

    companion object {
        private const val INTENT_ID = "intent.id"
        private const val INTENT_NON_MENU_FRAGMENT = "intent.nonmenu.fragment"
        private const val INTENT_GALLERY_TYPE = "intent.gallery.type"
    }
}
