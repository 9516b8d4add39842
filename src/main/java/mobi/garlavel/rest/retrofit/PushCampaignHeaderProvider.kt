/*
 * Supplies a retention-campaign request header whose value is the push campaign id kept in
 * preferences.
 */
package mobi.garlavel.rest.retrofit

import android.text.TextUtils

import co.`milavia`.bricks.nets.rest.RestHeaderProvider

import mobi.garlavel.app.prefs.Prefs

class PushCampaignHeaderProvider : RestHeaderProvider() {

    override fun getValue(): String? =
        Prefs.instance().getString("pref.push.campaign.id", null)

    override fun getName(): String = "X-garlaVel-Retention-Campaign"

    /**
     * TextUtils.isEmpty treats null as empty, so a missing or blank campaign id reports this
     * header as not actual.
     */
    override fun isActual(): Boolean = !TextUtils.isEmpty(value)
}
