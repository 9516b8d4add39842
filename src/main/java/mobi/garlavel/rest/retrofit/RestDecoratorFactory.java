/*
 * Builds RestDecorator adapters, one per backend, on top of an OkHttpClient supplied by the
 * caller. Every create method starts from the same base builder, which sets the Gson converter,
 * the network executor and the client. Each method then adds its own endpoint, Accept header and
 * header providers before building. The injected header providers are shared across all adapters,
 * while the authentication, date and push-campaign providers are created fresh for each adapter.
 */
package mobi.garlavel.rest.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.extras.threads.BricksExecutors;
import co.milavia.bricks.nets.rest.RestDecorator;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.di.Injector;
import mobi.garlavel.util.DateUtils;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

@Singleton
public class RestDecoratorFactory {

	/**
	 * Used only by createRequestAdapter, while the other adapters that set Accept ask for JSON
	 * alone.
	 */
	private static final String ACCEPT_HEADER = "application/json,image/jpeg,image/webp,video/mp4";

	/**
	 * Shared by every adapter built here, so any state these providers hold is seen by all of
	 * them.
	 */
	private final ApplicationStateHeaderProvider mApplicationStateHeaderProvider;
	private final RegionHeaderProvider mRegionHeaderProvider;
	private final ServerEndpoints mServerEndpoints;
	private final LanguageHeaderProvider mLanguageHeaderProvider;
	private final BundleIdHeaderProvider mBundleIdHeaderProvider;

	@Inject
	public RestDecoratorFactory(ApplicationStateHeaderProvider applicationStateHeaderProvider,
								RegionHeaderProvider regionHeaderProvider,
								ServerEndpoints serverEndpoints,
								LanguageHeaderProvider languageHeaderProvider,
								BundleIdHeaderProvider bundleIdHeaderProvider) {
		mApplicationStateHeaderProvider = applicationStateHeaderProvider;
		mRegionHeaderProvider = regionHeaderProvider;
		mServerEndpoints = serverEndpoints;
		mLanguageHeaderProvider = languageHeaderProvider;
		mBundleIdHeaderProvider = bundleIdHeaderProvider;
	}

	@NonNull
	private RestDecorator.Builder builder(@NonNull OkHttpClient httpClient) {
		// Gson comes from the app component on each call rather than through the constructor, so
		// the component must be set up before any adapter is built.
		Gson gson = Injector.getAppComponent().getGson();
		return new RestDecorator.Builder()
				.setConverter(GsonConverterFactory.create(gson))
				.setExecutorService(BricksExecutors.NETWORK_THREAD_POOL_EXECUTOR)
				.setClient(httpClient);
	}

	@NonNull
	public RestDecorator createAuthRequestAdapter(@Nullable Authenticator authenticator, @NonNull OkHttpClient httpClient) {
		RestDecorator.Builder builder = builder(httpClient);
		builder.setEndpoint(getServerEndpoint());
		builder.setAcceptHeader("application/json");
		builder.registerHeaderProvider(mLanguageHeaderProvider);
		builder.registerHeaderProvider(mRegionHeaderProvider);
		builder.registerHeaderProvider(mApplicationStateHeaderProvider);
		builder.registerHeaderProvider(new AuthorizationHeaderProvider(authenticator));
		builder.registerHeaderProvider(mBundleIdHeaderProvider);
		return builder.build();
	}

	@NonNull
	public RestDecorator createDWHRequestAdapter(@Nullable Authenticator authenticator, @NonNull OkHttpClient httpClient) {
		RestDecorator.Builder builder = builder(httpClient);
		builder.setEndpoint(mServerEndpoints.dwhEndpoint());
		builder.setAcceptHeader("application/json");
		builder.registerHeaderProvider(mLanguageHeaderProvider);
		builder.registerHeaderProvider(mRegionHeaderProvider);
		builder.registerHeaderProvider(new AuthHeaderProvider(authenticator));
		builder.registerHeaderProvider(mBundleIdHeaderProvider);
		return builder.build();
	}

	@NonNull
	public RestDecorator createGeoIpRequestAdapter(@NonNull OkHttpClient okHttpClient) {
		RestDecorator.Builder builder = builder(okHttpClient);
		builder.setEndpoint(mServerEndpoints.geoEndpoint());
		builder.setAcceptHeader("application/json");
		builder.registerHeaderProvider(mLanguageHeaderProvider);
		builder.registerHeaderProvider(mRegionHeaderProvider);
		builder.registerHeaderProvider(mBundleIdHeaderProvider);
		return builder.build();
	}

	@NonNull
	public RestDecorator createGoogleAuthAdapter(@NonNull OkHttpClient okHttpClient) {
		RestDecorator.Builder builder = builder(okHttpClient);
		builder.setEndpoint(mServerEndpoints.googleAuthEndpoint());
		return builder.build();
	}

	@NonNull
	public RestDecorator createGooglePeopleAdapter(@NonNull OkHttpClient okHttpClient) {
		RestDecorator.Builder builder = builder(okHttpClient);
		builder.setEndpoint(mServerEndpoints.googlePeopleEndpoint());
		return builder.build();
	}

	@NonNull
	public RestDecorator createLogRequestAdapter(@Nullable Authenticator authenticator, @NonNull OkHttpClient httpClient) {
		RestDecorator.Builder builder = builder(httpClient);
		builder.setEndpoint(mServerEndpoints.logsEndpoint());
		builder.setAcceptHeader("application/json");
		builder.registerHeaderProvider(mLanguageHeaderProvider);
		builder.registerHeaderProvider(mRegionHeaderProvider);
		builder.registerHeaderProvider(new AuthHeaderProvider(authenticator));
		builder.registerHeaderProvider(new DateHeaderProvider(DateUtils.LOGS_HEADER_DATE_FORMAT));
		builder.registerHeaderProvider(mBundleIdHeaderProvider);
		return builder.build();
	}

	@NonNull
	public RestDecorator createPrivacyRequestAdapter(@Nullable Authenticator authenticator, @NonNull OkHttpClient httpClient) {
		RestDecorator.Builder builder = builder(httpClient);
		builder.setEndpoint(getServerEndpoint());
		builder.setAcceptHeader("application/json");
		builder.registerHeaderProvider(mLanguageHeaderProvider);
		builder.registerHeaderProvider(mRegionHeaderProvider);
		builder.registerHeaderProvider(mApplicationStateHeaderProvider);
		builder.registerHeaderProvider(new AuthHeaderProvider(authenticator));
		builder.registerHeaderProvider(mBundleIdHeaderProvider);
		return builder.build();
	}

	@NonNull
	public RestDecorator createRequestAdapter(@Nullable Authenticator authenticator, @NonNull OkHttpClient httpClient) {
		RestDecorator.Builder builder = builder(httpClient);
		builder.setEndpoint(getServerEndpoint());
		builder.setAcceptHeader(ACCEPT_HEADER);
		builder.registerHeaderProvider(mLanguageHeaderProvider);
		builder.registerHeaderProvider(mRegionHeaderProvider);
		builder.registerHeaderProvider(mApplicationStateHeaderProvider);
		builder.registerHeaderProvider(new AuthHeaderProvider(authenticator));
		builder.registerHeaderProvider(new PushCampaignHeaderProvider());
		builder.registerHeaderProvider(mBundleIdHeaderProvider);
		return builder.build();
	}

	/**
	 * Read on every call, not cached, so each new adapter uses the API server in use at that
	 * moment: the one set in the debug panel, or else the flavour's.
	 */
	@NonNull
	public String getServerEndpoint() {
		return mServerEndpoints.customApiEndpoint();
	}
}
