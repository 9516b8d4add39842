/*
 * Supplies ViewsViewModel objects to Dagger. Each get() fetches a Fragment and a ViewsRepository
 * from their providers and passes them to ViewedModule.provideViewedViewModel. The static
 * provideViewedViewModel wraps the module's result in a null check, and create builds the factory
 * from the module and both providers.
 */
package mobi.garlavel.profile.views.di;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.profile.views.model.ViewsRepository;
import mobi.garlavel.profile.views.model.ViewsViewModel;

/**
 * The scope name is recorded only as metadata. get() itself does no caching, so reuse within a
 * fragment depends on how the component wraps this factory.
 */
@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@QualifierMetadata
@DaggerGenerated
public final class ViewedModule_ProvideViewedViewModelFactory implements Factory<ViewsViewModel> {
    private final ViewedModule module;

    private final Provider<Fragment> fragmentProvider;

    private final Provider<ViewsRepository> repositoryProvider;

    public ViewedModule_ProvideViewedViewModelFactory(ViewedModule module,
                                                      Provider<Fragment> fragmentProvider,
                                                      Provider<ViewsRepository> repositoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ViewsViewModel get() {
        // Both dependencies are fetched on every call, before the module method runs.
        return provideViewedViewModel(module, fragmentProvider.get(), repositoryProvider.get());
    }

    public static ViewedModule_ProvideViewedViewModelFactory create(ViewedModule module,
                                                                    Provider<Fragment> fragmentProvider,
                                                                    Provider<ViewsRepository> repositoryProvider) {
        return new ViewedModule_ProvideViewedViewModelFactory(module, fragmentProvider, repositoryProvider);
    }

    public static ViewsViewModel provideViewedViewModel(ViewedModule instance, Fragment fragment,
                                                        ViewsRepository repository) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null view model fails here and not later at the injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideViewedViewModel(fragment, repository));
    }
}
