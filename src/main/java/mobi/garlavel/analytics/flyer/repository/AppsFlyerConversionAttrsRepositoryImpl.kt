/*
 * Keeps each conversion attribute in Prefs under its own string key, with one getter and one
 * setter per attribute. The whole-object methods call those per-field methods instead of touching
 * Prefs directly, so both paths share the same keys. Each getter passes null as the default, so an
 * attribute never written comes back as null.
 */
package mobi.garlavel.analytics.flyer.repository

import javax.inject.Inject

import mobi.garlavel.analytics.flyer.data.AppsFlyerConversionAttrs
import mobi.garlavel.app.prefs.Prefs

class AppsFlyerConversionAttrsRepositoryImpl @Inject constructor(
    private val prefs: Prefs
) : AppsFlyerConversionAttrsRepository {

    /**
     * Performs eight separate Prefs reads, so any field not yet saved is null in the result.
     */
    override fun getConversionAttrs(): AppsFlyerConversionAttrs =
        AppsFlyerConversionAttrs(
            afStatus = getAfStatus(),
            afMediaSource = getAfMediaSource(),
            afCampaign = getAfCampaign(),
            afDeeplink = getAfDeeplink(),
            afReferrerName = getAfReferrerName(),
            afReferrerUid = getAfReferrerUid(),
            afReferrerImageUrl = getAfReferrerImageUrl(),
            afChannel = getAfChannel()
        )

    /**
     * Every field is written, nulls included, so a null field is passed to putString rather than
     * skipped. Whatever Prefs does with a null value decides whether the old value survives.
     */
    override fun saveConversionAttrs(conversionAttrs: AppsFlyerConversionAttrs) {
        saveAfStatus(conversionAttrs.afStatus)
        saveAfMediaSource(conversionAttrs.afMediaSource)
        saveAfCampaign(conversionAttrs.afCampaign)
        saveAfDeeplink(conversionAttrs.afDeeplink)
        saveAfReferrerName(conversionAttrs.afReferrerName)
        saveAfReferrerUid(conversionAttrs.afReferrerUid)
        saveAfReferrerImageUrl(conversionAttrs.afReferrerImageUrl)
        saveAfChannel(conversionAttrs.afChannel)
    }

    /**
     * These key strings are part of the stored data. A getter and its setter must use the same
     * string, and renaming one leaves values saved earlier unreadable.
     */
    override fun getAfStatus(): String? =
        prefs.getString("mobi.garlavel.app.Prefs.STATUS", null)

    override fun saveAfStatus(afStatus: String?) {
        prefs.putString("mobi.garlavel.app.Prefs.STATUS", afStatus)
    }

    override fun getAfMediaSource(): String? =
        prefs.getString("mobi.garlavel.app.Prefs.MEDIA_SOURCE", null)

    override fun saveAfMediaSource(afMediaSource: String?) {
        prefs.putString("mobi.garlavel.app.Prefs.MEDIA_SOURCE", afMediaSource)
    }

    override fun getAfCampaign(): String? =
        prefs.getString("mobi.garlavel.app.Prefs.CAMPAIGN", null)

    override fun saveAfCampaign(afCampaign: String?) {
        prefs.putString("mobi.garlavel.app.Prefs.CAMPAIGN", afCampaign)
    }

    /**
     * The deeplink attribute lives under the REFERRER_DEEPLINK key and the referrer image URL
     * under IMAGE_URL, so the key names do not mirror the method names exactly.
     */
    override fun getAfDeeplink(): String? =
        prefs.getString("mobi.garlavel.app.Prefs.REFERRER_DEEPLINK", null)

    override fun saveAfDeeplink(afDeeplink: String?) {
        prefs.putString("mobi.garlavel.app.Prefs.REFERRER_DEEPLINK", afDeeplink)
    }

    override fun getAfReferrerName(): String? =
        prefs.getString("mobi.garlavel.app.Prefs.REFERRER_NAME", null)

    override fun saveAfReferrerName(afReferrerName: String?) {
        prefs.putString("mobi.garlavel.app.Prefs.REFERRER_NAME", afReferrerName)
    }

    override fun getAfReferrerUid(): String? =
        prefs.getString("mobi.garlavel.app.Prefs.REFERRER_UID", null)

    override fun saveAfReferrerUid(afReferrerUid: String?) {
        prefs.putString("mobi.garlavel.app.Prefs.REFERRER_UID", afReferrerUid)
    }

    override fun getAfReferrerImageUrl(): String? =
        prefs.getString("mobi.garlavel.app.Prefs.IMAGE_URL", null)

    override fun saveAfReferrerImageUrl(afReferrerImageUrl: String?) {
        prefs.putString("mobi.garlavel.app.Prefs.IMAGE_URL", afReferrerImageUrl)
    }

    override fun getAfChannel(): String? =
        prefs.getString("mobi.garlavel.app.Prefs.CHANNEL", null)

    override fun saveAfChannel(afChannel: String?) {
        prefs.putString("mobi.garlavel.app.Prefs.CHANNEL", afChannel)
    }
}
