/*
 * Supplies a LinkGenerator from the AppsFlyer share API by passing a Context to
 * AppsFlyerModule.Companion.provideLinkGenerator. It holds no module instance, because the
 * provides method is reached through the static Companion reference. create() therefore needs only
 * the context provider.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import com.appsflyer.share.LinkGenerator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppsFlyerModule_Companion_ProvideLinkGeneratorFactory implements Factory<LinkGenerator> {
  private final Provider<Context> contextProvider;

  public AppsFlyerModule_Companion_ProvideLinkGeneratorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LinkGenerator get() {
    return provideLinkGenerator(contextProvider.get());
  }

  public static AppsFlyerModule_Companion_ProvideLinkGeneratorFactory create(
      Provider<Context> contextProvider) {
    return new AppsFlyerModule_Companion_ProvideLinkGeneratorFactory(contextProvider);
  }

  public static LinkGenerator provideLinkGenerator(Context context) {
    // Throws NullPointerException if the companion method returns null.
    return Preconditions.checkNotNullFromProvides(AppsFlyerModule.Companion.provideLinkGenerator(context));
  }
}
