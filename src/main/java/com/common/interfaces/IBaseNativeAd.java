package com.common.interfaces;

import androidx.annotation.Nullable;

/** A loaded native ad, tied to the custom event (network adapter) that loaded it. */
public interface IBaseNativeAd {

    @Nullable
    ICustomEventNative getEventNative();
}
