/*
 * Supplies a GalleryLottieAnimator by passing a GalleryLottieAnimationPresenter to the module's
 * provideGalleryLottieAnimator. The presenter is fetched eagerly from its provider on each get(),
 * so it exists before the animator is made. GalleryScope appears in the metadata, while the class
 * itself keeps no animator and reaches the module on every call. A null result raises
 * NullPointerException.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimationPresenter;
import mobi.garlavel.gallery_new.lottie.GalleryLottieAnimator;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
public final class NewGalleryModule_ProvideGalleryLottieAnimatorFactory implements Factory<GalleryLottieAnimator> {
    private final NewGalleryModule module;

    private final Provider<GalleryLottieAnimationPresenter> presenterProvider;

    public NewGalleryModule_ProvideGalleryLottieAnimatorFactory(NewGalleryModule module,
                                                                Provider<GalleryLottieAnimationPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public GalleryLottieAnimator get() {
        // The presenter provider is called once per get(), so each animator receives whatever
        // instance that provider returns for that call.
        return provideGalleryLottieAnimator(module, presenterProvider.get());
    }

    public static NewGalleryModule_ProvideGalleryLottieAnimatorFactory create(
            NewGalleryModule module, Provider<GalleryLottieAnimationPresenter> presenterProvider) {
        return new NewGalleryModule_ProvideGalleryLottieAnimatorFactory(module, presenterProvider);
    }

    public static GalleryLottieAnimator provideGalleryLottieAnimator(NewGalleryModule instance,
                                                                     GalleryLottieAnimationPresenter presenter) {
        return Preconditions.checkNotNullFromProvides(instance.provideGalleryLottieAnimator(presenter));
    }
}
