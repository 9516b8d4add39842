// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.dns;

import java.util.Collections;

/** No network: every query answers at once with no records. */
public class DnsResolver {
    public ResolverResult resolve(String name, Class<?> type) throws DnsException {
        if (name == null || name.isEmpty()) {
            throw new DnsException("Empty query name");
        }
        return new ResolverResult(Collections.<TXT>emptyList());
    }
}
