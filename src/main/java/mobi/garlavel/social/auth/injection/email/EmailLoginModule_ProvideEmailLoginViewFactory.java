package mobi.garlavel.social.auth.injection.email;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.social.auth.login.email.IEmailLoginView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailLoginModule_ProvideEmailLoginViewFactory implements Factory<IEmailLoginView> {
  private final EmailLoginModule module;

  public EmailLoginModule_ProvideEmailLoginViewFactory(EmailLoginModule module) {
    this.module = module;
  }

  /**
   * Creates an instance of the type this factory provides.
   *
   * @return this factory's object
   */
  @Override
  public IEmailLoginView get() {
    return provideEmailLoginView(module);
  }

  /**
   * Creates a factory for {@link IEmailLoginView}
   *
   * @param module    an instance of the Dagger module class {@link EmailLoginModule}
   * @return a factory from the given parameters.
   */
  public static EmailLoginModule_ProvideEmailLoginViewFactory create(EmailLoginModule module) {
    return new EmailLoginModule_ProvideEmailLoginViewFactory(module);
  }

  /**
   * Proxies {@link EmailLoginModule#provideEmailLoginView()}
   *
   * @param instance the Dagger module class instance {@link EmailLoginModule}
   * @return the {@link IEmailLoginView}
   */
  public static IEmailLoginView provideEmailLoginView(EmailLoginModule instance) {
    // If the module method returns null, this throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailLoginView());
  }
}
