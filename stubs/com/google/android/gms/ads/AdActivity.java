// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The activity that full-screen ads are shown in (the manifest must declare it). It shows the
 * placeholder: tapping it counts as a click, the close mark or Back closes it.
 */
public class AdActivity extends Activity {
    public static final String EXTRA_AD_TOKEN = "com.google.android.gms.ads.AdActivity.AD_TOKEN";

    private StandInFullScreenAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = StandInFullScreenAd.forToken(getIntent() != null ? getIntent().getStringExtra(EXTRA_AD_TOKEN) : null);
        if (ad == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        TextView placeholder = StandInAds.placeholderView(this);
        placeholder.setTextSize(48);
        placeholder.setOnClickListener(v -> ad.onActivityClicked());
        root.addView(placeholder, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView close = new TextView(this);
        close.setText("\u2715");
        close.setContentDescription("Close");
        close.setTextColor(Color.WHITE);
        close.setTextSize(24);
        close.setGravity(Gravity.CENTER);
        int size = StandInAds.dp(this, 48);
        close.setOnClickListener(v -> closeAd());
        root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ad != null) {
            ad.onActivityShown();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        closeAd();
    }

    private void closeAd() {
        if (ad != null) {
            ad.onActivityClosing();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null && isFinishing()) {
            ad.onActivityDismissed();
        }
    }
}
