// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.network;

public final class Request {
    private final String method;
    private final String uri;
    private final Headers headers;

    private Request(String method, String uri, Headers headers) {
        this.method = method;
        this.uri = uri;
        this.headers = headers != null ? headers : Headers.empty();
    }

    public static Request get(String uri) {
        return new Request("GET", uri, Headers.empty());
    }

    public String method() { return method; }
    public String uri() { return uri; }
    public Headers headers() { return headers; }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private final String method;
        private final String uri;
        private Headers headers;

        private Builder(Request request) {
            this.method = request.method;
            this.uri = request.uri;
            this.headers = request.headers;
        }

        public Builder headers(Headers headers) {
            this.headers = headers;
            return this;
        }

        public Request build() {
            return new Request(method, uri, headers);
        }
    }
}
