/*
 * Reads per-ad-space parameters from DNS TXT records: the ad space id is prefixed to a fixed
 * domain, each TXT answer is parsed as a query string, and the pairs are merged into one map. A
 * lookup failure is logged and yields an empty map, as does an empty ad space id.
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.dns.DnsException;
import com.smaato.sdk.core.dns.DnsResolver;
import com.smaato.sdk.core.dns.ResolverResult;
import com.smaato.sdk.core.dns.TXT;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;
import com.smaato.sdk.core.util.collections.Iterables;
import com.smaato.sdk.ub.BuildConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class DnsConfigFetcher {

    @NonNull
    private final DnsResolver resolver;
    @NonNull
    private final Logger logger;
    private static final String queryFormat = "%s." + BuildConfig.DNS_URL;

    DnsConfigFetcher(@NonNull Logger logger, @NonNull DnsResolver resolver) {
        this.logger = Objects.requireNonNull(logger);
        this.resolver = Objects.requireNonNull(resolver);
    }

    /**
     * Merges into the accumulator threaded through reduce, so a key repeated across TXT answers
     * keeps the value from the later answer in iteration order.
     */
    private HashMap mergeTxt(final TXT txt, final HashMap map) {
        map.putAll(parseQuery(txt.getText()));
        return map;
    }

    // Parses "key=value&key2=value2"; keys without a value map to null
    @NonNull
    private Map<String,String> parseQuery(@NonNull String query) {
        if (TextUtils.isEmpty(query)) {
            return Collections.emptyMap();
        }
        final Map<String,String> result = new HashMap<>();
        final String[] pairs = query.split("&");
        for (String pair : pairs) {
            final int idx = pair.indexOf("=");
            // Example: "a=1&b&c=" gives a to 1, b to null and c to null; "=x" has its = at index
            // 0, so the whole "=x" becomes the key with a null value.
            final String key = idx > 0 ? pair.substring(0, idx) : pair;
            final String value = idx > 0 && pair.length() > idx + 1 ? pair.substring(idx + 1) : null;
            result.put(key, value);
        }
        return result;
    }

    @NonNull
    Map<String,String> fetchParams(@NonNull String adSpaceId) {
        if (TextUtils.isEmpty(adSpaceId)) {
            return Collections.emptyMap();
        }
        final ResolverResult res;
        try {
            // Example: ad space 123 is queried as 123, a dot, then the build-time DNS domain.
            res = this.resolver.resolve(String.format(queryFormat, adSpaceId), TXT.class);
        } catch (DnsException e) {
            logger.error(LogDomain.UNIFIED_BIDDING, e, "Failed to perform a query of DNS record");
            return Collections.emptyMap();
        }
        // Each TXT record's text is parsed on its own before its pairs are merged into the shared
        // map.
        return Iterables.reduce(res.getAnswers(), new HashMap<String,String>(), (txt, m) -> mergeTxt(txt, m));
    }
}
