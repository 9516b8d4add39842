/*
 * Supplies the FragmentSubscriber binding by calling the module's provideFragmentSubscriber with
 * no other dependencies. The metadata names no scope and the module is the only field, so each
 * get() goes straight to the module.
 */
package mobi.garlavel.di.module;

import co.milavia.bricks.subscribe.FragmentSubscriber;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewGalleryModule_ProvideFragmentSubscriberFactory implements Factory<FragmentSubscriber> {
    private final NewGalleryModule module;

    public NewGalleryModule_ProvideFragmentSubscriberFactory(NewGalleryModule module) {
        this.module = module;
    }

    @Override
    public FragmentSubscriber get() {
        return provideFragmentSubscriber(module);
    }

    public static NewGalleryModule_ProvideFragmentSubscriberFactory create(NewGalleryModule module) {
        return new NewGalleryModule_ProvideFragmentSubscriberFactory(module);
    }

    public static FragmentSubscriber provideFragmentSubscriber(NewGalleryModule instance) {
        // A null from the module is turned into a NullPointerException here rather than returned.
        return Preconditions.checkNotNullFromProvides(instance.provideFragmentSubscriber());
    }
}
