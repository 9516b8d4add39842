package com.miteza.native_ad;

import android.os.SystemClock;

import androidx.annotation.NonNull;

/** An object with the uptime at which it was wrapped, so caches can expire it. */
public class TimestampWrapper<T> {

    @NonNull
    public final T mInstance;
    public final long mCreatedTimestamp;

    public TimestampWrapper(@NonNull T instance) {
        mInstance = instance;
        mCreatedTimestamp = SystemClock.uptimeMillis();
    }
}
