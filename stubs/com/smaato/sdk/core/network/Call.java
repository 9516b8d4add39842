// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.network;

public interface Call {
    Request request();

    /** Delivers the outcome to the callback on a worker thread. */
    void enqueue(Callback callback);

    void cancel();
}
