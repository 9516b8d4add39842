/*
 * Persists a PrivacyState in Prefs and reads it back, one privacy type at a time. Each type gets a
 * presence key plus accepted, applicable and synced keys derived from its cacheKey. The GVL model
 * is stored as an object under one fixed key and read back only if that key exists.
 */
package mobi.garlavel.privacy

import mobi.garlavel.app.prefs.Prefs
import mobi.garlavel.privacy.gdpr.data.GvlModel

class PrivacyPrefsCache(private val prefs: Prefs) {

    fun restoreState(): PrivacyState {
        return PrivacyState(
            gdpr = readFlag(PrivacyType.GDPR),
            ccpa = readFlag(PrivacyType.CCPA),
            lgpd = readFlag(PrivacyType.LGPD),
            privacy = readFlag(PrivacyType.PRIVACY),
            gvl = readGvl()
        )
    }

    fun saveState(state: PrivacyState) {
        writeFlag(PrivacyType.PRIVACY, state.privacy)
        writeFlag(PrivacyType.GDPR, state.gdpr)
        writeFlag(PrivacyType.CCPA, state.ccpa)
        writeFlag(PrivacyType.LGPD, state.lgpd)
        writeGvl(state.gvl)
    }

    /**
     * A missing or false presence key yields null whatever the sub-keys hold; for a present flag,
     * each missing sub-key reads as false.
     */
    private fun readFlag(type: PrivacyType): PrivacyFlag? {
        return if (prefs.getBoolean(flagKey(type), false)) {
            PrivacyFlag(
                accepted = prefs.getBoolean(acceptedKey(type), false),
                applicable = prefs.getBoolean(applicableKey(type), false),
                synced = prefs.getBoolean(syncedKey(type), false)
            )
        } else null
    }

    /**
     * For null only the presence key is cleared; older sub-keys stay in prefs, but readFlag
     * ignores them.
     */
    private fun writeFlag(type: PrivacyType, flag: PrivacyFlag?) {
        if (flag == null) {
            prefs.putBoolean(flagKey(type), false)
            return
        }
        prefs.putBoolean(flagKey(type), true)
        prefs.putBoolean(acceptedKey(type), flag.accepted)
        prefs.putBoolean(applicableKey(type), flag.applicable)
        prefs.putBoolean(syncedKey(type), flag.synced)
    }

    private fun readGvl(): GvlModel? {
        return if (prefs.has("mobi.garlavel.app.Prefs.PRIVACY_GVL")) {
            prefs.getObject("mobi.garlavel.app.Prefs.PRIVACY_GVL", GvlModel::class.java)
        } else null
    }

    private fun writeGvl(gvl: GvlModel?) {
        prefs.putObject("mobi.garlavel.app.Prefs.PRIVACY_GVL", gvl)
    }

    /**
     * For a type whose cacheKey is X, the presence key ends in PRIVACY_FLAG.X and the other keys
     * add .accepted, .applicable or .synced to it.
     */
    private fun flagKey(type: PrivacyType): String = "mobi.garlavel.app.Prefs.PRIVACY_FLAG.${type.cacheKey}"

    private fun acceptedKey(type: PrivacyType): String = "${flagKey(type)}.accepted"

    private fun applicableKey(type: PrivacyType): String = "${flagKey(type)}.applicable"

    private fun syncedKey(type: PrivacyType): String = "${flagKey(type)}.synced"
}
