/*
 * Produces the activity-scoped ExtraElementsProviderInterface by pulling seven dependencies from
 * their providers and passing them, with the held GarlaVelElementsActivityModule, to the module's
 * provideExtraElementLoader. The constructor and create() only store references, and nothing is
 * resolved until get(). get() forwards to the static provideExtraElementLoader, which rejects a
 * null result. The ActivityScope metadata records the intended lifetime, but this class keeps no
 * instance, so repeated get() calls reach the module each time.
 */
package mobi.garlavel.di.ab.elements;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.extraElements.ExtraElementsProviderInterface;
import mobi.garlavel.extraElements.criterions.ExtraElementCriterion;
import mobi.garlavel.extraElements.criterions.ExtraElementVerticalFeedCriterion;
import mobi.garlavel.extraElements.session.ElementsUISessionDataManager;
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel;
import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;
import mobi.garlavel.gallery.vertical.VerticalFeedCriterion;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelElementsActivityModule_ProvideExtraElementLoaderFactory implements Factory<ExtraElementsProviderInterface> {
  /**
   * Module whose provideExtraElementLoader builds the result; it is held for the factory's
   * lifetime and reused on every get().
   */
  private final GarlaVelElementsActivityModule module;

  /**
   * Supplies the AppCompatActivity handed to the module; it is read only inside get().
   */
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<PayloadViewModel> payloadViewModelProvider;

  private final Provider<ExtraElementCriterion> extraElementCriterionProvider;

  private final Provider<ElementsUISessionDataManager> sessionDataManagerProvider;

  private final Provider<VerticalFeedCriterion> verticalFeedCriterionProvider;

  /**
   * Criterion for the extra-element vertical feed case, resolved on each get() and passed to the
   * module unchanged.
   */
  private final Provider<ExtraElementVerticalFeedCriterion> extraElementVerticalFeedCriterionProvider;

  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  /**
   * Stores the module and the seven providers without calling any of them, so building the factory
   * creates no dependency objects.
   */
  public GarlaVelElementsActivityModule_ProvideExtraElementLoaderFactory(
      GarlaVelElementsActivityModule module, Provider<AppCompatActivity> activityProvider,
      Provider<PayloadViewModel> payloadViewModelProvider,
      Provider<ExtraElementCriterion> extraElementCriterionProvider,
      Provider<ElementsUISessionDataManager> sessionDataManagerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<ExtraElementVerticalFeedCriterion> extraElementVerticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.payloadViewModelProvider = payloadViewModelProvider;
    this.extraElementCriterionProvider = extraElementCriterionProvider;
    this.sessionDataManagerProvider = sessionDataManagerProvider;
    this.verticalFeedCriterionProvider = verticalFeedCriterionProvider;
    this.extraElementVerticalFeedCriterionProvider = extraElementVerticalFeedCriterionProvider;
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public ExtraElementsProviderInterface get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // activity first and vertical feed barrel criterion last. If any provider throws, the later
    // ones are not called and the module is not reached.
    return provideExtraElementLoader(module, activityProvider.get(), payloadViewModelProvider.get(), extraElementCriterionProvider.get(), sessionDataManagerProvider.get(), verticalFeedCriterionProvider.get(), extraElementVerticalFeedCriterionProvider.get(), verticalFeedBarrelCriterionProvider.get());
  }

  public static GarlaVelElementsActivityModule_ProvideExtraElementLoaderFactory create(
      GarlaVelElementsActivityModule module, Provider<AppCompatActivity> activityProvider,
      Provider<PayloadViewModel> payloadViewModelProvider,
      Provider<ExtraElementCriterion> extraElementCriterionProvider,
      Provider<ElementsUISessionDataManager> sessionDataManagerProvider,
      Provider<VerticalFeedCriterion> verticalFeedCriterionProvider,
      Provider<ExtraElementVerticalFeedCriterion> extraElementVerticalFeedCriterionProvider,
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new GarlaVelElementsActivityModule_ProvideExtraElementLoaderFactory(module, activityProvider, payloadViewModelProvider, extraElementCriterionProvider, sessionDataManagerProvider, verticalFeedCriterionProvider, extraElementVerticalFeedCriterionProvider, verticalFeedBarrelCriterionProvider);
  }

  /**
   * Usable without a factory when the caller already has every dependency.
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
   * null, so callers only ever receive a non-null loader.
   */
  public static ExtraElementsProviderInterface provideExtraElementLoader(
      GarlaVelElementsActivityModule instance, AppCompatActivity activity,
      PayloadViewModel payloadViewModel, ExtraElementCriterion extraElementCriterion,
      ElementsUISessionDataManager sessionDataManager,
      VerticalFeedCriterion verticalFeedCriterion,
      ExtraElementVerticalFeedCriterion extraElementVerticalFeedCriterion,
      VerticalFeedBarrelCriterion verticalFeedBarrelCriterion) {
    return Preconditions.checkNotNullFromProvides(instance.provideExtraElementLoader(activity, payloadViewModel, extraElementCriterion, sessionDataManager, verticalFeedCriterion, extraElementVerticalFeedCriterion, verticalFeedBarrelCriterion));
  }
}
