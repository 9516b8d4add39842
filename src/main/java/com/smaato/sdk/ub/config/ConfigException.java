/*
 * Checked exception for configuration loading that carries an Error category next to its message,
 * so callers can branch on the category; the second constructor also keeps the underlying cause.
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;

class ConfigException extends Exception {

    @NonNull
    private final Error error;

    ConfigException(@NonNull Error error, @NonNull String message) {
        super(message);
        this.error = Objects.requireNonNull(error);
    }

    ConfigException(@NonNull Error error, @NonNull String message, @NonNull Throwable parent) {
        super(message, parent);
        this.error = Objects.requireNonNull(error);
    }

    @NonNull
    Error getError() {
        return error;
    }
}
