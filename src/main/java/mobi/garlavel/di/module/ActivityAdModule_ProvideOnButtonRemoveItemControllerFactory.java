/*
 * Supplies the activity-scoped OnButtonInsertRemoveItemStateController by passing an
 * InterstitialActionCriterion to ActivityAdModule.provideOnButtonRemoveItemController. get()
 * resolves the criterion eagerly on every call and hands it to the static helper. Callers that
 * already hold a criterion can use that helper directly.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.interstitial.action.criterions.InterstitialActionCriterion;
import mobi.garlavel.interstitial.onbutton.main.OnButtonInsertRemoveItemStateController;

/**
 * ActivityScope is only recorded as metadata. This class stores no instance, so each get() builds
 * a controller through the module again.
 */
@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityAdModule_ProvideOnButtonRemoveItemControllerFactory implements Factory<OnButtonInsertRemoveItemStateController> {
  private final ActivityAdModule module;

  private final Provider<InterstitialActionCriterion> criterionProvider;

  public ActivityAdModule_ProvideOnButtonRemoveItemControllerFactory(ActivityAdModule module,
      Provider<InterstitialActionCriterion> criterionProvider) {
    this.module = module;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public OnButtonInsertRemoveItemStateController get() {
    // The criterion provider is called once per get(), so each controller the module builds
    // receives whatever that provider returns at that moment.
    return provideOnButtonRemoveItemController(module, criterionProvider.get());
  }

  public static ActivityAdModule_ProvideOnButtonRemoveItemControllerFactory create(
      ActivityAdModule module, Provider<InterstitialActionCriterion> criterionProvider) {
    return new ActivityAdModule_ProvideOnButtonRemoveItemControllerFactory(module, criterionProvider);
  }

  public static OnButtonInsertRemoveItemStateController provideOnButtonRemoveItemController(
      ActivityAdModule module, InterstitialActionCriterion criterion) {
    // A null controller from the module becomes a NullPointerException here, not a null handed to
    // injection sites.
    return Preconditions.checkNotNullFromProvides(module.provideOnButtonRemoveItemController(criterion));
  }
}
