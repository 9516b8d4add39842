// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.util.collections;

import java.util.function.BiFunction;

public final class Iterables {
    private Iterables() {
    }

    /** Folds the items in order into the accumulator: acc = reducer(item, acc). */
    public static <T, R> R reduce(Iterable<T> items, R initial, BiFunction<T, R, R> reducer) {
        R acc = initial;
        for (T item : items) {
            acc = reducer.apply(item, acc);
        }
        return acc;
    }
}
