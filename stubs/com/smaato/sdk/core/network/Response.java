// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.network;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class Response {
    /** The body of a response, read once through source(). */
    public static final class Body {
        private final byte[] bytes;

        public Body(byte[] bytes) {
            this.bytes = bytes != null ? bytes : new byte[0];
        }

        public InputStream source() {
            return new ByteArrayInputStream(bytes);
        }

        public long contentLength() {
            return bytes.length;
        }
    }

    private final Request request;
    private final int responseCode;
    private final Headers headers;
    private final Body body;

    public Response(Request request, int responseCode, Headers headers, Body body) {
        this.request = request;
        this.responseCode = responseCode;
        this.headers = headers != null ? headers : Headers.empty();
        this.body = body != null ? body : new Body(null);
    }

    public Request request() { return request; }
    public int responseCode() { return responseCode; }
    public Headers headers() { return headers; }
    public Body body() { return body; }
}
