/*
 * Downloads a configuration document over HTTP for one key at a time and reports the body or the
 * final failure to a FetchCallback. fetch() stores the key and callback and calls sendRequest(),
 * which enqueues a GET; responses pass through handleResponse() and failures through
 * handleFailure(), and non-success outcomes reach dispatchResult(), which retries or gives up.
 * While activeCall is non-null, further fetch() calls are ignored, so a new fetch is accepted only
 * after success or final failure clears it. All retries of one fetch share retryCount, which
 * fetch() resets.
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.smaato.sdk.core.network.Call;
import com.smaato.sdk.core.network.Callback;
import com.smaato.sdk.core.network.Headers;
import com.smaato.sdk.core.network.HttpClient;
import com.smaato.sdk.core.network.NetworkStateMonitor;
import com.smaato.sdk.core.network.Request;
import com.smaato.sdk.core.network.Response;
import com.smaato.sdk.core.util.CurrentTimeProvider;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class ConfigFetcher {

    /**
     * Retries already made for the current fetch; compared against getMaxRetries() before each
     * further attempt.
     */
    @NonNull
    private final AtomicInteger retryCount = new AtomicInteger();
    @NonNull
    private final HttpClient httpClient;
    @NonNull
    private final NetworkStateMonitor networkMonitor;
    @NonNull
    private CurrentTimeProvider timeProvider;

    @Nullable
    private String configKey;
    /**
     * Non-null while a request or retry chain is in flight; it doubles as the busy flag that makes
     * fetch() a no-op.
     */
    @Nullable
    private volatile Call activeCall;

    @NonNull
    private final NetworkStateMonitor.Callback networkCallback = new NetworkStateMonitor.Callback() {
        @Override
        public void onNetworkStateChanged(boolean online) {
            if (online) {
                networkMonitor.removeCallback(networkCallback);
                sendRequest();
            }
        }
    };

    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    private static void notifySuccess(byte[] data, FetchCallback fetchCallback) {
        // Decodes the body with the platform default charset.
        fetchCallback.onSuccess(new String(data));
    }

    private static void notifyFailure(Either<ConfigHttpException, ConfigNetworkException> result, FetchCallback fetchCallback) {
        fetchCallback.onError(result);
    }

    interface FetchCallback {

        @WorkerThread
        void onSuccess(@NonNull String json);

        @WorkerThread
        void onError(@NonNull Either<ConfigHttpException, ConfigNetworkException> result);
    }

    static final class ConfigHttpException extends Exception {

        @NonNull
        private final Response response;

        private ConfigHttpException(@NonNull String message, @NonNull Response response) {
            super(message);
            this.response = response;
        }

        @NonNull
        Response getResponse() {
            return response;
        }
    }

    static final class ConfigNetworkException extends Exception {
        private ConfigNetworkException(@NonNull String message) {
            super(message);
        }
    }

    private final String baseUrl;
    private final Integer maxRetries;
    @Nullable
    private FetchCallback callback;

    ConfigFetcher(@NonNull HttpClient httpClient, @NonNull NetworkStateMonitor networkMonitor,
                  @NonNull CurrentTimeProvider timeProvider, @Nullable String baseUrlOverride, @Nullable Integer maxRetriesOverride) {
        this.httpClient = Objects.requireNonNull(httpClient);
        this.networkMonitor = Objects.requireNonNull(networkMonitor);
        this.timeProvider = Objects.requireNonNull(timeProvider);
        this.baseUrl = baseUrlOverride;
        this.maxRetries = maxRetriesOverride;
    }

    @WorkerThread
    private void handleFailure(@NonNull Exception exception) {
        // Every exception, whether a transport failure or one thrown while reading a 200 body,
        // becomes a ConfigNetworkException; a null message is replaced by an empty string.
        dispatchResult(Either.right(new ConfigNetworkException(
                exception.getMessage() != null ? exception.getMessage() : ""
        )));
    }

    @WorkerThread
    private void handleResponse(@NonNull Response response) throws IOException {
        final int code = response.responseCode();
        // Only 200 counts as success; any other code, including other 2xx codes, goes to the retry
        // path as an HTTP failure.
        if (code == 200) {
            // activeCall is cleared before the body is read; if reading throws, handleFailure
            // still runs and may start a retry.
            activeCall = null;
            byte[] byteArray = TextUtils.getByteArray(response.body().source());
            Objects.onNotNull(callback, fetchCallback -> notifySuccess(byteArray, fetchCallback));
        } else {
            dispatchResult(
                    Either.left(new ConfigHttpException("Request failed with responseCode = " + code, response))
            );
        }
    }

    private int getMaxRetries() {
        // With no override, five retries are allowed after the first attempt, so up to six
        // requests are sent.
        if (maxRetries == null) {
            return 5;
        }
        return maxRetries;
    }

    private void dispatchResult(@NonNull Either<ConfigHttpException, ConfigNetworkException> result) {
        // Example with the default limit: failures one to five raise retryCount to 5 and each
        // triggers another request; the sixth failure finds 5 >= 5 and terminates with that last
        // result.
        if (retryCount.get() >= getMaxRetries()) {
            terminate(result);
        } else {
            retryCount.incrementAndGet();
            // Network failures wait for connectivity, HTTP failures are retried right away
            if (result.right() != null) {
                scheduleRetry();
            } else {
                retry();
            }
        }
    }

    private void terminate(Either<ConfigHttpException, ConfigNetworkException> result) {
        // Clearing activeCall lets the next fetch() start a new request.
        activeCall = null;
        Objects.onNotNull(callback, fetchCallback -> notifyFailure(result, fetchCallback));
    }

    private void retry() {
        sendRequest();
    }

    private void scheduleRetry() {
        // If the device is already online the request is resent at once; otherwise the resend
        // waits for networkCallback.
        if (networkMonitor.isOnline()) {
            sendRequest();
        } else {
            networkMonitor.addCallback(networkCallback);
        }
    }

    private void sendRequest() {
        // Holds the same lock as fetch() while reading configKey and replacing activeCall. The tv
        // header changes once per UTC day: at 90,000,000 ms, integer division by one day gives 1,
        // times one day is 86,400,000 ms, sent as 86400 seconds.
        synchronized (this) {
            // Current UTC time truncated to the start of the day, in seconds
            final Headers headers = Headers.builder()
                    .put("tv", String.valueOf(
                            timeProvider.currentMillisUtc() / ONE_DAY_MILLIS * ONE_DAY_MILLIS / 1000)
                    ).build();
            // For key k the request path is the base URL, a slash, then k.cfg1.
            final Request configRequest = Request.get(String.format("%s/%s.cfg1", baseUrl, configKey))
                    .buildUpon()
                    .headers(headers)
                    .build();
            this.activeCall = httpClient.newCall(configRequest);
            // An exception thrown by handleResponse is routed to handleFailure instead of escaping
            // the network callback.
            activeCall.enqueue(new Callback() {
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        handleResponse(response);
                    } catch (Exception e) {
                        handleFailure(e);
                    }
                }

                @Override
                public void onFailure(@NonNull Call call, @NonNull Exception e) {
                    handleFailure(e);
                }
            });
        }
    }

    synchronized void fetch(@NonNull String configKey, @NonNull FetchCallback callback) {
        // A fetch already in progress wins: the new key and callback are discarded, so this
        // caller's callback is never invoked for this call.
        if (activeCall != null) {
            return;
        }
        // The counter is reset and key and callback replaced only for a fresh fetch, under the
        // same lock as the activeCall check.
        retryCount.set(0);
        this.callback = callback;
        this.configKey = configKey;
        sendRequest();
    }
}
