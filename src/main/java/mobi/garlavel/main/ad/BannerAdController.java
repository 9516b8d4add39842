/*
 * Contract for a banner controller: attach to and detach from a container view, set and query
 * visibility, pause or resume, and report per-view banner data.
 */
package mobi.garlavel.main.ad;

import android.view.View;
import android.view.ViewGroup;

import co.milavia.bricks.ads.views.BannerAdData;

import java.util.Map;

public interface BannerAdController {
    void appPaused();

    void appResumed();

    void attach(ViewGroup root);

    void detach();

    void setAdVisible(int visibilityState);

    Map<View, BannerAdData> getBannersData();

    boolean isAdVisible();

    void pauseAd();

    void resumeAd();
}
