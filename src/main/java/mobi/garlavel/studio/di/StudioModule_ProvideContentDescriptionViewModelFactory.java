/*
 * Supplies a ContentDescriptionViewModel for the activity scope named in the metadata. get() pulls
 * the current AppCompatActivity from its provider and passes it to
 * StudioModule.provideContentDescriptionViewModel. The static create and provide methods let
 * callers build the factory, or run the module method directly, without holding an instance.
 */
package mobi.garlavel.studio.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.studio.publish.description.ContentDescriptionViewModel;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StudioModule_ProvideContentDescriptionViewModelFactory implements Factory<ContentDescriptionViewModel> {
  private final Provider<AppCompatActivity> activityProvider;

  public StudioModule_ProvideContentDescriptionViewModelFactory(
      Provider<AppCompatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ContentDescriptionViewModel get() {
    // Each call fetches the activity anew and runs the module method again, because the factory
    // keeps no result of its own.
    return provideContentDescriptionViewModel(activityProvider.get());
  }

  public static StudioModule_ProvideContentDescriptionViewModelFactory create(
      Provider<AppCompatActivity> activityProvider) {
    return new StudioModule_ProvideContentDescriptionViewModelFactory(activityProvider);
  }

  public static ContentDescriptionViewModel provideContentDescriptionViewModel(
      AppCompatActivity activity) {
    // A null from the module method is rejected here rather than handed on to the injection site.
    return Preconditions.checkNotNullFromProvides(StudioModule.provideContentDescriptionViewModel(activity));
  }
}
