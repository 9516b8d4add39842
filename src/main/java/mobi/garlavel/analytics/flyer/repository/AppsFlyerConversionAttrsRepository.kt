/*
 * Declares storage for eight conversion attributes. They can be read or written as one
 * AppsFlyerConversionAttrs object, or one at a time through nullable String getter and setter
 * pairs.
 */
package mobi.garlavel.analytics.flyer.repository

import mobi.garlavel.analytics.flyer.data.AppsFlyerConversionAttrs

interface AppsFlyerConversionAttrsRepository {

    /**
     * Whole-object access covers the same eight attributes as the per-field pairs below.
     */
    fun getConversionAttrs(): AppsFlyerConversionAttrs
    fun saveConversionAttrs(conversionAttrs: AppsFlyerConversionAttrs)

    fun getAfStatus(): String?
    fun saveAfStatus(afStatus: String?)

    fun getAfMediaSource(): String?
    fun saveAfMediaSource(afMediaSource: String?)

    fun getAfCampaign(): String?
    fun saveAfCampaign(afCampaign: String?)

    fun getAfDeeplink(): String?
    fun saveAfDeeplink(afDeeplink: String?)

    fun getAfReferrerName(): String?
    fun saveAfReferrerName(afReferrerName: String?)

    fun getAfReferrerUid(): String?
    fun saveAfReferrerUid(afReferrerUid: String?)

    fun getAfReferrerImageUrl(): String?
    fun saveAfReferrerImageUrl(afReferrerImageUrl: String?)

    fun getAfChannel(): String?
    fun saveAfChannel(afChannel: String?)
}
