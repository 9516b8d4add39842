/*
 * Supplies FeedRetryCriterion instances built from one experiments helper. get() resolves the
 * helper's provider on each call and passes the value to newInstance, which runs the constructor.
 * The activity scope named in the annotation is not enforced by this class, so two get() calls
 * give two objects.
 */
package mobi.garlavel.main.experiments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedRetryCriterion_Factory implements Factory<FeedRetryCriterion> {
  private final Provider<GarlaVelAppExperimentsHelper> appExpProvider;

  public FeedRetryCriterion_Factory(Provider<GarlaVelAppExperimentsHelper> appExpProvider) {
    this.appExpProvider = appExpProvider;
  }

  @Override
  public FeedRetryCriterion get() {
    return newInstance(appExpProvider.get());
  }

  public static FeedRetryCriterion_Factory create(
      Provider<GarlaVelAppExperimentsHelper> appExpProvider) {
    return new FeedRetryCriterion_Factory(appExpProvider);
  }

  public static FeedRetryCriterion newInstance(GarlaVelAppExperimentsHelper appExp) {
    return new FeedRetryCriterion(appExp);
  }
}
