/*
 * Drives a banner ad manager from the activity lifecycle and from BannerAdSemaphore flags. attach
 * binds the manager to the container, hooks the logger, data collector, watchdog and banner
 * listener to it, and starts listening to fragments and the semaphore. detach unbinds and destroys
 * the manager and removes the observer, the semaphore listener and the fragment callbacks. The
 * lifecycle observer and the semaphore listener both route visibility through setAdVisible, which
 * refuses VISIBLE while the banner is not allowed and pauses the ad whenever it is not visible.
 */
package mobi.garlavel.main.ad;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import co.milavia.bricks.ads.BannerAdListener;
import co.milavia.bricks.ads.BannerAdManagerBase;
import co.milavia.bricks.ads.views.BannerAdData;
import co.milavia.bricks.ads.views.BannerAdDataCollector;

import java.util.Map;

import javax.inject.Named;

import mobi.garlavel.ads.LogsBannerLogger;
import mobi.garlavel.ads.WatchdogBannerAdManager;
import mobi.garlavel.ads.double_native.DoubleNativeConfig;
import mobi.garlavel.app.ads.HideAdBannerCriterion;
import mobi.garlavel.gallery.adapter.data.GalleryAdapterItem;
import mobi.garlavel.gallery.content.GalleryContentData;
import mobi.garlavel.gallery.content.GalleryContentProvider;
import mobi.garlavel.gallery.content.GalleryItemContainer;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.util.LifecycleUtils;

public class RealBannerAdController implements BannerAdController {
    private final Lifecycle activityLifecycle;
    private final BannerAdManagerBase adManager;
    private final LogsBannerLogger logger;
    private final WatchdogBannerAdManager watchdogManager;
    private final BannerAdSemaphore semaphore;
    private final BannerAdDataCollector dataCollector;
    private final BannerAdListener bannerAdListener;
    private final GalleryContentProvider contentProvider;
    private final DoubleNativeConfig doubleNativeConfig;
    private final HideAdBannerCriterion hideAdCriterion;
    private final VerticalFeedBarrelCriterion verticalFeedCriterion;
    private final FragmentManager fragmentManager;

    /**
     * onStart decides visibility and whether to start, onResume either resumes the app-level ad
     * state or pauses the ad, and onPause always reports the app paused.
     */
    private LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            // When the banner is not allowed it is set GONE, or to computeVisibility's result if
            // the current item calls for hiding, and it is not started in this branch.
            if (!semaphore.isBannerAdAllowed()) {
                setAdVisible(shouldHideAdBanner() ? computeVisibility() : View.GONE);
                return;
            }

            // When allowed, the banner is shown unless the current item calls for hiding. Starting
            // also requires canBeStarted, which the semaphore keeps false whenever allowed is
            // false.
            int visibility = shouldHideAdBanner() ? computeVisibility() : View.VISIBLE;
            setAdVisible(visibility);

            if (semaphore.isCanBeStarted()) {
                adManager.startAd();
            }
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            // appResumed needs both flags. Otherwise the ad is paused, so returning to a screen
            // without an available banner does not resume it.
            if (semaphore.isBannerAdAllowed() && semaphore.isCanBeStarted()) {
                appResumed();
            } else {
                pauseAd();
            }
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            appPaused();
        }
    };

    private BannerAdSemaphore.BannerAdSemaphoreListener semaphoreListener = new BannerAdSemaphore.BannerAdSemaphoreListener() {
        @Override
        public void onBannerAdAllowStateChanged(boolean allowed) {
            // Showing also requires the activity to be at least STARTED, and onStart makes the
            // same decision later. Example: if allowed turns true while the activity is only
            // CREATED, the banner is set GONE (or hidden) now and shown later in onStart.
            if (allowed && activityLifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                setAdVisible(shouldHideAdBanner() ? computeVisibility() : View.VISIBLE);
            } else {
                setAdVisible(shouldHideAdBanner() ? computeVisibility() : View.GONE);
            }
        }

        @Override
        public void onBannerAdCanBeStartedChanged(boolean canBeStarted) {
            if (!canBeStarted) {
                adManager.pauseAd(false);
            } else {
                // RESUMED implies STARTED, so a resumed activity gets startAd followed by
                // resumeAd, while an activity that is only started gets startAd alone.
                if (activityLifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    adManager.startAd();
                }
                if (activityLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    adManager.resumeAd();
                }
            }
        }
    };

    public RealBannerAdController(BannerAdManagerBase adManager,
                          @Named("activity") Lifecycle activityLifecycle,
                          LogsBannerLogger logger,
                          WatchdogBannerAdManager watchdogManager,
                          BannerAdSemaphore semaphore,
                          BannerAdListener bannerAdListener,
                          GalleryContentProvider contentProvider,
                          DoubleNativeConfig doubleNativeConfig,
                          HideAdBannerCriterion hideAdCriterion,
                          VerticalFeedBarrelCriterion verticalFeedCriterion,
                          FragmentManager fragmentManager) {
        this.activityLifecycle = activityLifecycle;
        this.adManager = adManager;
        this.logger = logger;
        this.watchdogManager = watchdogManager;
        this.bannerAdListener = bannerAdListener;
        // The data collector is created here rather than injected, and getBannersData reads from
        // it.
        this.dataCollector = new BannerAdDataCollector();

        this.semaphore = semaphore;

        this.contentProvider = contentProvider;
        this.doubleNativeConfig = doubleNativeConfig;

        this.hideAdCriterion = hideAdCriterion;
        this.verticalFeedCriterion = verticalFeedCriterion;

        this.fragmentManager = fragmentManager;
    }

    /**
     * Walks the current data, its gallery content value and then the adapter item, and a null at
     * any step means no hiding. Otherwise hideAdCriterion decides, given whether the item's type
     * equals TYPE_AD.
     */
    private boolean shouldHideAdBanner() {
        GalleryContentData data = contentProvider.getCurrentData();

        if (data == null) {
            return false;
        }

        GalleryItemContainer container = data.getGalleryContent().getValue();
        if (container == null) {
            return false;
        }
        GalleryAdapterItem adapterItem = container.getAdapterItem();

        if (adapterItem == null) {
            return false;
        }


        boolean isUnitTypeAd = TextUtils.equals(adapterItem.type, "TYPE_AD");
        if (hideAdCriterion.isNeedHideAdBanner(isUnitTypeAd)) {
            return true;
        }

        boolean isUnitTypeContent = TextUtils.equals(adapterItem.type, "TYPE_CONTENT");
        if (isUnitTypeContent) {
            container.getContent();
        }
        return false;
    }

    @Override
    public void attach(ViewGroup root) {
        adManager.bind(root);
        LifecycleUtils.addObserver(activityLifecycle, lifecycleObserver);

        logger.listenFor(adManager);
        dataCollector.listenFor(adManager);

        // The watchdog receives both lifecycle events and banner events from the manager.
        adManager.addLifecycleListener(watchdogManager);
        adManager.addBannerAdListener(watchdogManager);

        adManager.addBannerAdListener(bannerAdListener);

        // Callbacks are registered before init, so fragment views created after the initial scan
        // are still seen. The semaphore listener is added last, so the state found by init is not
        // pushed to it, and onStart reads the flags directly instead.
        semaphore.registerFragmentLifecycleCallbacks(fragmentManager);
        semaphore.init(fragmentManager);

        semaphore.addListener(semaphoreListener);
    }

    @Override
    public void detach() {
        adManager.unbind();
        adManager.destroy();

        LifecycleUtils.removeObserver(activityLifecycle, lifecycleObserver);
        logger.stopListenFor(adManager);
        dataCollector.stopListenFor(adManager);
        adManager.removeLifecycleListener(watchdogManager);

        semaphore.removeListener(semaphoreListener);

        semaphore.unregisterFragmentLifecycleCallbacks(fragmentManager);
    }

    @Override
    public boolean isAdVisible() {
        // An absent ad frame counts as not visible.
        View adFrame = adManager.getAdFrame();
        if (adFrame == null) {
            return false;
        } else {
            return adFrame.getVisibility() == View.VISIBLE;
        }
    }

    @Override
    public void setAdVisible(int visibilityState) {
        // A request for VISIBLE while the banner is not allowed is dropped entirely: the manager's
        // visibility stays as it was, and there is no pause or resume.
        if (visibilityState == View.VISIBLE && !semaphore.isBannerAdAllowed()) {
            return;
        }
        adManager.setAdVisible(visibilityState);

        // Any state other than VISIBLE pauses the ad. VISIBLE resumes it only if the activity is
        // already RESUMED.
        if (visibilityState != View.VISIBLE) {
            pauseAd();
        } else if (activityLifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            resumeAd();
        }
    }

    private int computeVisibility() {
        // GONE with double native outside the vertical barrel feed, otherwise INVISIBLE
        if (doubleNativeConfig.isDoubleNativeEnabled() && !verticalFeedCriterion.isVerticalBarrelFeedEnabled()) {
            return View.GONE;
        }
        // INVISIBLE keeps the banner's space in the layout, while GONE releases it.
        return View.INVISIBLE;
    }

    /**
     * App-level pause and resume go to the manager's appPaused and appResumed, which are separate
     * from the pauseAd and resumeAd calls that visibility changes use.
     */
    @Override
    public void appPaused() {
        adManager.appPaused();
    }

    @Override
    public void appResumed() {
        adManager.appResumed();
    }

    @Override
    public Map<View, BannerAdData> getBannersData() {
        return dataCollector.getBannersData();
    }


    @Override
    public void pauseAd() {
        // The manager is always called with false here, the same argument the semaphore listener
        // passes when starting is revoked.
        adManager.pauseAd(false);
    }

    @Override
    public void resumeAd() {
        adManager.resumeAd();
    }
}
