/*
 * Supplies AnnounceCriterion to Dagger from four dependencies. The dependencies are the vertical
 * feed criterion, the experiments helper, the hide-collective criterion and the vertical feed
 * barrel criterion. Each is held as a provider and resolved only when get runs, and then passed in
 * a fixed order to newInstance. Because the four types differ, a swapped argument fails to compile
 * rather than silently mixing dependencies.
 */
package mobi.garlavel.gallery.items.announce;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.collective.ab.HideCollectiveCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

/**
 * The metadata records GalleryScope. The factory builds a new criterion on every get call, so
 * sharing one instance within the scope depends on the component.
 */
@ScopeMetadata("mobi.garlavel.di.scope.GalleryScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnnounceCriterion_Factory implements Factory<AnnounceCriterion> {
  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public AnnounceCriterion_Factory(Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.hideCollectiveCriterionProvider = hideCollectiveCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public AnnounceCriterion get() {
    // Resolves all four providers on every call, in the same order as the constructor parameters.
    return newInstance(verticalFeedCriterionProvider.get(), experimentsHelperProvider.get(), hideCollectiveCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  // Stores the providers without resolving any of them. Building a factory therefore never
  // triggers construction of the four dependencies.
  public static AnnounceCriterion_Factory create(
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<HideCollectiveCriterion> hideCollectiveCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new AnnounceCriterion_Factory(verticalFeedCriterionProvider, experimentsHelperProvider, hideCollectiveCriterionProvider, verticalFeedBarrelCriterionProvider);
  }

  // Builds the criterion directly from ready instances, bypassing the providers. This lets callers
  // that already hold the dependencies skip provider lookup.
  public static AnnounceCriterion newInstance(VerticalFeedCriterion verticalFeedCriterion,
      GarlaVelAppExperimentsHelper experimentsHelper,
      HideCollectiveCriterion hideCollectiveCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new AnnounceCriterion(verticalFeedCriterion, experimentsHelper, hideCollectiveCriterion, verticalFeedBarrelCriterion);
  }
}
