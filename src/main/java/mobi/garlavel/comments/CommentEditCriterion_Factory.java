/*
 * Dagger factory that builds a CommentEditCriterion from a GarlaVelAppFeaturesHelper, reading the
 * helper from its provider on every get call. The singleton scope is only recorded as metadata for
 * the component, so this factory creates a new instance each time.
 */
package mobi.garlavel.comments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommentEditCriterion_Factory implements Factory<CommentEditCriterion> {
  private final Provider<GarlaVelAppFeaturesHelper> helperProvider;

  public CommentEditCriterion_Factory(Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CommentEditCriterion get() {
    return newInstance(helperProvider.get());
  }

  public static CommentEditCriterion_Factory create(
      Provider<GarlaVelAppFeaturesHelper> helperProvider) {
    return new CommentEditCriterion_Factory(helperProvider);
  }

  /**
   * Static entry point that builds from a ready helper, with no provider lookup.
   */
  public static CommentEditCriterion newInstance(GarlaVelAppFeaturesHelper helper) {
    return new CommentEditCriterion(helper);
  }
}
