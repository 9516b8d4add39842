/*
 * Builds OnAppCreatedStartup.Init objects for Dagger from five providers held as fields. get()
 * resolves four of the dependencies at once, wraps the analytics provider in a memoizing Lazy, and
 * hands all five to newInstance, the only place in this class that calls the Init constructor.
 * create() and the public constructor produce the same factory. newInstance can be called directly
 * with ready instances when no providers are involved.
 */
package mobi.garlavel.app.start.regular;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import mobi.garlavel.analytics.inner.InnerAnalytic;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequest;
import mobi.garlavel.rest.retrofit.GarlaVelRestRequestRx;
import mobi.garlavel.rest.retrofit.PrivacyRetrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnAppCreatedStartup_Init_Factory implements Factory<OnAppCreatedStartup.Init> {
  private final Provider<AppInstallationManager> appInstallationManagerProvider;

  /**
   * Kept as a Provider rather than a resolved value so that get() can wrap it in a Lazy instead of
   * fetching it.
   */
  private final Provider<InnerAnalytic> innerAnalyticProvider;

  private final Provider<GarlaVelRestRequest> garlaVelRestRequestProvider;

  private final Provider<GarlaVelRestRequestRx> garlaVelRestRequestRxProvider;

  private final Provider<PrivacyRetrofit> privacyRetrofitProvider;

  public OnAppCreatedStartup_Init_Factory(
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<GarlaVelRestRequest> garlaVelRestRequestProvider,
      Provider<GarlaVelRestRequestRx> garlaVelRestRequestRxProvider,
      Provider<PrivacyRetrofit> privacyRetrofitProvider) {
    this.appInstallationManagerProvider = appInstallationManagerProvider;
    this.innerAnalyticProvider = innerAnalyticProvider;
    this.garlaVelRestRequestProvider = garlaVelRestRequestProvider;
    this.garlaVelRestRequestRxProvider = garlaVelRestRequestRxProvider;
    this.privacyRetrofitProvider = privacyRetrofitProvider;
  }

  @Override
  public OnAppCreatedStartup.Init get() {
    // Arguments are evaluated left to right, so the installation manager provider is asked first
    // and the privacy provider last. InnerAnalytic is not fetched here at all; it is obtained only
    // when the Init calls get() on the Lazy, which then keeps that first result. Every call to
    // this get() builds a new Init and a new Lazy.
    return newInstance(appInstallationManagerProvider.get(), DoubleCheck.lazy(innerAnalyticProvider), garlaVelRestRequestProvider.get(), garlaVelRestRequestRxProvider.get(), privacyRetrofitProvider.get());
  }

  public static OnAppCreatedStartup_Init_Factory create(
      Provider<AppInstallationManager> appInstallationManagerProvider,
      Provider<InnerAnalytic> innerAnalyticProvider,
      Provider<GarlaVelRestRequest> garlaVelRestRequestProvider,
      Provider<GarlaVelRestRequestRx> garlaVelRestRequestRxProvider,
      Provider<PrivacyRetrofit> privacyRetrofitProvider) {
    return new OnAppCreatedStartup_Init_Factory(appInstallationManagerProvider, innerAnalyticProvider, garlaVelRestRequestProvider, garlaVelRestRequestRxProvider, privacyRetrofitProvider);
  }

  public static OnAppCreatedStartup.Init newInstance(
      AppInstallationManager appInstallationManager, Lazy<InnerAnalytic> innerAnalytic,
      GarlaVelRestRequest garlaVelRestRequest, GarlaVelRestRequestRx garlaVelRestRequestRx,
      PrivacyRetrofit privacyRetrofit) {
    // The five parameter types all differ, so a change to the Init constructor's parameter list
    // shows up here as a compile error rather than a silent mix-up of arguments.
    return new OnAppCreatedStartup.Init(appInstallationManager, innerAnalytic, garlaVelRestRequest, garlaVelRestRequestRx, privacyRetrofit);
  }
}
