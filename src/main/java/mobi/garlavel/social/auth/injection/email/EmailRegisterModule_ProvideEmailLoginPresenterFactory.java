package mobi.garlavel.social.auth.injection.email;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.social.auth.register.GarlaVelRegisterController;
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils;
import mobi.garlavel.social.auth.register.email.IEmailRegisterInteractor;
import mobi.garlavel.social.auth.register.email.IEmailRegisterPresenter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailRegisterModule_ProvideEmailLoginPresenterFactory implements Factory<IEmailRegisterPresenter> {
  private final EmailRegisterModule module;

  private final Provider<IEmailRegisterInteractor> interactorProvider;

  private final Provider<GarlaVelRegisterController> controllerProvider;

  private final Provider<RequestErrorConsumer> consumerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<AuthByPhoneUtils> utilsProvider;

  public EmailRegisterModule_ProvideEmailLoginPresenterFactory(EmailRegisterModule module,
      Provider<IEmailRegisterInteractor> interactorProvider,
      Provider<GarlaVelRegisterController> controllerProvider,
      Provider<RequestErrorConsumer> consumerProvider, Provider<Activity> activityProvider,
      Provider<AuthByPhoneUtils> utilsProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.controllerProvider = controllerProvider;
    this.consumerProvider = consumerProvider;
    this.activityProvider = activityProvider;
    this.utilsProvider = utilsProvider;
  }

  /**
   * Creates an instance of the type this factory provides.
   *
   * @return this factory's object
   */
  @Override
  public IEmailRegisterPresenter get() {
    // Each call re-resolves all five providers in parameter order, so every presenter receives
    // whatever the interactor provider yields at that moment unless that binding is scoped
    // elsewhere.
    return provideEmailLoginPresenter(module, interactorProvider.get(), controllerProvider.get(), consumerProvider.get(), activityProvider.get(), utilsProvider.get());
  }

  /**
   * Creates a factory for {@link IEmailRegisterPresenter}
   *
   * @param module    an instance of the Dagger module class {@link EmailRegisterModule}
   * @param interactorProvider    a provider of the {@link IEmailRegisterInteractor}
   * @param controllerProvider    a provider of the {@link GarlaVelRegisterController}
   * @param consumerProvider    a provider of the {@link RequestErrorConsumer}
   * @param activityProvider    a provider of the {@link Activity}
   * @param utilsProvider    a provider of the {@link AuthByPhoneUtils}
   * @return a factory from the given parameters.
   */
  public static EmailRegisterModule_ProvideEmailLoginPresenterFactory create(
      EmailRegisterModule module, Provider<IEmailRegisterInteractor> interactorProvider,
      Provider<GarlaVelRegisterController> controllerProvider,
      Provider<RequestErrorConsumer> consumerProvider, Provider<Activity> activityProvider,
      Provider<AuthByPhoneUtils> utilsProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new EmailRegisterModule_ProvideEmailLoginPresenterFactory(module, interactorProvider, controllerProvider, consumerProvider, activityProvider, utilsProvider);
  }

  /**
   * Proxies {@link EmailRegisterModule#provideEmailLoginPresenter(IEmailRegisterInteractor,
   * GarlaVelRegisterController, RequestErrorConsumer, Activity, AuthByPhoneUtils)}
   *
   * @param instance the Dagger module class instance {@link EmailRegisterModule}
   * @param interactor a parameter of type {@link IEmailRegisterInteractor}
   * @param controller a parameter of type {@link GarlaVelRegisterController}
   * @param consumer a parameter of type {@link RequestErrorConsumer}
   * @param activity a parameter of type {@link Activity}
   * @param utils a parameter of type {@link AuthByPhoneUtils}
   * @return the {@link IEmailRegisterPresenter}
   */
  public static IEmailRegisterPresenter provideEmailLoginPresenter(EmailRegisterModule instance,
      IEmailRegisterInteractor interactor, GarlaVelRegisterController controller,
      RequestErrorConsumer consumer, Activity activity, AuthByPhoneUtils utils) {
    // A null from the module method throws NullPointerException here, so callers of this static
    // path get the same check as get().
    return Preconditions.checkNotNullFromProvides(instance.provideEmailLoginPresenter(interactor, controller, consumer, activity, utils));
  }
}
