/*
 * Supplies OwnProfileRepository to Dagger from a SnackHelper provider. get asks that provider for
 * a SnackHelper on every call and builds a new repository with it. create wraps a provider, and
 * newInstance builds directly from a SnackHelper that is already at hand.
 */
package mobi.garlavel.profile.settings.vanilla.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.util.SnackHelper;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OwnProfileRepository_Factory implements Factory<OwnProfileRepository> {
  private final Provider<SnackHelper> snackHelperProvider;

  public OwnProfileRepository_Factory(Provider<SnackHelper> snackHelperProvider) {
    this.snackHelperProvider = snackHelperProvider;
  }

  @Override
  public OwnProfileRepository get() {
    // Nothing is kept between calls, so each get returns a new repository.
    return newInstance(snackHelperProvider.get());
  }

  public static OwnProfileRepository_Factory create(
      Provider<SnackHelper> snackHelperProvider) {
    return new OwnProfileRepository_Factory(snackHelperProvider);
  }

  public static OwnProfileRepository newInstance(SnackHelper snackHelper) {
    return new OwnProfileRepository(snackHelper);
  }
}
