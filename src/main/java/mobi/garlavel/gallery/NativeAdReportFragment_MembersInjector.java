/*
 * Fills the controller field of a NativeAdReportFragment for Dagger. injectMembers pulls a value
 * from the stored provider on every call and passes it to the static inject method, which writes
 * the field directly. Code that already holds a controller can call the static method without
 * going through a provider.
 */
package mobi.garlavel.gallery;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import mobi.garlavel.ads.report.NativeAdReportController;

@QualifierMetadata
@DaggerGenerated
public final class NativeAdReportFragment_MembersInjector implements MembersInjector<NativeAdReportFragment> {
    /**
     * Kept for the injector's lifetime; get() runs once per injectMembers call, so each injection
     * may receive a different controller unless the provider caches one.
     */
    private final Provider<NativeAdReportController> nativeAdReportControllerProvider;

    public NativeAdReportFragment_MembersInjector(Provider<NativeAdReportController> provider) {
        this.nativeAdReportControllerProvider = provider;
    }

    public static MembersInjector<NativeAdReportFragment> create(Provider<NativeAdReportController> provider) {
        return new NativeAdReportFragment_MembersInjector(provider);
    }

    @InjectedFieldSignature("mobi.garlavel.gallery.NativeAdReportFragment.nativeAdReportController")
    public static void injectNativeAdReportController(NativeAdReportFragment nativeAdReportFragment, NativeAdReportController nativeAdReportController) {
        // A plain field write from another class, so the fragment's field must be visible at
        // package level rather than private.
        nativeAdReportFragment.nativeAdReportController = nativeAdReportController;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(NativeAdReportFragment nativeAdReportFragment) {
        injectNativeAdReportController(nativeAdReportFragment, this.nativeAdReportControllerProvider.get());
    }
}
