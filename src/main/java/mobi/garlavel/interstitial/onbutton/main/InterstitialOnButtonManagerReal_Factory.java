/*
 * Builds InterstitialOnButtonManagerReal for Dagger by holding one Provider for each of the
 * manager's nine constructor dependencies and resolving all of them each time get() runs. Wiring
 * code calls create() once with the providers, then calls get() whenever a manager is needed.
 * get() pulls a value from every provider and forwards them to newInstance, the only place in this
 * class where the constructor is invoked. Nothing is cached here, so each get() returns a new
 * manager. Whether its dependencies are shared between managers is decided by how the providers
 * are bound.
 */
package mobi.garlavel.interstitial.onbutton.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;
import mobi.garlavel.interstitial.AdmobAdAnalytics;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionClickController;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialActionLoadingController;
import mobi.garlavel.interstitial.action.main.interfaces.InterstitialInActionAdController;
import mobi.garlavel.interstitial.onbutton.InterstitialOnButtonCriterion;

/**
 * The scope and qualifier metadata carry no values, so the manager is unscoped and its
 * dependencies are matched by type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InterstitialOnButtonManagerReal_Factory implements Factory<InterstitialOnButtonManagerReal> {
  /**
   * Every provider field is final and set only in the constructor. The nine providers map one to
   * one, in the same order, onto the manager's constructor parameters.
   */
  private final Provider<InterstitialOnButtonCriterion> criterionProvider;

  private final Provider<InterstitialActionClickController> clickControllerProvider;

  private final Provider<InterstitialInActionAdController> inActionAdControllerProvider;

  private final Provider<OnButtonBlurController> blurControllerProvider;

  private final Provider<OnButtonInsertRemoveItemStateController> insertRemoveItemStateControllerProvider;

  private final Provider<AdmobAdAnalytics> adAnalyticsProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  private final Provider<InterstitialActionLoadingController> loadingControllerProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  /**
   * Stores the providers without calling or checking them, so a null provider fails with a
   * NullPointerException only when get() dereferences it.
   */
  public InterstitialOnButtonManagerReal_Factory(
      Provider<InterstitialOnButtonCriterion> criterionProvider,
      Provider<InterstitialActionClickController> clickControllerProvider,
      Provider<InterstitialInActionAdController> inActionAdControllerProvider,
      Provider<OnButtonBlurController> blurControllerProvider,
      Provider<OnButtonInsertRemoveItemStateController> insertRemoveItemStateControllerProvider,
      Provider<AdmobAdAnalytics> adAnalyticsProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<InterstitialActionLoadingController> loadingControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.criterionProvider = criterionProvider;
    this.clickControllerProvider = clickControllerProvider;
    this.inActionAdControllerProvider = inActionAdControllerProvider;
    this.blurControllerProvider = blurControllerProvider;
    this.insertRemoveItemStateControllerProvider = insertRemoveItemStateControllerProvider;
    this.adAnalyticsProvider = adAnalyticsProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.loadingControllerProvider = loadingControllerProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public InterstitialOnButtonManagerReal get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If one throws, the later ones are never asked and no manager is built.
    return newInstance(criterionProvider.get(), clickControllerProvider.get(), inActionAdControllerProvider.get(), blurControllerProvider.get(), insertRemoveItemStateControllerProvider.get(), adAnalyticsProvider.get(), verticalFeedCriterionProvider.get(), loadingControllerProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  /**
   * Returns a new factory over the given providers. Calling it twice yields two independent
   * factories that share only the providers passed in.
   */
  public static InterstitialOnButtonManagerReal_Factory create(
      Provider<InterstitialOnButtonCriterion> criterionProvider,
      Provider<InterstitialActionClickController> clickControllerProvider,
      Provider<InterstitialInActionAdController> inActionAdControllerProvider,
      Provider<OnButtonBlurController> blurControllerProvider,
      Provider<OnButtonInsertRemoveItemStateController> insertRemoveItemStateControllerProvider,
      Provider<AdmobAdAnalytics> adAnalyticsProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<InterstitialActionLoadingController> loadingControllerProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new InterstitialOnButtonManagerReal_Factory(criterionProvider, clickControllerProvider, inActionAdControllerProvider, blurControllerProvider, insertRemoveItemStateControllerProvider, adAnalyticsProvider, verticalFeedCriterionProvider, loadingControllerProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * Builds the manager from ready values without touching any provider, so code that already holds
   * the dependencies can skip the factory. get() also routes through here, which keeps
   * construction in one place.
   */
  public static InterstitialOnButtonManagerReal newInstance(
      InterstitialOnButtonCriterion criterion, InterstitialActionClickController clickController,
      InterstitialInActionAdController inActionAdController, OnButtonBlurController blurController,
      OnButtonInsertRemoveItemStateController insertRemoveItemStateController,
      AdmobAdAnalytics adAnalytics, VerticalFeedCriterion verticalFeedCriterion,
      InterstitialActionLoadingController loadingController,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return new InterstitialOnButtonManagerReal(criterion, clickController, inActionAdController, blurController, insertRemoveItemStateController, adAnalytics, verticalFeedCriterion, loadingController, verticalFeedBarrelCriterion);
  }
}
