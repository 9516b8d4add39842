package com.common.interfaces;

/** The network (or in-house kind) a native ad comes from, as analytics and reports name it. */
public enum NativeAdType {
    Google,
    AdmobNative,
    Facebook,
    Appodeal,
    Applovin,
    ApplovinMediation,
    InneractiveMREC,
    InHouseNative,
    InHouseNativeComments,
    InHouseNativeReplies
}
