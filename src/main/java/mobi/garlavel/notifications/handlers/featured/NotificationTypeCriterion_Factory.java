/*
 * Supplies NotificationTypeCriterion objects whose single dependency, an app-features helper, is
 * pulled from a provider on each get() call and passed to newInstance, which calls the
 * constructor.
 */
package mobi.garlavel.notifications.handlers.featured;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

/**
 * The scope metadata carries no scope, and get() keeps no instance, so every request builds a
 * fresh criterion.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationTypeCriterion_Factory implements Factory<NotificationTypeCriterion> {
  private final Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider;

  public NotificationTypeCriterion_Factory(Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    this.appFeaturesHelperProvider = appFeaturesHelperProvider;
  }

  @Override
  public NotificationTypeCriterion get() {
    // The helper is fetched anew on every call rather than stored, so its provider decides whether
    // criteria share one helper.
    return newInstance(appFeaturesHelperProvider.get());
  }

  public static NotificationTypeCriterion_Factory create(Provider<GarlaVelAppFeaturesHelper> appFeaturesHelperProvider) {
    return new NotificationTypeCriterion_Factory(appFeaturesHelperProvider);
  }

  public static NotificationTypeCriterion newInstance(GarlaVelAppFeaturesHelper appFeaturesHelper) {
    return new NotificationTypeCriterion(appFeaturesHelper);
  }
}
