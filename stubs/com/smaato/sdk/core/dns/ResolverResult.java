// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.dns;

import java.util.Collections;
import java.util.List;

/** The answers to a query; only TXT records are asked for by the project's code. */
public final class ResolverResult {
    private final List<TXT> answers;

    public ResolverResult(List<TXT> answers) {
        this.answers = answers != null ? Collections.unmodifiableList(answers) : Collections.emptyList();
    }

    public List<TXT> getAnswers() {
        return answers;
    }
}
