// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network: a banner load answers "no ad available".
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.core.repository.AdRequestParams;

/** A Smaato banner view; the project's code reads the creative id (null: nothing loaded). */
public class BannerView extends FrameLayout {

    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError bannerError);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    private String creativeId;
    private EventListener eventListener;

    public BannerView(Context context) {
        super(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setEventListener(@Nullable EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void loadAd(String adSpaceId, BannerAdSize bannerAdSize, @Nullable AdRequestParams adRequestParams) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (eventListener != null) {
                eventListener.onAdFailedToLoad(this, BannerError.NO_AD_AVAILABLE);
            }
        });
    }

    public void destroy() {
        eventListener = null;
    }
}
