/*
 * Builds AppSigningHolder instances for Dagger from a Context and a String of signatures. The
 * qualifier metadata names javax.inject.Named, so one of the dependencies is requested under a
 * name, and the component must supply the matching named binding. get() resolves both providers
 * and calls newInstance, which passes them to the constructor in the same order: Context first,
 * String second.
 */
package mobi.garlavel.analytics.inner;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class AppSigningHolder_Factory implements Factory<AppSigningHolder> {
  private final Provider<Context> contextProvider;

  private final Provider<String> stringProvider;

  public AppSigningHolder_Factory(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public AppSigningHolder get() {
    return newInstance(contextProvider.get(), stringProvider.get());
  }

  public static AppSigningHolder_Factory create(Provider<Context> contextProvider,
      Provider<String> stringProvider) {
    return new AppSigningHolder_Factory(contextProvider, stringProvider);
  }

  public static AppSigningHolder newInstance(Context context, String stringSignatures) {
    return new AppSigningHolder(context, stringSignatures);
  }
}
