// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Collections;
import java.util.UUID;

/** Shared pieces of the stand-in: the main-looper poster, the placeholder view and response infos. */
public final class StandInAds {
    /** Adapter name every placeholder response reports. */
    public static final String ADAPTER_CLASS_NAME = "com.google.ads.mediation.admob.AdMobAdapter";
    public static final int PLACEHOLDER_COLOR = 0xFF3F51B5;

    private static Handler mainHandler;

    private StandInAds() {
    }

    /** Runs the action later on the main looper, as the SDK's callbacks are. */
    public static synchronized void post(Runnable action) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(action);
    }

    /** A response with one adapter, which served the ad without error. */
    public static ResponseInfo newResponseInfo() {
        AdapterResponseInfo adapter = new AdapterResponseInfo(ADAPTER_CLASS_NAME, 0L, null, null);
        return new ResponseInfo(UUID.randomUUID().toString(), ADAPTER_CLASS_NAME,
                Collections.singletonList(adapter), adapter);
    }

    /** The revenue reported for a placeholder impression: nothing, but a precise nothing. */
    public static AdValue placeholderValue() {
        return new AdValue(AdValue.PrecisionType.PRECISE, "USD", 0);
    }

    /** A solid-coloured view with the word "Ad" in its middle. */
    public static TextView placeholderView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(PLACEHOLDER_COLOR);
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        return view;
    }

    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
