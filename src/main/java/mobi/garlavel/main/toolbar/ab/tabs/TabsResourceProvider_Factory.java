/*
 * Provides TabsResourceProvider objects whose only input, a VerticalFeedBarrelCriterion, is passed
 * as a Lazy. get() wraps the provider with DoubleCheck.lazy and hands it to newInstance, which
 * calls the constructor.
 */
package mobi.garlavel.main.toolbar.ab.tabs;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.gallery.vertical.VerticalFeedBarrelCriterion;

/**
 * The Reusable scope is recorded here as metadata only. get() in this class still constructs a new
 * object on each call.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TabsResourceProvider_Factory implements Factory<TabsResourceProvider> {
  private final Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider;

  public TabsResourceProvider_Factory(
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    this.verticalFeedBarrelCriterionProvider = verticalFeedBarrelCriterionProvider;
  }

  @Override
  public TabsResourceProvider get() {
    // The criterion is not resolved here. Its provider runs at most once, when the new
    // TabsResourceProvider first calls get() on the Lazy.
    return newInstance(DoubleCheck.lazy(verticalFeedBarrelCriterionProvider));
  }

  public static TabsResourceProvider_Factory create(
      Provider<VerticalFeedBarrelCriterion> verticalFeedBarrelCriterionProvider) {
    return new TabsResourceProvider_Factory(verticalFeedBarrelCriterionProvider);
  }

  public static TabsResourceProvider newInstance(
      Lazy<VerticalFeedBarrelCriterion> verticalBarrelCriterion) {
    return new TabsResourceProvider(verticalBarrelCriterion);
  }
}
