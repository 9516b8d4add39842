// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.di;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Builds instances from the factories of its registries; each get() makes a new instance. */
public final class DiConstructor {
    private final List<DiRegistry> registries;

    private DiConstructor(List<DiRegistry> registries) {
        this.registries = registries;
    }

    public static DiConstructor create(DiRegistry... registries) {
        return new DiConstructor(new ArrayList<>(Arrays.asList(registries)));
    }

    public <T> T get(Class<T> type) {
        T value = getOrNull(type);
        if (value == null) {
            throw new IllegalStateException("No factory registered for " + type.getName());
        }
        return value;
    }

    public <T> T getOrNull(Class<T> type) {
        for (DiRegistry registry : registries) {
            ClassFactory<? extends T> factory = registry.factoryFor(type);
            if (factory != null) {
                return factory.get(this);
            }
        }
        return null;
    }
}
