/*
 * Supplies NativeAdReportController to Dagger's graph. Each get() fetches the report manager,
 * native ad view report provider and screenshot provider and passes them to the constructor via
 * newInstance. The factory holds only the three providers and caches no controller.
 */
package mobi.garlavel.ads.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.util.ScreenshotProvider;

/**
 * Records a fragment scope, unlike the activity-scoped report factories beside it, but get() still
 * builds a new controller on each call.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class NativeAdReportController_Factory implements Factory<NativeAdReportController> {
    private final Provider<AdReportManager> reportManagerProvider;

    private final Provider<NativeAdViewReportProvider> viewReportProviderProvider;

    private final Provider<ScreenshotProvider> screenshotProviderProvider;

    public NativeAdReportController_Factory(Provider<AdReportManager> reportManagerProvider,
            Provider<NativeAdViewReportProvider> viewReportProviderProvider,
            Provider<ScreenshotProvider> screenshotProviderProvider) {
        this.reportManagerProvider = reportManagerProvider;
        this.viewReportProviderProvider = viewReportProviderProvider;
        this.screenshotProviderProvider = screenshotProviderProvider;
    }

    @Override
    public NativeAdReportController get() {
        // Calls the providers in constructor parameter order each time get() runs.
        return newInstance(reportManagerProvider.get(), viewReportProviderProvider.get(), screenshotProviderProvider.get());
    }

    public static NativeAdReportController_Factory create(
            Provider<AdReportManager> reportManagerProvider,
            Provider<NativeAdViewReportProvider> viewReportProviderProvider,
            Provider<ScreenshotProvider> screenshotProviderProvider) {
        return new NativeAdReportController_Factory(reportManagerProvider, viewReportProviderProvider, screenshotProviderProvider);
    }

    /**
     * Lets callers that already hold the three values build the controller without any providers.
     */
    public static NativeAdReportController newInstance(AdReportManager reportManager,
            NativeAdViewReportProvider viewReportProvider,
            ScreenshotProvider screenshotProvider) {
        return new NativeAdReportController(reportManager, viewReportProvider, screenshotProvider);
    }
}
