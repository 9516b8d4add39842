/*
 * Supplies AdReportManager to Dagger's graph. get() fetches the activity, the banner report
 * watcher, the native report info holder and the banner mediation criterion from their providers
 * and passes them to the constructor through newInstance. The factory caches nothing, so each
 * get() makes a new manager.
 */
package mobi.garlavel.ads.report;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.criterions.MaxBannerMediationCriterion;

/**
 * The activity-scope name is recorded only as metadata. get() itself does no caching, so any reuse
 * of one manager per activity has to come from outside this class.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class AdReportManager_Factory implements Factory<AdReportManager> {
    /**
     * Read at each get(), not at construction, so the activity handed over is whatever the
     * provider returns at that moment.
     */
    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<BannerAdReportWatcher> watcherProvider;

    private final Provider<NativeAdReportInfoHolder> reportInfoHolderProvider;

    private final Provider<MaxBannerMediationCriterion> bannerMediationCriterionProvider;

    public AdReportManager_Factory(Provider<AppCompatActivity> activityProvider,
                                   Provider<BannerAdReportWatcher> watcherProvider,
                                   Provider<NativeAdReportInfoHolder> reportInfoHolderProvider,
                                   Provider<MaxBannerMediationCriterion> bannerMediationCriterionProvider) {
        this.activityProvider = activityProvider;
        this.watcherProvider = watcherProvider;
        this.reportInfoHolderProvider = reportInfoHolderProvider;
        this.bannerMediationCriterionProvider = bannerMediationCriterionProvider;
    }

    @Override
    public AdReportManager get() {
        // Calls the providers in parameter order; every call to get() resolves all four again.
        return newInstance(activityProvider.get(), watcherProvider.get(), reportInfoHolderProvider.get(), bannerMediationCriterionProvider.get());
    }

    public static AdReportManager_Factory create(Provider<AppCompatActivity> activityProvider,
                                                 Provider<BannerAdReportWatcher> watcherProvider,
                                                 Provider<NativeAdReportInfoHolder> reportInfoHolderProvider,
                                                 Provider<MaxBannerMediationCriterion> bannerMediationCriterionProvider) {
        return new AdReportManager_Factory(activityProvider, watcherProvider, reportInfoHolderProvider, bannerMediationCriterionProvider);
    }

    public static AdReportManager newInstance(AppCompatActivity activity,
                                              BannerAdReportWatcher watcher,
                                              NativeAdReportInfoHolder reportInfoHolder,
                                              MaxBannerMediationCriterion bannerMediationCriterion) {
        // Direct constructor call for callers that already hold the four values.
        return new AdReportManager(activity, watcher, reportInfoHolder, bannerMediationCriterion);
    }
}
