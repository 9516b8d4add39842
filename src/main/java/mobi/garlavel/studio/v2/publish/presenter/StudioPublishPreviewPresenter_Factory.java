/*
 * Supplies the publish preview presenter by fetching a fragment, a StudioOpenInteractions instance
 * and a redesign criterion, in that order, on each get(). It passes them to newInstance, which
 * calls the constructor. Every dependency is resolved eagerly, and a new presenter is returned on
 * every call.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.main.interactions.StudioOpenInteractions;
import mobi.garlavel.studio.v2.publish.PublishFragmentRedesignCriterion;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
public final class StudioPublishPreviewPresenter_Factory implements Factory<StudioPublishPreviewPresenter> {
    private final Provider<Fragment> fragmentProvider;

    private final Provider<StudioOpenInteractions> interactionsProvider;

    private final Provider<PublishFragmentRedesignCriterion> criterionProvider;

    public StudioPublishPreviewPresenter_Factory(Provider<Fragment> fragmentProvider,
            Provider<StudioOpenInteractions> interactionsProvider,
            Provider<PublishFragmentRedesignCriterion> criterionProvider) {
        this.fragmentProvider = fragmentProvider;
        this.interactionsProvider = interactionsProvider;
        this.criterionProvider = criterionProvider;
    }

    @Override
    public StudioPublishPreviewPresenter get() {
        // None of these three arguments is lazy, so all three providers run each time a presenter
        // is requested.
        return newInstance(fragmentProvider.get(), interactionsProvider.get(), criterionProvider.get());
    }

    public static StudioPublishPreviewPresenter_Factory create(
            Provider<Fragment> fragmentProvider,
            Provider<StudioOpenInteractions> interactionsProvider,
            Provider<PublishFragmentRedesignCriterion> criterionProvider) {
        return new StudioPublishPreviewPresenter_Factory(fragmentProvider, interactionsProvider, criterionProvider);
    }

    // The parameter order is fragment, interactions, criterion, matching the constructor.
    public static StudioPublishPreviewPresenter newInstance(Fragment fragment,
            StudioOpenInteractions interactions, PublishFragmentRedesignCriterion criterion) {
        return new StudioPublishPreviewPresenter(fragment, interactions, criterion);
    }
}
