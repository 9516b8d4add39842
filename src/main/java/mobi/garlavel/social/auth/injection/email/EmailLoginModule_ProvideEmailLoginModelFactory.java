package mobi.garlavel.social.auth.injection.email;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.retrofit.GarlaVelOAuthRequest;
import mobi.garlavel.social.auth.login.email.IEmailLoginInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailLoginModule_ProvideEmailLoginModelFactory implements Factory<IEmailLoginInteractor> {
  private final EmailLoginModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GarlaVelOAuthRequest> requestProvider;

  public EmailLoginModule_ProvideEmailLoginModelFactory(EmailLoginModule module,
      Provider<Context> contextProvider, Provider<GarlaVelOAuthRequest> requestProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
  }

  /**
   * Creates an instance of the type this factory provides.
   *
   * @return this factory's object
   */
  @Override
  public IEmailLoginInteractor get() {
    // Context is fetched before the request on each call, matching the module method's parameter
    // order; a provider that throws stops the call before the module runs.
    return provideEmailLoginModel(module, contextProvider.get(), requestProvider.get());
  }

  /**
   * Creates a factory for {@link IEmailLoginInteractor}
   *
   * @param module    an instance of the Dagger module class {@link EmailLoginModule}
   * @param contextProvider    a provider of the {@link Context}
   * @param requestProvider    a provider of the {@link GarlaVelOAuthRequest}
   * @return a factory from the given parameters.
   */
  public static EmailLoginModule_ProvideEmailLoginModelFactory create(EmailLoginModule module,
      Provider<Context> contextProvider, Provider<GarlaVelOAuthRequest> requestProvider) {
    return new EmailLoginModule_ProvideEmailLoginModelFactory(module, contextProvider, requestProvider);
  }

  /**
   * Proxies {@link EmailLoginModule#provideEmailLoginModel(Context, GarlaVelOAuthRequest)}
   *
   * @param instance the Dagger module class instance {@link EmailLoginModule}
   * @param context a parameter of type {@link Context}
   * @param request a parameter of type {@link GarlaVelOAuthRequest}
   * @return the {@link IEmailLoginInteractor}
   */
  public static IEmailLoginInteractor provideEmailLoginModel(EmailLoginModule instance,
      Context context, GarlaVelOAuthRequest request) {
    // A null from the module method throws NullPointerException here, at injection time, rather
    // than later where the interactor is used.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailLoginModel(context, request));
  }
}
