/*
 * Holds an immutable set of Partner entries and moves it between JSON, a key-value store and
 * memory. PartnerListLoader collects Partner.Builder objects from a JSON array, from stored
 * entries, or as a single default builder, and build() turns them into a PartnerList with at least
 * one partner. savePartners() writes the count under the namespace and each partner under
 * namespace.index, the layout the stored-entries constructor reads back.
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.collections.Sets;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class PartnerList {

    @NonNull
    final Set<Partner> partners;

    PartnerList(@NonNull Set<Partner> partners) {
        this.partners = Sets.toImmutableSet(partners);
    }

    void savePartners(@NonNull KeyValuePersistence.Editor editor, @NonNull String namespace) {
        editor.putInt(namespace, partners.size());
        int idx = 0;
        for (Partner p : partners) {
            // Example: three partners under namespace p are stored as count 3 at p and entries at
            // p.0, p.1 and p.2, in the set's iteration order.
            p.toPrefs(editor, namespace + "." + idx++);
        }
    }

    static class PartnerListLoader {

        @NonNull
        private Set<Partner.Builder> partnerConfigs;

        PartnerListLoader() {
            partnerConfigs = Collections.singleton(new Partner.Builder());
        }

        @NonNull
        PartnerList build() {
            final HashSet<Partner> partners = new HashSet<>(partnerConfigs.size());
            for (Partner.Builder config : partnerConfigs) {
                partners.add(config.build());
            }
            // Always keep at least one (default) partner
            if (partners.isEmpty()) {
                partners.add(new Partner.Builder().build());
            }
            return new PartnerList(partners);
        }

        /**
         * Array elements that are not JSON objects are skipped; an array with no objects leaves
         * the builder set empty, which build() then fills with a default partner.
         */
        PartnerListLoader(@NonNull JSONArray jsonPartners) {
            final int size = jsonPartners.length();
            partnerConfigs = new HashSet<>(size);
            for (int i=0; i<size; i++) {
                final JSONObject p = jsonPartners.optJSONObject(i);
                if (p != null) {
                    partnerConfigs.add(new Partner.Builder(p));
                }
            }
        }

        PartnerListLoader(@NonNull KeyValuePersistence prefs, @NonNull String namespace) {
            // A missing count reads as 0, giving an empty builder set and therefore a single
            // default partner in build().
            final int size = prefs.getInt(namespace, 0);
            partnerConfigs = new HashSet<>(size);
            for (int i=0; i<size; i++) {
                partnerConfigs.add(new Partner.Builder(prefs, namespace + "." + i));
            }
        }
    }
}
