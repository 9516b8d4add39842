/*
 * Supplies NativeAdReportWatcher objects for injection: get() pulls a NativeAdReportInfoHolder
 * from the stored provider and hands it to newInstance, which calls the watcher constructor.
 */
package mobi.garlavel.ads.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The fragment scope is recorded only as metadata; get() itself keeps no instance and builds a new
 * watcher on every call.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class NativeAdReportWatcher_Factory implements Factory<NativeAdReportWatcher> {
    private final Provider<NativeAdReportInfoHolder> holderProvider;

    public NativeAdReportWatcher_Factory(Provider<NativeAdReportInfoHolder> holderProvider) {
        this.holderProvider = holderProvider;
    }

    @Override
    public NativeAdReportWatcher get() {
        return newInstance(holderProvider.get());
    }

    public static NativeAdReportWatcher_Factory create(Provider<NativeAdReportInfoHolder> holderProvider) {
        return new NativeAdReportWatcher_Factory(holderProvider);
    }

    /**
     * Lets a caller that already holds a holder build a watcher without going through a provider.
     */
    public static NativeAdReportWatcher newInstance(NativeAdReportInfoHolder holder) {
        return new NativeAdReportWatcher(holder);
    }
}
