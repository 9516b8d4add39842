// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.network;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** No network: every call fails at once, on a worker thread, with an IOException. */
public class HttpClient {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "smaato-standin-http");
        thread.setDaemon(true);
        return thread;
    });

    public Call newCall(final Request request) {
        return new Call() {
            private volatile boolean canceled;

            @Override
            public Request request() {
                return request;
            }

            @Override
            public void enqueue(Callback callback) {
                final Call call = this;
                WORKER.execute(() -> {
                    if (!canceled) {
                        callback.onFailure(call, new IOException("No network in this stand-in: " + request.uri()));
                    }
                });
            }

            @Override
            public void cancel() {
                canceled = true;
            }
        };
    }
}
