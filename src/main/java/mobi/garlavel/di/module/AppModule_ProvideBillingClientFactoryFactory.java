/*
 * Supplies the BillingClientFactory binding by calling AppModule's no-argument provide method.
 * get() and the static provideBillingClientFactory both reach the module call through the same
 * null check, which throws NullPointerException if the module returns null.
 */
package mobi.garlavel.di.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.inapp.BillingClientFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideBillingClientFactoryFactory implements Factory<BillingClientFactory> {
  private final AppModule module;

  public AppModule_ProvideBillingClientFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BillingClientFactory get() {
    // No caching happens here: each get() asks the module again, despite the Singleton scope
    // recorded on the class.
    return provideBillingClientFactory(module);
  }

  public static AppModule_ProvideBillingClientFactoryFactory create(AppModule module) {
    return new AppModule_ProvideBillingClientFactoryFactory(module);
  }

  public static BillingClientFactory provideBillingClientFactory(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingClientFactory());
  }
}
