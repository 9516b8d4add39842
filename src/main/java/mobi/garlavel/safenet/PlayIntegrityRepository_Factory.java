/*
 * Builds an unscoped PlayIntegrityRepository for Dagger from a Context, Prefs and a NonceProvider.
 * Each get resolves all three providers in that order and constructs a new repository, so this
 * factory never shares an instance.
 */
package mobi.garlavel.safenet;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.prefs.Prefs;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlayIntegrityRepository_Factory implements Factory<PlayIntegrityRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * The NonceProvider factory records Singleton scope in its metadata, so repositories built here
   * may share one NonceProvider if the component applies that scope.
   */
  private final Provider<NonceProvider> nonceProvider;

  public PlayIntegrityRepository_Factory(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<NonceProvider> nonceProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.nonceProvider = nonceProvider;
  }

  @Override
  public PlayIntegrityRepository get() {
    return newInstance(contextProvider.get(), prefsProvider.get(), nonceProvider.get());
  }

  public static PlayIntegrityRepository_Factory create(Provider<Context> contextProvider,
      Provider<Prefs> prefsProvider, Provider<NonceProvider> nonceProvider) {
    return new PlayIntegrityRepository_Factory(contextProvider, prefsProvider, nonceProvider);
  }

  public static PlayIntegrityRepository newInstance(Context context, Prefs prefs,
      NonceProvider nonceProvider) {
    return new PlayIntegrityRepository(context, prefs, nonceProvider);
  }
}
