/*
 * Supplies BannerAdReportController to Dagger's graph. get() pulls the activity, banner
 * controller, screenshot provider and report manager from their providers and calls the
 * constructor through newInstance. Nothing is cached here, so each get() returns a new controller,
 * and bind must still be called on it before use.
 */
package mobi.garlavel.ads.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.GarlaVelActivity;
import mobi.garlavel.main.ad.BannerAdController;
import mobi.garlavel.util.ScreenshotProvider;

/**
 * The activity scope is recorded only as metadata; get() does not reuse an earlier controller.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BannerAdReportController_Factory implements Factory<BannerAdReportController> {
    private final Provider<GarlaVelActivity> activityProvider;

    private final Provider<BannerAdController> bannerAdControllerProvider;

    private final Provider<ScreenshotProvider> screenshotProviderProvider;

    private final Provider<AdReportManager> reportManagerProvider;

    public BannerAdReportController_Factory(Provider<GarlaVelActivity> activityProvider,
            Provider<BannerAdController> bannerAdControllerProvider,
            Provider<ScreenshotProvider> screenshotProviderProvider,
            Provider<AdReportManager> reportManagerProvider) {
        this.activityProvider = activityProvider;
        this.bannerAdControllerProvider = bannerAdControllerProvider;
        this.screenshotProviderProvider = screenshotProviderProvider;
        this.reportManagerProvider = reportManagerProvider;
    }

    @Override
    public BannerAdReportController get() {
        // All four providers are resolved at call time in constructor order, so the report manager
        // is fetched again on every call as well.
        return newInstance(activityProvider.get(), bannerAdControllerProvider.get(), screenshotProviderProvider.get(), reportManagerProvider.get());
    }

    public static BannerAdReportController_Factory create(
            Provider<GarlaVelActivity> activityProvider,
            Provider<BannerAdController> bannerAdControllerProvider,
            Provider<ScreenshotProvider> screenshotProviderProvider,
            Provider<AdReportManager> reportManagerProvider) {
        return new BannerAdReportController_Factory(activityProvider, bannerAdControllerProvider, screenshotProviderProvider, reportManagerProvider);
    }

    /**
     * Builds the controller directly from values already held; the controller's constructor
     * creates its gesture detector from the given activity.
     */
    public static BannerAdReportController newInstance(GarlaVelActivity activity,
            BannerAdController bannerAdController, ScreenshotProvider screenshotProvider,
            AdReportManager reportManager) {
        return new BannerAdReportController(activity, bannerAdController, screenshotProvider, reportManager);
    }
}
