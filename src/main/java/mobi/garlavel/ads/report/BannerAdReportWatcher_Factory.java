/*
 * Supplies BannerAdReportWatcher to Dagger's graph by fetching the banner ad manager from its
 * provider on each get() and passing it to the constructor; nothing is cached here.
 */
package mobi.garlavel.ads.report;

import co.milavia.bricks.ads.BannerAdManagerBase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The activity scope is only metadata; get() builds a new watcher on every call.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class BannerAdReportWatcher_Factory implements Factory<BannerAdReportWatcher> {
    private final Provider<BannerAdManagerBase> bannerAdManagerProvider;

    public BannerAdReportWatcher_Factory(Provider<BannerAdManagerBase> bannerAdManagerProvider) {
        this.bannerAdManagerProvider = bannerAdManagerProvider;
    }

    @Override
    public BannerAdReportWatcher get() {
        return newInstance(bannerAdManagerProvider.get());
    }

    public static BannerAdReportWatcher_Factory create(
            Provider<BannerAdManagerBase> bannerAdManagerProvider) {
        return new BannerAdReportWatcher_Factory(bannerAdManagerProvider);
    }

    /**
     * Direct construction for callers that already hold a BannerAdManagerBase.
     */
    public static BannerAdReportWatcher newInstance(BannerAdManagerBase bannerAdManager) {
        return new BannerAdReportWatcher(bannerAdManager);
    }
}
