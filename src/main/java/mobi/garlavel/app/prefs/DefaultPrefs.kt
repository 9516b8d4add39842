/*
 * Wraps a PrefsEditor over the app's default preferences file, whose name is the package name plus
 * "_preferences". createInstance sets the process-wide INSTANCE, which must happen before INSTANCE
 * is read. edit runs a block on the editor and then writes the changes. The companion also holds
 * IAB consent key names.
 */
package mobi.garlavel.app.prefs

import android.content.Context
import android.content.SharedPreferences
import co.`milavia`.bricks.extras.prefs.PrefsEditor
import com.google.gson.Gson

class DefaultPrefs(gson: Lazy<Gson>, prefsName: String) : PrefsEditor(gson, prefsName) {

    /**
     * With commit true the write happens synchronously before returning; with false apply queues
     * it and returns at once.
     */
    fun edit(commit: Boolean, action: SharedPreferences.Editor.() -> Unit) {
        val editor = editor
        action(editor)
        if (commit) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    companion object {
        const val LGPD_IAB_PREFERENCE_KEY = "IABBRAZILPrivacy_String"
        const val CCPA_IAB_PREFERENCE_KEY = "IABUSPrivacy_String"
        const val IABTCF_TCSTRING = "IABTCF_TCString"
        const val IABTCF_CMP_SDK_ID = "IABTCF_CmpSdkID"
        const val IABTCF_CMP_SDK_VERSION = "IABTCF_CmpSdkVersion"
        const val IABTCF_POLICY_VERSION = "IABTCF_PolicyVersion"
        const val IABTCF_GDPR_APPLIES = "IABTCF_gdprApplies"
        const val IABTCF_PUBLISHER_CC = "IABTCF_PublisherCC"
        const val IABTCF_PURPOSE_ONE_TREATMENT = "IABTCF_PurposeOneTreatment"
        const val IABTCF_USE_NON_STANDARD_STACKS = "IABTCF_UseNonStandardStacks"
        const val NON_IABTCF_VENDORS = "NON_IABTCF_vendors"

        /**
         * Reading this before createInstance throws UninitializedPropertyAccessException; each
         * createInstance call replaces the held instance.
         */
        lateinit var INSTANCE: DefaultPrefs
            private set

        fun createInstance(gson: Lazy<Gson>, context: Context): DefaultPrefs {
            INSTANCE = DefaultPrefs(gson, context.packageName + "_preferences")
            return INSTANCE
        }
    }
}
