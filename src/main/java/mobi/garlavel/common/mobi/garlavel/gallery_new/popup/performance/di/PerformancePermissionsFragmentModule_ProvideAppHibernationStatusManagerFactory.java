/*
 * Produces an AppHibernationStatusManager by calling the provide method on the INSTANCE object of
 * PerformancePermissionsFragmentModule. The Android context and the permission criterion passed in
 * are taken from their providers on each get. The fragment scope metadata tells a component to
 * keep one result per fragment scope; this factory itself caches nothing.
 */
package mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.PerformancePermissionsCriterion;
import mobi.garlavel.common.mobi.garlavel.gallery_new.popup.performance.hibernation.AppHibernationStatusManager;

@ScopeMetadata("mobi.garlavel.di.scope.FragmentScope")
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings("unchecked")
public final class PerformancePermissionsFragmentModule_ProvideAppHibernationStatusManagerFactory implements Factory<AppHibernationStatusManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PerformancePermissionsCriterion> criterionProvider;

  public PerformancePermissionsFragmentModule_ProvideAppHibernationStatusManagerFactory(
      Provider<Context> contextProvider,
      Provider<PerformancePermissionsCriterion> criterionProvider) {
    this.contextProvider = contextProvider;
    this.criterionProvider = criterionProvider;
  }

  @Override
  public AppHibernationStatusManager get() {
    return provideAppHibernationStatusManager(contextProvider.get(), criterionProvider.get());
  }

  public static PerformancePermissionsFragmentModule_ProvideAppHibernationStatusManagerFactory create(
      Provider<Context> contextProvider,
      Provider<PerformancePermissionsCriterion> criterionProvider) {
    return new PerformancePermissionsFragmentModule_ProvideAppHibernationStatusManagerFactory(contextProvider, criterionProvider);
  }

  /**
   * checkNotNullFromProvides turns a null from the module method into a NullPointerException, so
   * anything that receives this binding gets a non-null manager.
   */
  public static AppHibernationStatusManager provideAppHibernationStatusManager(Context context,
      PerformancePermissionsCriterion criterion) {
    return Preconditions.checkNotNullFromProvides(PerformancePermissionsFragmentModule.INSTANCE.provideAppHibernationStatusManager(context, criterion));
  }
}
