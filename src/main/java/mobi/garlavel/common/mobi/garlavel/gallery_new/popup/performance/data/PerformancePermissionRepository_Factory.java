/*
 * Builds PerformancePermissionRepository objects on top of the Prefs store, which is fetched from
 * its provider on each get call. The reusable scope metadata allows a component to cache and share
 * one repository, but this factory itself creates a new one per get.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@ScopeMetadata("dagger.Reusable")
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("unchecked")
public final class PerformancePermissionRepository_Factory implements Factory<PerformancePermissionRepository> {
  private final Provider<Prefs> prefsProvider;

  public PerformancePermissionRepository_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PerformancePermissionRepository get() {
    return newInstance(prefsProvider.get());
  }

  public static PerformancePermissionRepository_Factory create(Provider<Prefs> prefsProvider) {
    return new PerformancePermissionRepository_Factory(prefsProvider);
  }

  /**
   * Passes prefs straight to the constructor without a null check.
   */
  public static PerformancePermissionRepository newInstance(Prefs prefs) {
    return new PerformancePermissionRepository(prefs);
  }
}
