/*
 * Supplies GarlaVelXTransitionFeatureController objects to Dagger by holding two providers until a
 * controller is requested. get() resolves Prefs first, then the criterion, and passes both to
 * newInstance, which calls the controller constructor. create() wraps the factory constructor for
 * static use.
 */
package mobi.garlavel.onboarding.main.feature.controllers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;
import mobi.garlavel.onboarding.ifunnyx.GarlaVelXTransitionCriterion;

/**
 * Dagger Factory for GarlaVelXTransitionFeatureController, which needs both Prefs and the transition
 * criterion.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelXTransitionFeatureController_Factory implements Factory<GarlaVelXTransitionFeatureController> {
  /**
   * The factory constructor never touches either provider, and both are resolved only inside
   * get().
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<GarlaVelXTransitionCriterion> criterionProvider;

  public GarlaVelXTransitionFeatureController_Factory(Provider<Prefs> prefsProvider,
      Provider<GarlaVelXTransitionCriterion> criterionProvider) {
    this.prefsProvider = prefsProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public GarlaVelXTransitionFeatureController get() {
    // The argument order must stay Prefs then criterion to match newInstance. Each call returns a
    // new controller.
    return newInstance(prefsProvider.get(), criterionProvider.get());
  }

  public static GarlaVelXTransitionFeatureController_Factory create(Provider<Prefs> prefsProvider,
      Provider<GarlaVelXTransitionCriterion> criterionProvider) {
    return new GarlaVelXTransitionFeatureController_Factory(prefsProvider, criterionProvider);
  }

  public static GarlaVelXTransitionFeatureController newInstance(Prefs prefs,
      GarlaVelXTransitionCriterion criterion) {
    return new GarlaVelXTransitionFeatureController(prefs, criterion);
  }
}
