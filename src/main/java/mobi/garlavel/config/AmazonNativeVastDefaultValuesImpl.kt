/*
 * Supplies fixed default settings for Amazon native VAST ads by implementing
 * AmazonNativeVastDefaultValues with constant properties. Nothing here computes anything or holds
 * mutable state: every value is set when the object is built and is read through the interface, so
 * each instance returns the same results. Editing a value here changes the default for every
 * consumer of this implementation.
 */
package mobi.garlavel.config

class AmazonNativeVastDefaultValuesImpl : AmazonNativeVastDefaultValues {
    /**
     * The default is on, so a caller that reads only this value treats the feature as enabled.
     */
    override val isEnabledByDefault = true
    override val appId = "YOUR_AMAZON_APP_ID"
    override val slotId: String = "YOUR_AMAZON_VAST_SLOT_ID"
    /**
     * The template has four %s placeholders, so String.format needs four arguments in placeholder
     * order; too few throws MissingFormatArgumentException, while extra ones are ignored.
     */
    override val vastUrl = "https://c.amazon-adsystem.com/%s/e/msdk/vast?b=%s&rnd=%s&ps=%s"
    /**
     * Holds four comma-separated entries, the same count as the placeholders in vastUrl; three end
     * with a colon and "timestamp" does not, so code that splits this string must not assume one
     * shape.
     */
    override val vastUrlParams = "dc:,amzn_vid:,timestamp,amznslots:"
    /**
     * The player size is declared as Long rather than Int, so callers that need Int must convert
     * it; the default frame is 320 by 480, a 2:3 portrait shape.
     */
    override val playerWidth = 320L
    override val playerHeight = 480L
    /**
     * A JSON object whose "data" array pairs a price, stored as a decimal string, with a name.
     * Prices rise from 0.01 to 20 in widening steps: 0.01 up to 0.05, then 0.1 up to 2, 0.2 up to
     * 10 and 0.5 up to 20, so 2.2 has an entry but 2.1 does not. Whole prices are written as "1",
     * not "1.0", so string matching must use that form.
     */
    override val priceMappingString =
        "{\"data\":[{\"value\":\"0.01\",\"name\":\"v_k9340000_spp\"},{\"value\":\"0.02\",\"name\":\"v_4j680000_spp\"},{\"value\":\"0.03\",\"name\":\"v_os9c0000_spp\"},{\"value\":\"0.04\",\"name\":\"v_82dg0000_spp\"},{\"value\":\"0.05\",\"name\":\"v_sbgk0000_spp\"},{\"value\":\"0.1\",\"name\":\"v_knw41000_spp\"},{\"value\":\"0.2\",\"name\":\"v_4bt92000_spp\"},{\"value\":\"0.3\",\"name\":\"v_oype3000_spp\"},{\"value\":\"0.4\",\"name\":\"v_8mmj4000_spp\"},{\"value\":\"0.5\",\"name\":\"v_s9jo5000_spp\"},{\"value\":\"0.6\",\"name\":\"v_cxft6000_spp\"},{\"value\":\"0.7\",\"name\":\"v_wkcy7000_spp\"},{\"value\":\"0.8\",\"name\":\"v_g8939000_spp\"},{\"value\":\"0.9\",\"name\":\"v_0w58a000_spp\"},{\"value\":\"1\",\"name\":\"v_kj2db000_spp\"},{\"value\":\"1.1\",\"name\":\"v_47zhc000_spp\"},{\"value\":\"1.2\",\"name\":\"v_ouvmd000_spp\"},{\"value\":\"1.3\",\"name\":\"v_8isre000_spp\"},{\"value\":\"1.4\",\"name\":\"v_s5pwf000_spp\"},{\"value\":\"1.5\",\"name\":\"v_ctl1h000_spp\"},{\"value\":\"1.6\",\"name\":\"v_wgi6i000_spp\"},{\"value\":\"1.7\",\"name\":\"v_g4fbj000_spp\"},{\"value\":\"1.8\",\"name\":\"v_0sbgk000_spp\"},{\"value\":\"1.9\",\"name\":\"v_kf8ll000_spp\"},{\"value\":\"2\",\"name\":\"v_435qm000_spp\"},{\"value\":\"2.2\",\"name\":\"v_8eyzo000_spp\"},{\"value\":\"2.4\",\"name\":\"v_cpr9r000_spp\"},{\"value\":\"2.6\",\"name\":\"v_g0ljt000_spp\"},{\"value\":\"2.8\",\"name\":\"v_kbetv000_spp\"},{\"value\":\"3\",\"name\":\"v_om73y000_spp\"},{\"value\":\"3.2\",\"name\":\"v_sx0d0100_spp\"},{\"value\":\"3.4\",\"name\":\"v_w8um2100_spp\"},{\"value\":\"3.6\",\"name\":\"v_0knw4100_spp\"},{\"value\":\"3.8\",\"name\":\"v_4vg67100_spp\"},{\"value\":\"4\",\"name\":\"v_86ag9100_spp\"},{\"value\":\"4.2\",\"name\":\"v_ch3qb100_spp\"},{\"value\":\"4.4\",\"name\":\"v_gswzd100_spp\"},{\"value\":\"4.6\",\"name\":\"v_k3q9g100_spp\"},{\"value\":\"4.8\",\"name\":\"v_oejji100_spp\"},{\"value\":\"5\",\"name\":\"v_spctk100_spp\"},{\"value\":\"5.2\",\"name\":\"v_w063n100_spp\"},{\"value\":\"5.4\",\"name\":\"v_0czcp100_spp\"},{\"value\":\"5.6\",\"name\":\"v_4nsmr100_spp\"},{\"value\":\"5.8\",\"name\":\"v_8ylwt100_spp\"},{\"value\":\"6\",\"name\":\"v_c9f6w100_spp\"},{\"value\":\"6.2\",\"name\":\"v_gk8gy100_spp\"},{\"value\":\"6.4\",\"name\":\"v_kv1q0200_spp\"},{\"value\":\"6.6\",\"name\":\"v_o6vz2200_spp\"},{\"value\":\"6.8\",\"name\":\"v_sho95200_spp\"},{\"value\":\"7\",\"name\":\"v_wshj7200_spp\"},{\"value\":\"7.2\",\"name\":\"v_04bt9200_spp\"},{\"value\":\"7.4\",\"name\":\"v_4f43c200_spp\"},{\"value\":\"7.6\",\"name\":\"v_8qxce200_spp\"},{\"value\":\"7.8\",\"name\":\"v_c1rmg200_spp\"},{\"value\":\"8\",\"name\":\"v_gckwi200_spp\"},{\"value\":\"8.2\",\"name\":\"v_knd6l200_spp\"},{\"value\":\"8.4\",\"name\":\"v_oy6gn200_spp\"},{\"value\":\"8.6\",\"name\":\"v_s90qp200_spp\"},{\"value\":\"8.8\",\"name\":\"v_wktzr200_spp\"},{\"value\":\"9\",\"name\":\"v_0wm9u200_spp\"},{\"value\":\"9.2\",\"name\":\"v_47gjw200_spp\"},{\"value\":\"9.4\",\"name\":\"v_8i9ty200_spp\"},{\"value\":\"9.6\",\"name\":\"v_ct231300_spp\"},{\"value\":\"9.8\",\"name\":\"v_g4wc3300_spp\"},{\"value\":\"10\",\"name\":\"v_kfpm5300_spp\"},{\"value\":\"10.5\",\"name\":\"v_cp8bb300_spp\"},{\"value\":\"11\",\"name\":\"v_4zrzg300_spp\"},{\"value\":\"11.5\",\"name\":\"v_w8bom300_spp\"},{\"value\":\"12\",\"name\":\"v_oiucs300_spp\"},{\"value\":\"12.5\",\"name\":\"v_gsd1y300_spp\"},{\"value\":\"13\",\"name\":\"v_82xp3400_spp\"},{\"value\":\"13.5\",\"name\":\"v_0cge9400_spp\"},{\"value\":\"14\",\"name\":\"v_slz2f400_spp\"},{\"value\":\"14.5\",\"name\":\"v_kvirk400_spp\"},{\"value\":\"15\",\"name\":\"v_c52gq400_spp\"},{\"value\":\"15.5\",\"name\":\"v_4fl4w400_spp\"},{\"value\":\"16\",\"name\":\"v_wo4t1500_spp\"},{\"value\":\"16.5\",\"name\":\"v_oynh7500_spp\"},{\"value\":\"17\",\"name\":\"v_g876d500_spp\"},{\"value\":\"17.5\",\"name\":\"v_8iqui500_spp\"},{\"value\":\"18\",\"name\":\"v_0s9jo500_spp\"},{\"value\":\"18.5\",\"name\":\"v_s1t7u500_spp\"},{\"value\":\"19\",\"name\":\"v_kbcwz500_spp\"},{\"value\":\"19.5\",\"name\":\"v_clvk5600_spp\"},{\"value\":\"20\",\"name\":\"v_4ve9b600_spp\"}]}"
    /**
     * 120_000 milliseconds is two minutes.
     */
    override val bidLifeTimeMillis: Long = 120_000L
}
