// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/** Media of a native ad: the stand-in's is a still image, never video. */
public interface MediaContent {
    boolean hasVideoContent();
    float getAspectRatio();
    Drawable getMainImage();
}
