/*
 * Builds the page by filling the template's five %s slots, in order, with keyword values. Callers
 * pass the parsed keywords and the size to use when the bid names none.
 */
package co.`milavia`.bricks.ads.miteza

/**
 * The HTML page that shows a Prebid bid's cached creative through the Prebid universal creative,
 * from the bid's keywords (price, cache host, path and id, size).
 */
internal object PrebidUniversalCreative {

    fun html(keywordsMap: Map<String, String>, defaultSize: String): String {
        // A missing keyword becomes an empty string, so the page is built even for incomplete
        // keywords.
        fun keyword(key: String) = keywordsMap[key].orEmpty()
        // The arguments must follow the slot order: price, cache host, cache path, cache id, size.
        // For example, {hb_pb=1.20} with default "300x250" gives hbPb "1.20", empty cache fields
        // and size "300x250".
        return String.format(
            HTML_DATA_TEMPLATE,
            keyword("hb_pb"),
            keyword("hb_cache_host"),
            keyword("hb_cache_path"),
            keyword("hb_cache_id"),
            keyword("hb_size").ifEmpty { defaultSize }
        )
    }

    /**
     * The page loads mraid.js and the universal creative script, then calls ucTag.renderAd; an
     * exception there is only logged to the console. A literal percent sign added here must be
     * written %% for String.format.
     */
    private const val HTML_DATA_TEMPLATE = "<!DOCTYPE html>\n" +
        "<html>\n" +
        "<head>\n" +
        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">\n" +
        "<style> body { margin:0; padding:0; overflow:hidden; background:transparent; } </style>\n" +
        "<script src=\"mraid.js\"></script>\n" +
        "<script src=\"https://cdn.jsdelivr.net/npm/prebid-universal-creative@latest/dist/creative.js\"></script>\n" +
        "</head>\n" +
        "<body>\n" +
        "<script type=\"text/javascript\">\n" +
        "var ucTagData = {};\n" +
        "ucTagData.hbPb = \"%s\";\n" +
        "ucTagData.cacheHost = \"%s\";\n" +
        "ucTagData.cachePath = \"%s\";\n" +
        "ucTagData.uuid = \"%s\";\n" +
        "ucTagData.mediaType = \"banner\";\n" +
        "ucTagData.size = \"%s\";\n" +
        "try { ucTag.renderAd(document, ucTagData); } catch (e) { console.log(e); }\n" +
        "</script>\n" +
        "</body>\n" +
        "</html>"
}
