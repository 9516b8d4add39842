package com.common.interfaces;

import androidx.annotation.Nullable;

/** Gives the creative id bundle of an ad when it is asked for (after the ad has loaded). */
public interface AdCreativeIdBundleProvider<T extends AdCreativeIdBundle> {
    @Nullable
    T get();
}
