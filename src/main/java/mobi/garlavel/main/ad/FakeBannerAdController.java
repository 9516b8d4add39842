/*
 * No-op banner controller: attach hides the container with GONE, visibility queries report false
 * and banner data is an empty map, so callers can run with banners turned off.
 */
package mobi.garlavel.main.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import co.milavia.bricks.ads.views.BannerAdData;

import java.util.Map;

public class FakeBannerAdController implements BannerAdController {

    @Override
    public void appPaused() {

    }

    @Override
    public void appResumed() {

    }

    @Override
    public void attach(ViewGroup root) {
        root.setVisibility(View.GONE);
    }

    @Override
    public void detach() {

    }

    @Override
    public void setAdVisible(int visibilityState) {

    }

    @Override
    public Map<View, BannerAdData> getBannersData() {
        // A new empty map is returned on each call.
        return new ArrayMap<>(0);
    }

    @Override
    public boolean isAdVisible() {
        return false;
    }

    @Override
    public void pauseAd() {

    }

    @Override
    public void resumeAd() {

    }
}
