package mobi.garlavel.social.auth.injection.logout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import mobi.garlavel.social.auth.logout.ILogoutView;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutModule_ProvideLogoutViewFactory implements Factory<ILogoutView> {
  private final LogoutModule module;

  public LogoutModule_ProvideLogoutViewFactory(LogoutModule module) {
    this.module = module;
  }

  /**
   * Creates an instance of the type this factory provides.
   *
   * @return this factory's object
   */
  @Override
  public ILogoutView get() {
    return provideLogoutView(module);
  }

  /**
   * Creates a factory for {@link ILogoutView}
   *
   * @param module    an instance of the Dagger module class {@link LogoutModule}
   * @return a factory from the given parameters.
   */
  public static LogoutModule_ProvideLogoutViewFactory create(LogoutModule module) {
    return new LogoutModule_ProvideLogoutViewFactory(module);
  }

  /**
   * Proxies {@link LogoutModule#provideLogoutView()}
   *
   * @param instance the Dagger module class instance {@link LogoutModule}
   * @return the {@link ILogoutView}
   */
  public static ILogoutView provideLogoutView(LogoutModule instance) {
    // If the module method returns null, this throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideLogoutView());
  }
}
