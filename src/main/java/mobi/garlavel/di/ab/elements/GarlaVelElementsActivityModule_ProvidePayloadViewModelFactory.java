/*
 * Creates the activity-scoped PayloadViewModel by resolving a FragmentActivity, a PayloadCriterion
 * and PayloadProviders on each get() and passing them, with the held
 * GarlaVelElementsActivityModule, to the module's providePayloadViewModel. The factory holds no
 * cached value. The null check lives in the static providePayloadViewModel, so get() and direct
 * static callers share it.
 */
package mobi.garlavel.di.ab.elements;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.items.elements.backend.PayloadCriterion;
import mobi.garlavel.gallery.items.elements.backend.PayloadProviders;
import mobi.garlavel.gallery.items.elements.backend.PayloadViewModel;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class GarlaVelElementsActivityModule_ProvidePayloadViewModelFactory implements Factory<PayloadViewModel> {
  private final GarlaVelElementsActivityModule module;

  /**
   * Typed as FragmentActivity, unlike the AppCompatActivity used for the extra element loader
   * binding; the module receives whatever this provider yields.
   */
  private final Provider<FragmentActivity> activityProvider;

  private final Provider<PayloadCriterion> payloadCriterionProvider;

  private final Provider<PayloadProviders> payloadProvidersProvider;

  public GarlaVelElementsActivityModule_ProvidePayloadViewModelFactory(
      GarlaVelElementsActivityModule module, Provider<FragmentActivity> activityProvider,
      Provider<PayloadCriterion> payloadCriterionProvider,
      Provider<PayloadProviders> payloadProvidersProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.payloadCriterionProvider = payloadCriterionProvider;
    this.payloadProvidersProvider = payloadProvidersProvider;
  }

  @Override
  public PayloadViewModel get() {
    // Resolves the three dependencies left to right, activity first, so an exception from one
    // stops the rest before the module is called.
    return providePayloadViewModel(module, activityProvider.get(), payloadCriterionProvider.get(), payloadProvidersProvider.get());
  }

  public static GarlaVelElementsActivityModule_ProvidePayloadViewModelFactory create(
      GarlaVelElementsActivityModule module, Provider<FragmentActivity> activityProvider,
      Provider<PayloadCriterion> payloadCriterionProvider,
      Provider<PayloadProviders> payloadProvidersProvider) {
    return new GarlaVelElementsActivityModule_ProvidePayloadViewModelFactory(module, activityProvider, payloadCriterionProvider, payloadProvidersProvider);
  }

  public static PayloadViewModel providePayloadViewModel(GarlaVelElementsActivityModule instance,
      FragmentActivity activity, PayloadCriterion payloadCriterion,
      PayloadProviders payloadProviders) {
    // A null from the module raises a NullPointerException here rather than a later failure in the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providePayloadViewModel(activity, payloadCriterion, payloadProviders));
  }
}
