package com.common.interfaces;

/** What an ad item in a list holds: a loaded native ad or a placeholder. */
public enum AdItemType {
    NATIVE_AD_ITEM,
    FAKE_NATIVE_AD
}
