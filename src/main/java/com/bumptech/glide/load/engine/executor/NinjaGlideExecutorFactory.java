package com.bumptech.glide.load.engine.executor;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

/**
 * Makes a GlideExecutor that runs on one of the app's own pools. It sits in Glide's package
 * because GlideExecutor's wrapping constructor is package-private.
 */
public final class NinjaGlideExecutorFactory {

    private NinjaGlideExecutorFactory() {
    }

    @NonNull
    public static GlideExecutor createGlideExecutor(@NonNull ExecutorService delegate) {
        return new GlideExecutor(delegate);
    }
}
