package mobi.garlavel.social.auth.injection.email;

import co.milavia.auth.validation.RemoteSocialValueValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.social.auth.register.email.IEmailRegisterInteractor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailRegisterModule_ProvideEmailLoginModelFactory implements Factory<IEmailRegisterInteractor> {
  private final EmailRegisterModule module;

  private final Provider<AuthSessionManager> sessionManagerProvider;

  private final Provider<RemoteSocialValueValidator> validatorProvider;

  public EmailRegisterModule_ProvideEmailLoginModelFactory(EmailRegisterModule module,
      Provider<AuthSessionManager> sessionManagerProvider,
      Provider<RemoteSocialValueValidator> validatorProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
    this.validatorProvider = validatorProvider;
  }

  /**
   * Creates an instance of the type this factory provides.
   *
   * @return this factory's object
   */
  @Override
  public IEmailRegisterInteractor get() {
    // The session manager is resolved before the validator, matching the module method's parameter
    // order.
    return provideEmailLoginModel(module, sessionManagerProvider.get(), validatorProvider.get());
  }

  /**
   * Creates a factory for {@link IEmailRegisterInteractor}
   *
   * @param module    an instance of the Dagger module class {@link EmailRegisterModule}
   * @param sessionManagerProvider    a provider of the {@link AuthSessionManager}
   * @param validatorProvider    a provider of the {@link RemoteSocialValueValidator}
   * @return a factory from the given parameters.
   */
  public static EmailRegisterModule_ProvideEmailLoginModelFactory create(
      EmailRegisterModule module, Provider<AuthSessionManager> sessionManagerProvider,
      Provider<RemoteSocialValueValidator> validatorProvider) {
    return new EmailRegisterModule_ProvideEmailLoginModelFactory(module, sessionManagerProvider, validatorProvider);
  }

  /**
   * Proxies {@link EmailRegisterModule#provideEmailLoginModel(AuthSessionManager, RemoteSocialValueValidator)}
   *
   * @param instance the Dagger module class instance {@link EmailRegisterModule}
   * @param sessionManager a parameter of type {@link AuthSessionManager}
   * @param validator a parameter of type {@link RemoteSocialValueValidator}
   * @return the {@link IEmailRegisterInteractor}
   */
  public static IEmailRegisterInteractor provideEmailLoginModel(EmailRegisterModule instance,
      AuthSessionManager sessionManager, RemoteSocialValueValidator validator) {
    // A null return from the module method throws NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailLoginModel(sessionManager, validator));
  }
}
