/*
 * Builds an Amazon banner for the in-house bidding base class by turning the Amazon keyword string
 * from the ad's local extras into an HTML page that calls amzn.dtb.loadAd. load stores revenue,
 * creative id and the parsed keyword map before delegating to super.load, and getHtmlData and
 * getCreativeId read those fields, so they need load to have run first. extrasAreValid is what
 * guards the unchecked casts of the keyword extra in load and getKeywords. The tier name depends
 * on the bidder id and a mediation flag.
 */
package co.`milavia`.bricks.ads.miteza

import android.content.Context
import co.`milavia`.bricks.SoftAssert
import co.`milavia`.bricks.ads.in_house_mediation.BannerCommonInHouseBiddingAd
import co.`milavia`.bricks.ads.util.AmazonUtils
import com.common.interfaces.AdCreativeIdBundle
import com.miteza.util.MiteZaParamsProxy
import com.miteza.view.baseAd.AdData
import java.util.Locale

class AmazonBannerInHouseBidding : BannerCommonInHouseBiddingAd() {

    private var revenue: Double? = null
    private var creativeId: String? = null
    private var processedKeywords = mapOf<String, String>()

    /**
     * True when the key is absent, holds a non-String value, or holds an empty string.
     */
    private fun isInvalidParam(map: Map<String, Any>, value: String) = map[value] !is String || (map[value] as String).isEmpty()

    /**
     * Splits on commas, then colons, so "a:1,b:2" gives {a=1, b=2}. A token without a colon maps
     * to itself, "k:x:y" keeps only k=y, and a repeated key keeps its last value.
     */
    private fun putKeywordsToMap(keywords: String): Map<String, String> {
        val result = mutableMapOf<String, String>()
        val keywordPairs = keywords.split(",")
        keywordPairs.forEach {
            val pair = it.split(":")
            result[pair.first()] = pair.last()
        }
        return result
    }

    /**
     * A missing key is interpolated as the text null, so that slot becomes "null". With
     * amznslots=s1, amzn_b=b1, amzn_h=h1 the loadAd argument list is "s1","b1","h1" in that fixed
     * order.
     */
    override fun getHtmlData(): String {
        val mediaSlotId1 = processedKeywords["amznslots"]
        val quotedSlotId1 = "\"$mediaSlotId1\""
        val mediaSlotId2 = processedKeywords["amzn_b"]
        val quotedSlotId2 = "\"$mediaSlotId2\""
        val mediaSlotId3 = processedKeywords["amzn_h"]
        val quotedSlotId3 = "\"$mediaSlotId3\""

        val params = listOf(quotedSlotId1, quotedSlotId2, quotedSlotId3).joinToString(",")
        return String.format(HTML_DATA_TEMPLATE, params)
    }

    override fun getBidderId(keywords: String): String? {
        val result = AmazonUtils.getBidderId(keywords)
        // Only a soft assertion: a null or empty id is still returned to the caller.
        SoftAssert.assertFalse("keywords = $keywords", result.isNullOrEmpty())
        return result
    }

    override fun extrasAreValid(localExtras: Map<String, Any>): Boolean = !isInvalidParam(localExtras, "AMAZON_FULL_KEYWORDS")

    override fun load(context: Context, adData: AdData) {
        val localExtras = adData.localExtras
        // The safe casts leave revenue or creative id null when the extra is missing or of another
        // type, instead of throwing.
        revenue = localExtras["AMAZON_REVENUE"] as? Double
        creativeId = localExtras["AMAZON_CREATIVE_ID"] as? String
        // The hard cast throws if the keyword extra is missing or not a String, so this relies on
        // extrasAreValid having accepted the extras; it runs before super.load so the map is ready
        // for anything load triggers.
        processedKeywords = putKeywordsToMap(localExtras["AMAZON_FULL_KEYWORDS"] as String)
        super.load(context, adData)
    }

    override fun getKeywords(localExtras: Map<String, Any>): String = localExtras["AMAZON_FULL_KEYWORDS"] as String

    override fun getCreativeId(keywords: String): AdCreativeIdBundle? = AmazonInHouseAdCreativeId.fromKeywords(keywords, revenue, creativeId)


    /**
     * Uses the no-argument base getBidderId; with bidder id X and the MAX flag on the result is "X
     * Banner TAM MAX HB", with the flag off "X Banner TAM Inhouse HB".
     */
    override fun getTierName(): String? {
        val bidderId = getBidderId()
        return if (bidderId.isNullOrEmpty()) {
            super.getTierName()
        } else if (MiteZaParamsProxy.isApplovinBannerMediationV2Enabled()) {
            String.format(Locale.US, "%s Banner TAM MAX HB", getBidderId())
        } else {
            String.format(Locale.US, "%s Banner TAM Inhouse HB", getBidderId())
        }
    }

    companion object {
        /**
         * The fixed 320x50 container holds the ad, and the single %s inside loadAd receives the
         * slot list from getHtmlData.
         */
        private val HTML_DATA_TEMPLATE = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "   <head>\n" +
            "      <!-- Adgroup is ADGROUP_ID_PLACEHOLDER -->\n" +
            "      <meta http-equiv=\"Content-Security-Policy\" content=\"upgrade-insecure-requests\">\n" +
            "      <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">\n" +
            "      <style> body { margin:0; padding:0; overflow:hidden; background:transparent; } </style>\n" +
            "      <script src=\"mraid.js\"></script>" +
            "  <script type=\"text/javascript\"> function webviewDidAppear() { if (typeof trackImpressionHelper == 'function') { trackImpressionHelper(); } }  </script>\n" +
            "   </head>\n" +
            "   <body>\n" +
            "      <div style=\"display:inline-block\">\n" +
            "         <div id=\"__dtbAd__\" style=\"width:320px; height:50px; overflow:hidden;\">\n" +
            "            <!--Placeholder for the Ad -->\n" +
            "         </div>\n" +
            "         <script type=\"text/javascript\" src=\"mraid.js\"></script>\n" +
            "         <script type=\"text/javascript\" src=\"https://c.amazon-adsystem.com/dtb-m.js\"></script>\n" +
            "         <script type=\"text/javascript\">\n" +
            "            amzn.dtb.loadAd(%s);\n" +
            "         </script>\n" +
            "      </div>\n" +
            "   </body>\n" +
            "</html>"
    }
}
