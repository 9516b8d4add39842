/*
 * Supplies DefaultCounterBinder objects for dependency injection: get takes a HideUnreadsCriterion
 * from the held provider and passes it to newInstance, which calls the binder's constructor.
 * create builds the factory from a provider, and newInstance builds a binder from a criterion
 * already at hand.
 */
package mobi.garlavel.main.menu.regular.binder.counter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery_new.ab.HideUnreadsCriterion;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class DefaultCounterBinder_Factory implements Factory<DefaultCounterBinder> {
  private final Provider<HideUnreadsCriterion> criterionProvider;

  public DefaultCounterBinder_Factory(Provider<HideUnreadsCriterion> criterionProvider) {
    this.criterionProvider = criterionProvider;
  }

  @Override
  public DefaultCounterBinder get() {
    // A new criterion lookup and a new binder happen on every call. The ActivityScope metadata
    // does not cache anything in this method.
    return newInstance(criterionProvider.get());
  }

  public static DefaultCounterBinder_Factory create(
      Provider<HideUnreadsCriterion> criterionProvider) {
    return new DefaultCounterBinder_Factory(criterionProvider);
  }

  public static DefaultCounterBinder newInstance(HideUnreadsCriterion criterion) {
    return new DefaultCounterBinder(criterion);
  }
}
