/*
 * Builds tier name strings and VAST markup from a bid keyword string, and switches Amazon ad test
 * mode. Most tier name methods read the bidder id stored under the "amznp:" key of the keywords
 * and put it, or an empty string when it is absent, in front of a fixed label. The MREC, VAST,
 * comments and replies variants pick that label from a MiteZaParamsProxy flag. getVastAdm fills a
 * URL template from keyword values and then wraps it in the VAST container, and the GDPR method
 * hands off to AdUtilsKt.
 */
package co.`milavia`.bricks.ads.util

import android.content.Context

import co.`milavia`.bricks.ads.AdUtilsKt
import co.`milavia`.bricks.privacy.GdprState

import com.amazon.device.ads.AdRegistration
import com.miteza.util.MiteZaParamsProxy

import java.util.Locale

object AmazonUtils {

    const val AMAZON_BID_ID_KEYWORD = "amzn_b:"

    /**
     * A VAST 2.0 wrapper whose single %s, inside the CDATA tag URI, receives the filled URL in
     * getVastAdm; trimIndent strips the shared indentation so the XML declaration starts the
     * string.
     */
    val AMAZON_VAST_CONTAINER: String =
        """
        <?xml version="1.0" encoding="UTF-8"?>
        <VAST version="2.0">
        <Ad id="1">
        <Wrapper>
        <AdSystem>MoPub</AdSystem>
        <VASTAdTagURI><![CDATA[%s]]></VASTAdTagURI>
        </Wrapper>
        </Ad>
        </VAST>
        """.trimIndent()

    const val AMAZON_SLOTS_ID_KEYWORD = "amznslots:"
    const val AMAZON_VAST_BID_ID_KEYWORD = "amzn_vid:"
    const val AMAZON_CCPA_CONSENT_KEY = "us_privacy"


    /**
     * Each format takes the bidder id in its one %s, so id "b1" gives "b1 Banner TAM MAX HB".
     */
    const val AMAZON_APPLOVIN_BANNER_TIER_NAME_FORMAT = "%s Banner TAM MAX HB"
    const val AMAZON_IN_HOUSE_BANNER_TIER_NAME_FORMAT = "%s Banner TAM Inhouse HB"

    @JvmStatic
    fun enableTestAd(enable: Boolean) {
        // One flag drives both logging and test mode, so this method always turns them on or off
        // together.
        AdRegistration.enableLogging(enable)
        AdRegistration.enableTesting(enable)
    }

    fun getBannerApplovinTierName(keywords: String?): String {
        val bidderId = getBidderId(keywords)
        return String.format(
            Locale.US,
            AMAZON_APPLOVIN_BANNER_TIER_NAME_FORMAT,
            bidderId ?: "",
        )
    }

    fun getBannerInhouseTierName(keywords: String?): String {
        val bidderId = getBidderId(keywords)
        return String.format(
            Locale.US,
            AMAZON_IN_HOUSE_BANNER_TIER_NAME_FORMAT,
            bidderId ?: "",
        )
    }

    fun getBannerTierName(keywords: String?): String {
        val bidderId = getBidderId(keywords)
        // A null bidder id becomes an empty string, so the result then starts with a space: "
        // Banner TAM HB".
        return String.format(Locale.US, "%s Banner TAM HB", bidderId ?: "")
    }

    fun getBidderId(keywords: String?): String? {
        return BiddingUtils.getKeywordsParam(keywords, "amznp:")
    }

    fun getMrecNativeCommentsTierName(keywords: String): String {
        val bidderId = getBidderId(keywords)
        // The in-house comments flag only swaps the label; both branches format the bidder id the
        // same way.
        return if (MiteZaParamsProxy.isInHouseCommentsNativeEnabled()) {
            String.format(
                Locale.US,
                "%s Native Comments MREC TAM Inhouse HB",
                bidderId ?: "",
            )
        } else {
            String.format(Locale.US, "%s Native Comments MREC TAM HB", bidderId ?: "")
        }
    }

    fun getMrecNativeRepliesTierName(keywords: String): String {
        val bidderId = getBidderId(keywords)
        return if (MiteZaParamsProxy.isInHouseCommentsNativeEnabled()) {
            String.format(
                Locale.US,
                "%s Native Replies MREC TAM Inhouse HB",
                bidderId ?: "",
            )
        } else {
            String.format(Locale.US, "%s Native Replies MREC TAM HB", bidderId ?: "")
        }
    }

    fun getMrecTierName(keywords: String?): String {
        val bidderId = getBidderId(keywords)
        // The format string is picked before formatting: the MAX label when AppLovin native
        // mediation is on, otherwise the Inhouse label.
        return String.format(
            Locale.US,
            if (MiteZaParamsProxy.isApplovinNativeMediationEnabled()) {
                "%s Native MREC TAM MAX HB"
            } else {
                "%s Native MREC TAM Inhouse HB"
            },
            bidderId ?: "",
        )
    }

    /**
     * params is a comma-separated list of keys whose values, in order, become the arguments for
     * the format specifiers in url.
     */
    fun getVastAdm(url: String, params: String, keywords: String): String {
        val args = ArrayList<String>()
        val listParamKeys = params.split(',')

        // Key "timestamp" yields the current epoch milliseconds, and any other key yields its
        // keyword value or "" when it is missing; for example "pp,timestamp" gives [value of pp,
        // millis]. An empty params string still splits into one empty key.
        for (key in listParamKeys) {
            args.add(
                if (key == "timestamp") {
                    System.currentTimeMillis().toString()
                } else {
                    BiddingUtils.getKeywordsParam(keywords, key) ?: ""
                },
            )
        }

        // url is formatted with the default locale, while the container step uses Locale.US; a
        // template with more specifiers than keys throws MissingFormatArgumentException.
        val vastUrl = String.format(url, *args.toTypedArray())
        // The filled URL lands in the CDATA tag URI of the container.
        return String.format(Locale.US, AMAZON_VAST_CONTAINER, vastUrl)
    }

    fun getVastCommentsTierName(keywords: String?): String {
        val bidderId = getBidderId(keywords)
        return if (MiteZaParamsProxy.isInHouseCommentsNativeEnabled()) {
            String.format(
                Locale.US,
                "%s Native Comments VAST TAM Inhouse HB",
                bidderId ?: "",
            )
        } else {
            String.format(Locale.US, "%s Native Comments VAST TAM HB", bidderId ?: "")
        }
    }

    fun getVastNativeTierName(keywords: String?): String {
        val bidderId = getBidderId(keywords)
        return String.format(
            Locale.US,
            if (MiteZaParamsProxy.isApplovinNativeMediationEnabled()) {
                "%s Native VAST TAM MAX HB"
            } else {
                "%s Native VAST TAM Inhouse HB"
            },
            bidderId ?: "",
        )
    }

    fun getVastRepliesTierName(keywords: String?): String {
        val bidderId = getBidderId(keywords)
        return if (MiteZaParamsProxy.isInHouseCommentsNativeEnabled()) {
            String.format(
                Locale.US,
                "%s Native Replies VAST TAM Inhouse HB",
                bidderId ?: "",
            )
        } else {
            String.format(Locale.US, "%s Native Replies VAST TAM HB", bidderId ?: "")
        }
    }

    /**
     * Handles IAB GDPR values.
     */
    @JvmStatic
    fun setIABGDPRValues(context: Context, gdprState: GdprState) {
        // Passes both arguments through unchanged, so the whole GDPR handling lives in AdUtilsKt.
        AdUtilsKt.setIABGDPRValues(context, gdprState)
    }
}
