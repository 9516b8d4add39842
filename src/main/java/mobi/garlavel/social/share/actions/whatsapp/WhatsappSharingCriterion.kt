/*
 * Decides whether WhatsApp share actions are offered. Plain sharing needs only the WhatsApp
 * package to be installed, while status sharing also needs the experiment config flag to be on.
 */
package mobi.garlavel.social.share.actions.whatsapp

import android.content.Context
import com.dmitriy.tarasov.android.intents.IntentUtils
import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper
import mobi.garlavel.di.scope.FragmentScope
import javax.inject.Inject

@FragmentScope
class WhatsappSharingCriterion
@Inject constructor(
    private val context: Context,
    private val appExperimentsHelper: GarlaVelAppExperimentsHelper
) {

    fun isWhatsappStatusSharingEnabled(): Boolean {
        val whatsappStatusConfig = appExperimentsHelper.whatsappStatus

        // The config flag is checked first, so the package lookup runs only when status sharing is
        // switched on.
        return whatsappStatusConfig.isWhatsAppStatusEnabled && isWhatsappSharingEnabled()
    }

    fun isWhatsappSharingEnabled(): Boolean {
        return IntentUtils.isAppAvailable(context, WHATSAPP_PACKAGE_NAME)
    }

    companion object {
        private const val WHATSAPP_PACKAGE_NAME = "com.whatsapp"
    }
}
