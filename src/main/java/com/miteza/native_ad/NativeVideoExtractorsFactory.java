/*
 * Singleton ExoPlayer ExtractorsFactory whose no-argument createExtractors returns
 * NativeVideoController.createDefaultExtractors(). The Uri-and-map overload defers to the
 * interface's default method, and the private constructor leaves INSTANCE as the only instance.
 */
package com.miteza.native_ad;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

public final class NativeVideoExtractorsFactory implements ExtractorsFactory {
    public static final NativeVideoExtractorsFactory INSTANCE = new NativeVideoExtractorsFactory();

    private NativeVideoExtractorsFactory() {
    }

    @Override
    public final Extractor[] createExtractors() {
        return NativeVideoController.createDefaultExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactory.super.createExtractors(uri, map);
    }
}
