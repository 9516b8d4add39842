/*
 * Supplies the activity-scoped SmsContentShareTitleDecorator, which ActivityModule builds from a
 * Context and the app's experiments helper. get() resolves both from their providers, context
 * first, then delegates to the module and rejects a null result.
 */
package mobi.garlavel.di.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.social.share.sms.SmsContentShareTitleDecorator;

@ScopeMetadata("mobi.garlavel.di.scope.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class ActivityModule_ProvideSmsContentShareTitleDecoratorFactory implements Factory<SmsContentShareTitleDecorator> {
  private final ActivityModule module;

  /**
   * Whichever Context this provider yields is passed unchanged to the module on each get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider;

  public ActivityModule_ProvideSmsContentShareTitleDecoratorFactory(ActivityModule module,
      Provider<Context> contextProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.experimentsHelperProvider = experimentsHelperProvider;
  }

  @Override
  public SmsContentShareTitleDecorator get() {
    // Neither dependency is wrapped in Lazy. Building the decorator therefore needs an experiments
    // helper instance at that moment, obtained on every call.
    return provideSmsContentShareTitleDecorator(module, contextProvider.get(), experimentsHelperProvider.get());
  }

  public static ActivityModule_ProvideSmsContentShareTitleDecoratorFactory create(
      ActivityModule module, Provider<Context> contextProvider,
      Provider<GarlaVelAppExperimentsHelper> experimentsHelperProvider) {
    // Returns a new factory each time. The two providers are stored as given and only invoked
    // inside get().
    return new ActivityModule_ProvideSmsContentShareTitleDecoratorFactory(module, contextProvider, experimentsHelperProvider);
  }

  /**
   * Static path for callers that already hold the Context and helper. It applies the same null
   * check as get().
   */
  public static SmsContentShareTitleDecorator provideSmsContentShareTitleDecorator(
      ActivityModule instance, Context context, GarlaVelAppExperimentsHelper experimentsHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSmsContentShareTitleDecorator(context, experimentsHelper));
  }
}
