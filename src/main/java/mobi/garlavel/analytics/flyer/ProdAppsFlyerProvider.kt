/*
 * Builds the production `AppsFlyerLib` for `AppsFlyerProxy`. It takes the SDK singleton,
 * initializes it with the key from `secretKeeper` and the given conversion listener, and then
 * configures it. The setup sets the invite OneLink, turns off debug logs, and stops Android ID,
 * IMEI and OAID collection. It flags update installs, and it sets a customer user id from the
 * installation hash when none is stored yet.
 */
package mobi.garlavel.analytics.flyer

import android.content.Context
import android.text.TextUtils
import app.keys.OkAuthConfig
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import javax.inject.Inject
import mobi.garlavel.app.controllers.InstallationHelper
import mobi.garlavel.app.installation.InstallationRepository

class ProdAppsFlyerProvider @Inject constructor(
    private val applicationContext: Context,
    private val secretKeeper: OkAuthConfig,
    private val installationRepository: InstallationRepository
) : AppsFlyerFactory {

    companion object {
        private const val APPS_FLYER_INVITE_ONE_LINK = "uhAB"
    }

    /**
     * True only when the SDK's stored "AppUserId" is empty and the hash is non-empty. For example,
     * a hash of "ABC" with no stored id leads to "abc" being set.
     */
    private fun shouldSetCustomerUserId(secureIdInstHash: String) =
        TextUtils.isEmpty(AppsFlyerProperties.getInstance().getString("AppUserId")) && secureIdInstHash.isNotEmpty()

    override fun createAppsFlyer(appsFlyerConversionListener: AppsFlyerConversionListener): AppsFlyerLib =
        AppsFlyerLib.getInstance()
            .init(secretKeeper.secret, appsFlyerConversionListener, applicationContext).apply {
            // step 1 - set OneLink
            setAppInviteOneLink(APPS_FLYER_INVITE_ONE_LINK)

            // step 2 - disable debug logs
            setDebugLog(false)

            // step 3 - disable unwanted data collection
            setCollectAndroidID(false)
            setCollectIMEI(false)
            setCollectOaid(false)

            // An install is marked as an update only when `InstallationHelper` reports an upgrade
            // from an old version. Otherwise the SDK keeps its own default.
            if (InstallationHelper.isUpdatedFromOldVersion()) {
                setIsUpdate(true)
            }

            if (shouldSetCustomerUserId(installationRepository.secureIdInstHash)) {
                setCustomerUserId(installationRepository.secureIdInstHash.lowercase())
            }
        }
}
