/*
 * Builds TopUsersAdapter.Factory objects for Dagger. Unlike the other factories here, get passes
 * the TopUserViewBinder provider itself into the adapter factory rather than one resolved binder.
 * The adapter factory can therefore obtain binders later and as often as it asks, while only the
 * VerticalFeedCriterion is resolved at get time.
 */
package mobi.garlavel.gallery.items.elements.users.top.users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TopUsersAdapter_Factory_Factory implements Factory<TopUsersAdapter.Factory> {
  private final Provider<TopUserViewBinder> viewBinderProvider;

  private final Provider<VerticalFeedCriterion> criterionProvider;

  public TopUsersAdapter_Factory_Factory(Provider<TopUserViewBinder> viewBinderProvider,
      Provider<VerticalFeedCriterion> criterionProvider) {
    this.viewBinderProvider = viewBinderProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public TopUsersAdapter.Factory get() {
    // viewBinderProvider is not called here, and the criterion stays fixed for each returned
    // adapter factory.
    return newInstance(viewBinderProvider, criterionProvider.get());
  }

  public static TopUsersAdapter_Factory_Factory create(
      Provider<TopUserViewBinder> viewBinderProvider,
      Provider<VerticalFeedCriterion> criterionProvider) {
    return new TopUsersAdapter_Factory_Factory(viewBinderProvider, criterionProvider);
  }

  public static TopUsersAdapter.Factory newInstance(
      Provider<TopUserViewBinder> viewBinderProvider, VerticalFeedCriterion criterion) {
    return new TopUsersAdapter.Factory(viewBinderProvider, criterion);
  }
}
