package mobi.garlavel.social.auth.injection.email;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.social.auth.AuthLifecycleObserverFactory;
import mobi.garlavel.social.auth.login.GarlaVelLoginController;
import mobi.garlavel.social.auth.login.email.IEmailLoginInteractor;
import mobi.garlavel.social.auth.login.email.IEmailLoginPresenter;
import mobi.garlavel.social.auth.login.email.IEmailLoginView;
import mobi.garlavel.social.auth.login.social.SocialLoginSessionUpdateInteractor;
import mobi.garlavel.social.auth.register.ab.AuthByPhoneUtils;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailLoginModule_ProvideEmailLoginPresenterFactory implements Factory<IEmailLoginPresenter> {
  private final EmailLoginModule module;

  private final Provider<IEmailLoginView> viewProvider;

  private final Provider<IEmailLoginInteractor> interactorProvider;

  private final Provider<SocialLoginSessionUpdateInteractor> sessionUpdateInteractorProvider;

  private final Provider<GarlaVelLoginController> loginControllerProvider;

  private final Provider<RequestErrorConsumer> requestErrorConsumerProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<AuthLifecycleObserverFactory> lifecycleObserverFactoryProvider;

  private final Provider<AuthByPhoneUtils> phoneUtilsProvider;

  /**
   * Field order mirrors the module method's parameters; get() relies on passing them in exactly
   * that order.
   */
  public EmailLoginModule_ProvideEmailLoginPresenterFactory(EmailLoginModule module,
      Provider<IEmailLoginView> viewProvider, Provider<IEmailLoginInteractor> interactorProvider,
      Provider<SocialLoginSessionUpdateInteractor> sessionUpdateInteractorProvider,
      Provider<GarlaVelLoginController> loginControllerProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<Activity> activityProvider,
      Provider<AuthLifecycleObserverFactory> lifecycleObserverFactoryProvider,
      Provider<AuthByPhoneUtils> phoneUtilsProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.sessionUpdateInteractorProvider = sessionUpdateInteractorProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.requestErrorConsumerProvider = requestErrorConsumerProvider;
    this.activityProvider = activityProvider;
    this.lifecycleObserverFactoryProvider = lifecycleObserverFactoryProvider;
    this.phoneUtilsProvider = phoneUtilsProvider;
  }

  /**
   * Creates an instance of the type this factory provides.
   *
   * @return this factory's object
   */
  @Override
  public IEmailLoginPresenter get() {
    // Providers are resolved left to right in the module method's parameter order; if one throws,
    // the later providers are not touched and no presenter is built.
    return provideEmailLoginPresenter(module, viewProvider.get(), interactorProvider.get(), sessionUpdateInteractorProvider.get(), loginControllerProvider.get(), requestErrorConsumerProvider.get(), activityProvider.get(), lifecycleObserverFactoryProvider.get(), phoneUtilsProvider.get());
  }

  /**
   * Creates a factory for {@link IEmailLoginPresenter}
   *
   * @param module    an instance of the Dagger module class {@link EmailLoginModule}
   * @param viewProvider    a provider of the {@link IEmailLoginView}
   * @param interactorProvider    a provider of the {@link IEmailLoginInteractor}
   * @param sessionUpdateInteractorProvider    a provider of the {@link SocialLoginSessionUpdateInteractor}
   * @param loginControllerProvider    a provider of the {@link GarlaVelLoginController}
   * @param requestErrorConsumerProvider    a provider of the {@link RequestErrorConsumer}
   * @param activityProvider    a provider of the {@link Activity}
   * @param lifecycleObserverFactoryProvider    a provider of the {@link AuthLifecycleObserverFactory}
   * @param phoneUtilsProvider    a provider of the {@link AuthByPhoneUtils}
   * @return a factory from the given parameters.
   */
  public static EmailLoginModule_ProvideEmailLoginPresenterFactory create(EmailLoginModule module,
      Provider<IEmailLoginView> viewProvider, Provider<IEmailLoginInteractor> interactorProvider,
      Provider<SocialLoginSessionUpdateInteractor> sessionUpdateInteractorProvider,
      Provider<GarlaVelLoginController> loginControllerProvider,
      Provider<RequestErrorConsumer> requestErrorConsumerProvider,
      Provider<Activity> activityProvider,
      Provider<AuthLifecycleObserverFactory> lifecycleObserverFactoryProvider,
      Provider<AuthByPhoneUtils> phoneUtilsProvider) {
    // Only stores the providers; nothing is resolved until get(), so a failing provider surfaces
    // on the first get(), not here.
    return new EmailLoginModule_ProvideEmailLoginPresenterFactory(module, viewProvider, interactorProvider, sessionUpdateInteractorProvider, loginControllerProvider, requestErrorConsumerProvider, activityProvider, lifecycleObserverFactoryProvider, phoneUtilsProvider);
  }

  /**
   * Proxies {@link EmailLoginModule#provideEmailLoginPresenter(IEmailLoginView, IEmailLoginInteractor,
   * SocialLoginSessionUpdateInteractor, GarlaVelLoginController, RequestErrorConsumer, Activity,
   * AuthLifecycleObserverFactory, AuthByPhoneUtils)}
   *
   * @param instance the Dagger module class instance {@link EmailLoginModule}
   * @param view a parameter of type {@link IEmailLoginView}
   * @param interactor a parameter of type {@link IEmailLoginInteractor}
   * @param sessionUpdateInteractor a parameter of type {@link SocialLoginSessionUpdateInteractor}
   * @param loginController a parameter of type {@link GarlaVelLoginController}
   * @param requestExceptionHandler a parameter of type {@link RequestErrorConsumer}
   * @param activity a parameter of type {@link Activity}
   * @param lifecycleObserverFactory a parameter of type {@link AuthLifecycleObserverFactory}
   * @param phoneUtils a parameter of type {@link AuthByPhoneUtils}
   * @return the {@link IEmailLoginPresenter}
   */
  public static IEmailLoginPresenter provideEmailLoginPresenter(EmailLoginModule instance,
      IEmailLoginView view, IEmailLoginInteractor interactor,
      SocialLoginSessionUpdateInteractor sessionUpdateInteractor,
      GarlaVelLoginController loginController, RequestErrorConsumer requestExceptionHandler,
      Activity activity, AuthLifecycleObserverFactory lifecycleObserverFactory,
      AuthByPhoneUtils phoneUtils) {
    // Static entry point for callers that already hold the dependencies; it skips the providers
    // but still rejects a null presenter with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailLoginPresenter(view, interactor, sessionUpdateInteractor, loginController, requestExceptionHandler, activity, lifecycleObserverFactory, phoneUtils));
  }
}
