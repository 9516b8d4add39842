// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.dns;

import java.util.Collections;
import java.util.List;

public final class ResolverResult<D> {
    private final List<D> answers;

    public ResolverResult(List<D> answers) {
        this.answers = answers != null ? Collections.unmodifiableList(answers) : Collections.emptyList();
    }

    public List<D> getAnswers() {
        return answers;
    }
}
