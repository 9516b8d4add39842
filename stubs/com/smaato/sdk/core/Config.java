// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core;

import com.smaato.sdk.core.log.LogLevel;

public final class Config {
    private final LogLevel logLevel;
    private final boolean loggingEnabled;

    private Config(Builder builder) {
        this.logLevel = builder.logLevel;
        this.loggingEnabled = builder.loggingEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LogLevel getLogLevel() { return logLevel; }
    public boolean isLoggingEnabled() { return loggingEnabled; }

    public static final class Builder {
        private LogLevel logLevel = LogLevel.INFO;
        private boolean loggingEnabled;

        public Builder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder enableLogging(boolean enable) {
            this.loggingEnabled = enable;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
