/*
 * Dagger factory that builds a LegalInfoInteractor from the current Activity. The annotation only
 * records the activity scope. This class itself returns a new interactor on every get().
 */
package mobi.garlavel.legal;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class LegalInfoInteractor_Factory implements Factory<LegalInfoInteractor> {
  private final Provider<Activity> activityProvider;

  public LegalInfoInteractor_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * The activity is pulled from its provider on each call, so the interactor is bound to whichever
   * activity the provider currently supplies.
   */
  @Override
  public LegalInfoInteractor get() {
    return newInstance(activityProvider.get());
  }

  public static LegalInfoInteractor_Factory create(Provider<Activity> activityProvider) {
    return new LegalInfoInteractor_Factory(activityProvider);
  }

  public static LegalInfoInteractor newInstance(Activity activity) {
    return new LegalInfoInteractor(activity);
  }
}
