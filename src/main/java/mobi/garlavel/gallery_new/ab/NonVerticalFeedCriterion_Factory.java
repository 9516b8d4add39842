/*
 * Dagger factory for NonVerticalFeedCriterion, built from a VerticalFeedCriterion and a
 * VerticalFeedBarrelCriterion. create stores the two providers, get resolves both and passes them
 * to newInstance, and newInstance calls the constructor directly. Callers that already hold both
 * criteria can call newInstance themselves and skip the providers.
 */
package mobi.garlavel.gallery_new.ab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NonVerticalFeedCriterion_Factory implements Factory<NonVerticalFeedCriterion> {
  // Read once per get call; the factory never caches the resolved value.
  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public NonVerticalFeedCriterion_Factory(
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  // Resolves the vertical-feed criterion before the barrel criterion, in constructor order, and
  // yields a new object on each call even though the metadata names Singleton.
  @Override
  public NonVerticalFeedCriterion get() {
    return newInstance(verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static NonVerticalFeedCriterion_Factory create(
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new NonVerticalFeedCriterion_Factory(verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider);
  }

  public static NonVerticalFeedCriterion newInstance(VerticalFeedCriterion verticalFeedCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new NonVerticalFeedCriterion(verticalFeedCriterion, verticalFeedBarrelCriterion);
  }
}
