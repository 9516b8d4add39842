/*
 * Produces the publish view model by fetching a fragment from its provider on each get() and
 * passing it to the module's provideStudioPublishViewModel. The result is checked for null. No
 * instance is cached here, so every get() asks the module again.
 */
package mobi.garlavel.studio.v2.publish.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.publish.viewmodel.StudioPublishViewModel;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
public final class StudioPublishModule_ProvideStudioPublishViewModelFactory implements Factory<StudioPublishViewModel> {
    private final StudioPublishModule module;

    private final Provider<Fragment> fragmentProvider;

    public StudioPublishModule_ProvideStudioPublishViewModelFactory(StudioPublishModule module,
            Provider<Fragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public StudioPublishViewModel get() {
        // The fragment provider is queried again on each call, so the module always receives
        // whatever fragment that provider currently yields.
        return provideStudioPublishViewModel(module, fragmentProvider.get());
    }

    public static StudioPublishModule_ProvideStudioPublishViewModelFactory create(
            StudioPublishModule module, Provider<Fragment> fragmentProvider) {
        return new StudioPublishModule_ProvideStudioPublishViewModelFactory(module, fragmentProvider);
    }

    public static StudioPublishViewModel provideStudioPublishViewModel(StudioPublishModule instance,
            Fragment fragment) {
        // Throws NullPointerException rather than handing a null view model to the classes that
        // inject it.
        return Preconditions.checkNotNullFromProvides(instance.provideStudioPublishViewModel(fragment));
    }
}
