/*
 * Keeps one process-wide observer that maps each source type to a set of listeners. onAdRequested
 * and onAdFailed fan out to the set for their source. Registration is synchronized on the
 * observer, but dispatch iterates a copy-on-write set outside the lock. A listener can therefore
 * add or remove listeners during a callback without a ConcurrentModificationException, and the
 * current dispatch still sees the set as it was when iteration began.
 */
package com.miteza.native_ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.interfaces.NativeAdEventsListener;
import com.common.interfaces.NativeAdSourceType;
import com.common.interfaces.NativeErrorInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Passes native ad events to the listeners registered for the source (feed, comments, replies)
 * the ad was requested for.
 */
public final class NativeAdEventsObserver {

    private static final NativeAdEventsObserver INSTANCE = new NativeAdEventsObserver();

    /**
     * A plain HashMap, touched only inside synchronized methods. Sets are created on first add and
     * never removed, even once emptied.
     */
    private final Map<NativeAdSourceType, Set<NativeAdEventsListener>> listeners = new HashMap<>();

    private NativeAdEventsObserver() {
    }

    @NonNull
    public static NativeAdEventsObserver instance() {
        return INSTANCE;
    }

    public synchronized void addListener(@NonNull NativeAdSourceType sourceType, @NonNull NativeAdEventsListener listener) {
        Set<NativeAdEventsListener> set = listeners.get(sourceType);
        if (set == null) {
            set = new CopyOnWriteArraySet<>();
            listeners.put(sourceType, set);
        }
        // Set semantics: adding the same listener twice for a source keeps a single entry, so it
        // is called once per event.
        set.add(listener);
    }

    public synchronized void removeListener(@NonNull NativeAdSourceType sourceType, @NonNull NativeAdEventsListener listener) {
        Set<NativeAdEventsListener> set = listeners.get(sourceType);
        if (set != null) {
            set.remove(listener);
        }
    }

    /** A cache placement started requesting an ad. */
    public void onAdRequested(@NonNull NativeAdSourceType sourceType, @Nullable String cacheAdUnit) {
        for (NativeAdEventsListener listener : listenersOf(sourceType)) {
            listener.onNativeAdRequested(cacheAdUnit);
        }
    }

    /** A whole request failed; the error names the source it was made for. */
    public void onAdFailed(@NonNull NativeErrorInfo errorInfo) {
        // An error whose source type is null reaches no listener, because listenersOf returns an
        // empty set for it.
        for (NativeAdEventsListener listener : listenersOf(errorInfo.getAdSourceType())) {
            listener.onNativeAdFailed(errorInfo);
        }
    }

    @NonNull
    private synchronized Set<NativeAdEventsListener> listenersOf(@Nullable NativeAdSourceType sourceType) {
        Set<NativeAdEventsListener> set = sourceType == null ? null : listeners.get(sourceType);
        return set == null ? Collections.<NativeAdEventsListener>emptySet() : set;
    }
}
