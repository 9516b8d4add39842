/*
 * Supplies FullscreenDimensionCalculator objects built from an Android Context. That Context is
 * its only dependency, and it is resolved on each get().
 */
package mobi.garlavel.gallery_new.fullscreen;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope metadata tells the component to keep one calculator. This factory does not
 * enforce it: each get() builds a new calculator, and the single instance comes from the component
 * wrapping this factory in DoubleCheck.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FullscreenDimensionCalculator_Factory implements Factory<FullscreenDimensionCalculator> {
  private final Provider<Context> contextProvider;

  public FullscreenDimensionCalculator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FullscreenDimensionCalculator get() {
    // Each call asks contextProvider for a Context and builds a new calculator around it; no
    // instance is reused here.
    return newInstance(contextProvider.get());
  }

  public static FullscreenDimensionCalculator_Factory create(Provider<Context> contextProvider) {
    return new FullscreenDimensionCalculator_Factory(contextProvider);
  }

  public static FullscreenDimensionCalculator newInstance(Context context) {
    return new FullscreenDimensionCalculator(context);
  }
}
