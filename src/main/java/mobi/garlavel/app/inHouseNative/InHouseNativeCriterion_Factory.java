/*
 * Dagger factory for InHouseNativeCriterion, which is built from the experiments helper and four
 * other criterion objects. create stores the five providers. get resolves each of them in the
 * constructor's parameter order and passes the results to newInstance, which calls the
 * constructor. newInstance can also be called directly with ready-made arguments, which skips the
 * providers entirely.
 */
package mobi.garlavel.app.inHouseNative;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.gallery_new.ab.NonVerticalFeedCriterion;
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;

/**
 * The Singleton scope is only recorded as metadata here. This factory builds a new
 * InHouseNativeCriterion on every get, and keeping one shared instance is left to the component
 * that wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class InHouseNativeCriterion_Factory implements Factory<InHouseNativeCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  private final Provider<NonVerticalFeedCriterion> nonVerticalFeedCriterionProvider;

  private final Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public InHouseNativeCriterion_Factory(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<NonVerticalFeedCriterion> nonVerticalFeedCriterionProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.experimentsHelperProvider = experimentsHelperProvider;
    this.nonVerticalFeedCriterionProvider = nonVerticalFeedCriterionProvider;
    this.interstitialOnButtonCriterionProvider = interstitialOnButtonCriterionProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public InHouseNativeCriterion get() {
    // All five providers are resolved on every call, so any of these dependencies that are
    // themselves unscoped are rebuilt along with the criterion. Java evaluates the arguments left
    // to right, in the constructor's parameter order.
    return newInstance(experimentsHelperProvider.get(), nonVerticalFeedCriterionProvider.get(), interstitialOnButtonCriterionProvider.get(), verticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static InHouseNativeCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider,
      Provider<NonVerticalFeedCriterion> nonVerticalFeedCriterionProvider,
      Provider<InterstitialOnButtonCriterion> interstitialOnButtonCriterionProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new InHouseNativeCriterion_Factory(experimentsHelperProvider, nonVerticalFeedCriterionProvider, interstitialOnButtonCriterionProvider, verticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * The argument order must match InHouseNativeCriterion's constructor. Because all five
   * parameters have distinct types, including the two vertical feed criteria, passing them in the
   * wrong order fails to compile instead of silently mixing them up.
   */
  public static InHouseNativeCriterion newInstance(GarlaVelAppExperimentsHelper experimentsHelper,
      NonVerticalFeedCriterion nonVerticalFeedCriterion,
      InterstitialOnButtonCriterion interstitialOnButtonCriterion,
      VerticalFeedCriterion verticalFeedCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new InHouseNativeCriterion(experimentsHelper, nonVerticalFeedCriterion, interstitialOnButtonCriterion, verticalFeedCriterion, verticalFeedBarrelCriterion);
  }
}
