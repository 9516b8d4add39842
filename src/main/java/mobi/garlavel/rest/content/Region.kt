/*
 * A parcelable region read by Gson, with a region code and three privacy-zone flags from the
 * server, plus a local isSetByUser flag. Two regions are equal by code alone, and the code also
 * picks the localized display name.
 */
package mobi.garlavel.rest.content

import android.content.Context
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import mobi.garlavel.R
import mobi.garlavel.international.domain.RegionCode

@Parcelize
class Region @JvmOverloads constructor(
    @field:SerializedName("code") val regionCode: RegionCode = RegionCode.UNKNOWN,
    @field:SerializedName("is_gdpr_zone") val isGdprZone: Boolean = false,
    @field:SerializedName("is_ccpa_zone") val isCcpaZone: Boolean = false,
    @field:SerializedName("is_lgpd_zone") val isLgpdZone: Boolean = false,
    var isSetByUser: Boolean = false
) : Parcelable {

    /**
     * The when has a branch for every RegionCode value, so no else branch is needed. UNKNOWN falls
     * back to the same string as USA.
     */
    fun getRegionName(context: Context): String = when (regionCode) {
        RegionCode.USA -> context.getString(R.string.localization_us)
        RegionCode.RUSSIA -> context.getString(R.string.localization_ru)
        RegionCode.BRAZIL -> context.getString(R.string.localization_brazil)
        RegionCode.GERMANY -> context.getString(R.string.localization_de)
        RegionCode.MEXICO -> context.getString(R.string.localization_mx)
        RegionCode.UGANDA -> context.getString(R.string.localization_uganda)
        RegionCode.SPAIN -> context.getString(R.string.localization_es)
        RegionCode.UK -> context.getString(R.string.localization_uk)
        RegionCode.ITALY -> context.getString(R.string.localization_it)
        RegionCode.FRANCE -> context.getString(R.string.localization_fr)
        RegionCode.TURKEY -> context.getString(R.string.localization_tr)
        RegionCode.INDIA -> context.getString(R.string.localization_in)
        RegionCode.PAKISTAN -> context.getString(R.string.localization_pk)
        RegionCode.PHILIPPINES -> context.getString(R.string.localization_ph)
        RegionCode.MALAYSIA -> context.getString(R.string.localization_my)
        RegionCode.NIGERIA -> context.getString(R.string.localization_ng)
        RegionCode.INDONESIA -> context.getString(R.string.localization_id)
        RegionCode.SOUTH_AFRICA -> context.getString(R.string.localization_za)
        RegionCode.UNKNOWN -> context.getString(R.string.localization_us)
    }

    /**
     * Only regionCode is compared, so a region with the zone flags or isSetByUser set equals one
     * with the same code and all flags false.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // Comparing exact runtime classes rather than using an is-check keeps the cast below
            // from failing, and stops a subclass instance from matching.
            other?.javaClass != this.javaClass -> false
            else -> regionCode == (other as Region).regionCode
        }
    }

    /**
     * Hashes the code alone to stay consistent with equals, so regions with the same code land in
     * the same hash bucket.
     */
    override fun hashCode(): Int = regionCode.hashCode()

    /**
     * True if any one of the three zone flags is set, for example GDPR false, CCPA true, LGPD
     * false gives true.
     */
    fun isPrivacyZone(): Boolean = isGdprZone || isCcpaZone || isLgpdZone
}
