/*
 * Supplies the publish toolbar presenter by fetching back-navigation interactions and a
 * StudioCriterion on each get(), in that order. It passes both to the constructor through
 * newInstance. Both dependencies are eager, and no instance is cached, so every call returns a new
 * presenter.
 */
package mobi.garlavel.studio.v2.publish.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.ab.StudioCriterion;
import mobi.garlavel.studio.v2.main.interactions.StudioBackInteractions;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@ScopeMetadata
public final class StudioPublishToolbarPresenter_Factory implements Factory<StudioPublishToolbarPresenter> {
    private final Provider<StudioBackInteractions> interactionsProvider;

    private final Provider<StudioCriterion> criterionProvider;

    public StudioPublishToolbarPresenter_Factory(
        Provider<StudioBackInteractions> interactionsProvider,
        Provider<StudioCriterion> criterionProvider) {
        this.interactionsProvider = interactionsProvider;
        this.criterionProvider = criterionProvider;
    }

    @Override
    public StudioPublishToolbarPresenter get() {
        // Both providers run on every call. If the first one throws, the criterion provider is not
        // reached.
        return newInstance(interactionsProvider.get(), criterionProvider.get());
    }

    public static StudioPublishToolbarPresenter_Factory create(
        Provider<StudioBackInteractions> interactionsProvider,
        Provider<StudioCriterion> criterionProvider) {
        return new StudioPublishToolbarPresenter_Factory(interactionsProvider, criterionProvider);
    }

    // Builds the presenter from values the caller already holds, skipping the providers entirely.
    public static StudioPublishToolbarPresenter newInstance(
        StudioBackInteractions interactions, StudioCriterion criterion) {
        return new StudioPublishToolbarPresenter(interactions, criterion);
    }
}
