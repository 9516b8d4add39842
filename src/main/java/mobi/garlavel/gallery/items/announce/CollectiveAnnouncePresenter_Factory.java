/*
 * Supplies CollectivePresenter instances to Dagger from four providers: the adapter factory, the
 * collective element interactions, the inner events tracker and the repository. Each get call
 * resolves all four and passes them positionally to the constructor. The adapter factory is
 * resolved to an instance here. Inside that adapter factory, view binders stay behind a provider.
 */
package mobi.garlavel.gallery.items.announce;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions;

/**
 * The empty scope metadata means the presenter is unscoped, so each get builds a new one. Its
 * repository dependency comes from a FragmentScope binding instead.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectiveAnnouncePresenter_Factory implements Factory<CollectiveAnnouncePresenter> {
  private final Provider<CollectiveAnnounceAdapterFactory> adapterFactoryProvider;

  private final Provider<BaseElementCollectiveInteractions> interactionsProvider;

  private final Provider<InnerEventsTracker> trackerProvider;

  // The repository is FragmentScope, so presenters built within one fragment component can receive
  // the same repository.
  private final Provider<CollectiveAnnounceRepository> repositoryProvider;

  public CollectiveAnnouncePresenter_Factory(
      Provider<CollectiveAnnounceAdapterFactory> adapterFactoryProvider,
      Provider<BaseElementCollectiveInteractions> interactionsProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<CollectiveAnnounceRepository> repositoryProvider) {
    this.adapterFactoryProvider = adapterFactoryProvider;
    this.interactionsProvider = interactionsProvider;
    this.trackerProvider = trackerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CollectiveAnnouncePresenter get() {
    // Order is adapter factory, interactions, tracker, repository, matching the constructor. Each
    // provider is resolved on every call.
    return newInstance(adapterFactoryProvider.get(), interactionsProvider.get(), trackerProvider.get(), repositoryProvider.get());
  }

  public static CollectiveAnnouncePresenter_Factory create(
      Provider<CollectiveAnnounceAdapterFactory> adapterFactoryProvider,
      Provider<BaseElementCollectiveInteractions> interactionsProvider,
      Provider<InnerEventsTracker> trackerProvider,
      Provider<CollectiveAnnounceRepository> repositoryProvider) {
    return new CollectiveAnnouncePresenter_Factory(adapterFactoryProvider, interactionsProvider, trackerProvider, repositoryProvider);
  }

  // Builds a presenter straight from resolved dependencies, with no provider lookups.
  public static CollectiveAnnouncePresenter newInstance(
      CollectiveAnnounceAdapterFactory adapterFactory, BaseElementCollectiveInteractions interactions,
      InnerEventsTracker tracker, CollectiveAnnounceRepository repository) {
    return new CollectiveAnnouncePresenter(adapterFactory, interactions, tracker, repository);
  }
}
