/*
 * Dagger factory for KeyboardController. Each get() pulls an InputMethodManager and the
 * AppCompatActivity from their providers and passes them to the constructor. The scope metadata
 * names ActivityScope, but get() itself caches nothing, so reuse within an activity depends on the
 * component that wraps this factory. newInstance builds one directly from objects the caller
 * already holds.
 */
package mobi.garlavel;

import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyboardController_Factory implements Factory<KeyboardController> {
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public KeyboardController_Factory(Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<AppCompatActivity> activityProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public KeyboardController get() {
    return newInstance(inputMethodManagerProvider.get(), activityProvider.get());
  }

  public static KeyboardController_Factory create(
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<AppCompatActivity> activityProvider) {
    return new KeyboardController_Factory(inputMethodManagerProvider, activityProvider);
  }

  // Skips the providers entirely; the caller supplies both dependencies.
  public static KeyboardController newInstance(InputMethodManager inputMethodManager,
      AppCompatActivity activity) {
    return new KeyboardController(inputMethodManager, activity);
  }
}
