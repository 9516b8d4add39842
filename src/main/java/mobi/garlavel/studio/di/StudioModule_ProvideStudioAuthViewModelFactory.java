/*
 * Supplies a StudioAuthViewModel by fetching an AppCompatActivity from its provider on each get()
 * and passing it to StudioModule.provideStudioAuthViewModel. It has the same shape as the
 * content-description factory but names no scope.
 */
package mobi.garlavel.studio.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.v2.main.viewmodel.StudioAuthViewModel;

/**
 * With no scope named, nothing here ties the returned view model to the activity scope that the
 * content-description factory declares.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudioModule_ProvideStudioAuthViewModelFactory implements Factory<StudioAuthViewModel> {
  private final Provider<AppCompatActivity> activityProvider;

  public StudioModule_ProvideStudioAuthViewModelFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StudioAuthViewModel get() {
    return provideStudioAuthViewModel(activityProvider.get());
  }

  public static StudioModule_ProvideStudioAuthViewModelFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new StudioModule_ProvideStudioAuthViewModelFactory(activityProvider);
  }

  public static StudioAuthViewModel provideStudioAuthViewModel(AppCompatActivity activity) {
    // The module result goes through a null check, so a null view model fails at this call instead
    // of later where it is injected.
    return Preconditions.checkNotNullFromProvides(StudioModule.provideStudioAuthViewModel(activity));
  }
}
