/*
 * Builds and keeps the Retrofit service for the privacy endpoints once the app's installation hash
 * is known. The constructor subscribes to the fetched-hash stream. Each hash runs init, which
 * replaces the lazy authenticator, HTTP client, adapter, service and cache references and then
 * tells the privacy controller the REST layer is ready. When that stream completes, a
 * domain-change observer is registered that rebuilds the client, adapter, service and cache but
 * keeps the current authenticator. getPrivacy and getHttpCache read these references, so init must
 * have run first.
 */
package mobi.garlavel.rest.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.bricks.nets.rest.RestDecorator;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.keys.OkAuthConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.http.OkHttpClientFactory;
import mobi.garlavel.privacy.PrivacyController;
import mobi.garlavel.rest.changeDomain.DomainObservable;
import mobi.garlavel.rest.gdpr.Gvl;
import mobi.garlavel.rest.gdpr.NonTCFVendor;
import mobi.garlavel.rest.gdpr.PrivacyStatus;
import mobi.garlavel.social.auth.AuthSessionManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Query;

@Singleton
public class PrivacyRetrofit {

	private final dagger.Lazy<RestDecoratorFactory> mRestDecoratorFactory;
	private final PrivacyController mPrivacyController;
	private final dagger.Lazy<AuthSessionManager> mAuthSessionManager;
	private final dagger.Lazy<OkHttpClientFactory> mOkHttpClientFactory;
	private final dagger.Lazy<OkAuthConfig> mSecretKeeper;
	private final DomainObservable changeDomainObservable;

	/**
	 * Unset until the first installation hash arrives. init replaces all three lazy fields
	 * together, and the domain-change observer replaces every one of them except authenticator.
	 */
	private Lazy<Authenticator> authenticator;
	private Lazy<Privacy> mPrivacy;
	@Nullable
	private Lazy<Cache> mHttpCache;

	@Inject
	public PrivacyRetrofit(dagger.Lazy<RestDecoratorFactory> restDecoratorFactory, PrivacyController privacyController,
						   dagger.Lazy<AuthSessionManager> authSessionManager, AppInstallationManager appInstallationManager,
						   dagger.Lazy<OkHttpClientFactory> okHttpClientFactory, dagger.Lazy<OkAuthConfig> secretKeeper,
						   DomainObservable changeDomainObservable) {
		mRestDecoratorFactory = restDecoratorFactory;
		mPrivacyController = privacyController;
		mAuthSessionManager = authSessionManager;
		mOkHttpClientFactory = okHttpClientFactory;
		mSecretKeeper = secretKeeper;
		this.changeDomainObservable = changeDomainObservable;
		appInstallationManager.observeFetchedInstallationHash()
				.doOnNext(this::init)
				.doOnComplete(this::observeChangeDomain)
				.subscribe();
	}

	private void init(@NonNull String installationHash) {
		// The hash is captured here. The Authenticator, and the auth session it reads, are built
		// only when the adapter is first created.
		authenticator = LazyKt.lazy(() -> createAuthenticator(installationHash));
		Lazy<OkHttpClient> apiClient = LazyKt.lazy(() -> mOkHttpClientFactory.get().apiClient());
		// apiClient is one lazy shared by the adapter and the cache lazy, so both see the same
		// OkHttpClient once it is built.
		Lazy<RestDecorator> restDecorator = LazyKt.lazy(() -> mRestDecoratorFactory.get().createPrivacyRequestAdapter(authenticator.getValue(), apiClient.getValue()));
		mPrivacy = LazyKt.lazy(() -> restDecorator.getValue().create(Privacy.class));
		mHttpCache = LazyKt.lazy(() -> apiClient.getValue().cache());
		// Called only after every field is assigned, so a listener reacting to this can already
		// use getPrivacy.
		mPrivacyController.onRestIsReady();
	}

	@NonNull
	private Authenticator createAuthenticator(@NonNull String installationHash) {
		return new Authenticator(installationHash, mAuthSessionManager.get().getAuthSession(), mSecretKeeper.get());
	}

	private void observeChangeDomain() {
		// Fresh lazies make the next getPrivacy build a new adapter, which reads getServerEndpoint
		// again and so targets the endpoint in use at that time. Privacy objects that callers
		// already hold are not replaced.
		changeDomainObservable.addObserver(() -> {
			Lazy<OkHttpClient> apiClient = LazyKt.lazy(() -> mOkHttpClientFactory.get().apiClient());
			Lazy<RestDecorator> restDecorator = LazyKt.lazy(() -> mRestDecoratorFactory.get().createPrivacyRequestAdapter(authenticator.getValue(), apiClient.getValue()));
			mPrivacy = LazyKt.lazy(() -> restDecorator.getValue().create(Privacy.class));
			mHttpCache = LazyKt.lazy(() -> apiClient.getValue().cache());
		});
	}

	@Nullable
	public Cache getHttpCache() {
		// Null when the OkHttpClient was built without a cache.
		return mHttpCache.getValue();
	}

	public Privacy getPrivacy() {
		return mPrivacy.getValue();
	}

	public String getServerEndpoint() {
		return mRestDecoratorFactory.get().getServerEndpoint();
	}

	public interface Privacy {

		String PRIVACY_STATUS_PATH = "app/privacy";

		@PUT(PRIVACY_STATUS_PATH)
		Observable<RestResponse> acceptPrivacy(@Query("permissions") String permissions);

		@DELETE(PRIVACY_STATUS_PATH)
		Observable<RestResponse> deletePrivacyWithPermissions(@Query("permissions") String permissions);

		/**
		 * The no-cache variants ask the cache to revalidate with the server instead of serving a
		 * stored response.
		 */
		@Headers("Cache-Control: no-cache")
		@GET(PRIVACY_STATUS_PATH)
		Observable<Response<RestResponse<PrivacyStatus>>> getPrivacyStatusNoCache();

		@GET(PRIVACY_STATUS_PATH)
		Observable<Response<RestResponse<PrivacyStatus>>> getPrivacyStatus();

		@GET("app/gvl")
		Observable<RestResponse<Gvl>> getGvl();

		@Headers("Cache-Control: no-cache")
		@GET("app/gvl")
		Observable<RestResponse<Gvl>> getGvlNoCache();

		@GET("app/gvl/non_tcf_vendors")
		Observable<RestResponse<List<NonTCFVendor>>> getGvlNonTFCVendors();

		@Headers("Cache-Control: no-cache")
		@GET("app/gvl/non_tcf_vendors")
		Observable<RestResponse<List<NonTCFVendor>>> getGvlNonTFCVendorsNoCache();

		@FormUrlEncoded
		@PUT("app/tc_string")
		Observable<RestResponse<Void>> putTCString(@Field("tc_string") @NonNull String tcString);
	}
}
