/*
 * Supplies a DoubleNativeAdHolderProvider by calling the module's no-argument
 * provideDoubleNativeAdProvider. The factory needs only the module, caches nothing and has no
 * scope in its metadata, so each get() yields what the module returns on that call.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.gallery_new.ux.DoubleNativeAdHolderProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewGalleryModule_ProvideDoubleNativeAdProviderFactory implements Factory<DoubleNativeAdHolderProvider> {
    private final NewGalleryModule module;

    public NewGalleryModule_ProvideDoubleNativeAdProviderFactory(NewGalleryModule module) {
        this.module = module;
    }

    @Override
    public DoubleNativeAdHolderProvider get() {
        return provideDoubleNativeAdProvider(module);
    }

    public static NewGalleryModule_ProvideDoubleNativeAdProviderFactory create(NewGalleryModule module) {
        return new NewGalleryModule_ProvideDoubleNativeAdProviderFactory(module);
    }

    public static DoubleNativeAdHolderProvider provideDoubleNativeAdProvider(NewGalleryModule instance) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so
        // callers of get() never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideDoubleNativeAdProvider());
    }
}
