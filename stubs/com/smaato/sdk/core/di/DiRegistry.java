// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.di;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.HashMap;
import java.util.Map;

/** Factories keyed by type; a DiConstructor resolves types through one or more registries. */
public final class DiRegistry {
    private final Map<Class<?>, ClassFactory<?>> factories = new HashMap<>();

    private DiRegistry() {
    }

    public static DiRegistry of(Consumer<DiRegistry> init) {
        DiRegistry registry = new DiRegistry();
        init.accept(registry);
        return registry;
    }

    public <T> void registerFactory(Class<T> type, ClassFactory<? extends T> factory) {
        factories.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    <T> ClassFactory<? extends T> factoryFor(Class<T> type) {
        return (ClassFactory<? extends T>) factories.get(type);
    }
}
