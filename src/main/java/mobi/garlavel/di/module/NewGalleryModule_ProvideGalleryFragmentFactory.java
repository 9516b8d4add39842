/*
 * Supplies the NewGalleryFragment binding by delegating to the module's provideGalleryFragment.
 * The scope metadata is empty and no instance is stored, so every get() returns what the module
 * gives on that call.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.gallery_new.NewGalleryFragment;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewGalleryModule_ProvideGalleryFragmentFactory implements Factory<NewGalleryFragment> {
    private final NewGalleryModule module;

    public NewGalleryModule_ProvideGalleryFragmentFactory(NewGalleryModule module) {
        this.module = module;
    }

    @Override
    public NewGalleryFragment get() {
        return provideGalleryFragment(module);
    }

    public static NewGalleryModule_ProvideGalleryFragmentFactory create(NewGalleryModule module) {
        return new NewGalleryModule_ProvideGalleryFragmentFactory(module);
    }

    public static NewGalleryFragment provideGalleryFragment(NewGalleryModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideGalleryFragment());
    }
}
