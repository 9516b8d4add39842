// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tracks whether the device is online; the stand-in starts online. */
public class NetworkStateMonitor {
    public interface Callback {
        void onNetworkStateChanged(boolean online);
    }

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();
    private volatile boolean online = true;

    public boolean isOnline() {
        return online;
    }

    public void addCallback(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /** Changes the state and tells every registered callback. */
    public void setOnline(boolean value) {
        online = value;
        for (Callback callback : callbacks) {
            callback.onNetworkStateChanged(value);
        }
    }
}
