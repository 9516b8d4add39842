package com.miteza.native_ad;

/**
 * The placeholder ad a placement shows where no loaded ad is at hand; only the stub renderers
 * support it.
 */
public class StubNativeBaseAd extends StaticNativeAd {
}
