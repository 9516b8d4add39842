/*
 * Encodes a TCF v2 consent string from GvlConsentData with the IAB TCF encoder library. The public
 * create keeps the creation time of an existing string when that string decodes. Last-updated is
 * always set to now. The internal overload fixes the header fields and copies the data's
 * special-feature, purpose and vendor sets.
 */
package co.`milavia`.iabtcf

import com.iabtcf.decoder.TCString
import com.iabtcf.encoder.TCStringEncoder
import com.iabtcf.utils.BitSetIntIterable
import java.util.Date

object ConsentStringCreator {

    /**
     * A null or empty previous string produces a string whose creation time is now.
     */
    fun create(data: GvlConsentData, consentString: String?): String =
        if (consentString.isNullOrEmpty()) {
            create(data, Date(), Date())
        } else {
            val created: Date = try {
                Date.from(TCString.decode(consentString).created)
            } catch (ex: Throwable) {
                Date()
            }
            create(data, created, Date())
        }

    internal fun create(data: GvlConsentData, created: Date = Date(), update: Date = Date()): String =
        with(data) {
            TCStringEncoder.newBuilder()
                .version(2)
                .created(created.toInstant())
                .lastUpdated(update.toInstant())
                .cmpId(327)
                .cmpVersion(1)
                .consentScreen(1)
                .consentLanguage("EN")
                .vendorListVersion(vendorListVersion)
                .tcfPolicyVersion(tcfPolicyVersion)
                .isServiceSpecific(true)
                .useNonStandardStacks(false)
                .addSpecialFeatureOptIns(BitSetIntIterable.from(specialFeatureOptIns))
                .addPurposesConsent(BitSetIntIterable.from(purposesConsent))
                .addPurposesLITransparency(BitSetIntIterable.from(purposesLITransparency))
                .purposeOneTreatment(false)
                .publisherCC("AA")
                .addVendorConsent(BitSetIntIterable.from(vendorConsent))
                .addVendorLegitimateInterest(BitSetIntIterable.from(vendorLegitimateInterest))
                .encode()
        }
}
