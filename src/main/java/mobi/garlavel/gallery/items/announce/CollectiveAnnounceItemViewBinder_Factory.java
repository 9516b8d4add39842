/*
 * Supplies CollectiveAnnounceItemViewBinder to Dagger from three providers: a Context, the inner
 * events tracker and the collective element interactions. Each get call resolves all three and
 * builds a fresh binder. The adapter factory above receives this type only as a provider, so each
 * binder it requests passes through this get.
 */
package mobi.garlavel.gallery.items.announce;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerEventsTracker;
import mobi.garlavel.gallery.items.elements.collective.base.BaseElementCollectiveInteractions;

/**
 * The empty scope metadata means no scope: every get returns a new binder instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CollectiveAnnounceItemViewBinder_Factory implements Factory<CollectiveAnnounceItemViewBinder> {
  private final Provider<Context> contextProvider;

  private final Provider<InnerEventsTracker> innerEventsTrackerProvider;

  private final Provider<BaseElementCollectiveInteractions> interactionsProvider;

  public CollectiveAnnounceItemViewBinder_Factory(Provider<Context> contextProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<BaseElementCollectiveInteractions> interactionsProvider) {
    this.contextProvider = contextProvider;
    this.innerEventsTrackerProvider = innerEventsTrackerProvider;
    this.interactionsProvider = interactionsProvider;
  }

  @Override
  public CollectiveAnnounceItemViewBinder get() {
    // Arguments follow the constructor order: context, tracker, then interactions.
    return newInstance(contextProvider.get(), innerEventsTrackerProvider.get(), interactionsProvider.get());
  }

  // Keeps the three providers unresolved until get is called.
  public static CollectiveAnnounceItemViewBinder_Factory create(Provider<Context> contextProvider,
      Provider<InnerEventsTracker> innerEventsTrackerProvider,
      Provider<BaseElementCollectiveInteractions> interactionsProvider) {
    return new CollectiveAnnounceItemViewBinder_Factory(contextProvider, innerEventsTrackerProvider, interactionsProvider);
  }

  // Builds a binder from ready instances without touching any provider.
  public static CollectiveAnnounceItemViewBinder newInstance(Context context,
      InnerEventsTracker innerEventsTracker, BaseElementCollectiveInteractions interactions) {
    return new CollectiveAnnounceItemViewBinder(context, innerEventsTracker, interactions);
  }
}
