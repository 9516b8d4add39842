/*
 * Stores installation state in Prefs under fixed keys: the installation hash, the secure-ID-based
 * hash and a first-install flag, each written with the immediate put variants.
 */
package mobi.garlavel.app.installation

import javax.inject.Inject
import javax.inject.Singleton
import mobi.garlavel.app.prefs.Prefs

@Singleton
class InstallationRepository @Inject constructor(
    private val prefs: Prefs
) {
    /**
     * Missing string keys read as empty strings, which Installation treats as absent.
     */
    val installationHash: String
        get() = prefs.getString("pref.installation_concatenated_id", "")!!
    val secureIdInstHash: String
        get() = prefs.getString("pref.security_id_based_inst_hash", "")!!
    /**
     * Reads true until setIsFirstInstallation(false) is stored.
     */
    val isFirstInstallation: Boolean
        get() = prefs.getBoolean("mobi.garlavel.app.installation.Installation.FIRST_INSTALLATION_KEY", true)

    fun setInstallationHash(installationHash: String) {
        prefs.putStringImmediately("pref.installation_concatenated_id", installationHash)
    }

    fun setIsFirstInstallation(isFirstInstallation: Boolean) {
        prefs.putBooleanImmediately("mobi.garlavel.app.installation.Installation.FIRST_INSTALLATION_KEY", isFirstInstallation)
    }

    fun setSecureIdInstHash(secureIdInstHash: String) {
        prefs.putStringImmediately("pref.security_id_based_inst_hash", secureIdInstHash)
    }
}
