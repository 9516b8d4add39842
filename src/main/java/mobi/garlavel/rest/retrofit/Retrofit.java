/*
 * Builds and holds the service interfaces the app calls the backend through. The constructor waits
 * on the installation-hash stream: each hash runs init, which makes the Authenticator, sets fresh
 * interface lazies and then marks the holder ready. When that stream completes, a domain observer
 * is registered that swaps in fresh lazies on each change. Each lazy builds its adapter through
 * RestDecoratorFactory on first read; rest, dwh, logs and product share one api client per build.
 * Callers wait on isReadyRx before touching the lazies, as GarlaVelOAuthRequest does, and the
 * nested interfaces declare the endpoints relative to each adapter's base URL.
 */
package mobi.garlavel.rest.retrofit;

import androidx.annotation.NonNull;

import co.milavia.auth.rest.content.AccessToken;
import co.milavia.auth.validation.FieldAvailability;
import co.milavia.bricks.nets.rest.RetrofitAgent;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.keys.OkAuthConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import mobi.garlavel.analytics.inner.json.InnerStatEvents;
import mobi.garlavel.analytics.logs.events.LogEvent;
import mobi.garlavel.app.installation.AppInstallationManager;
import mobi.garlavel.app.settings.di.annotations.Experiments;
import mobi.garlavel.app.settings.facade.AppSettingsManagerFacade;
import mobi.garlavel.bans.user.AppealList;
import mobi.garlavel.bans.user.BanInfo;
import mobi.garlavel.bans.user.BanList;
import mobi.garlavel.bans.user.StrikeInfo;
import mobi.garlavel.bans.user.StrikeList;
import mobi.garlavel.common.mobi.garlavel.gallery.content.SkippedContent;
import mobi.garlavel.common.mobi.garlavel.studio.restrictions.PublishingRestriction;
import mobi.garlavel.dialog.user.data.UserData;
import mobi.garlavel.explore2.dto.ActiveTab;
import mobi.garlavel.explore2.dto.Data;
import mobi.garlavel.explore2.dto.Tabs;
import mobi.garlavel.http.OkHttpClientFactory;
import mobi.garlavel.inapp.nicks.model.PatchColorBody;
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus;
import mobi.garlavel.map.clustering_exp.models.MapContentIds;
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectsResponse;
import mobi.garlavel.map.clustering_exp.models.MapUserIds;
import mobi.garlavel.map.models.GeoRequestsResponse;
import mobi.garlavel.map.models.MapUsersResponse;
import mobi.garlavel.messenger.repository.country.CountryCodes;
import mobi.garlavel.messenger2.models.Chat;
import mobi.garlavel.messenger2.models.ChatInvitesRestResponse;
import mobi.garlavel.messenger2.models.ChatRestUnreadsResponse;
import mobi.garlavel.messenger2.models.CoverUploadResponse;
import mobi.garlavel.messenger2.models.TrendingChatsResponse;
import mobi.garlavel.messenger2.search.OpenChatsFeed;
import mobi.garlavel.messenger2.search.OpenChatsList;
import mobi.garlavel.orm.model.Counters;
import mobi.garlavel.orm.model.NextIssueTime;
import mobi.garlavel.prefer.repository.dto.AppPreferencesApplyingHolderDto;
import mobi.garlavel.prefer.repository.dto.AppPreferencesHolderDto;
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationsDisabledTypes;
import mobi.garlavel.rest.changeDomain.DomainObservable;
import mobi.garlavel.rest.content.BlockedUsersFeed;
import mobi.garlavel.rest.content.BlockedUsersIds;
import mobi.garlavel.rest.content.CommentResponse;
import mobi.garlavel.rest.content.CommentsFeedImpl;
import mobi.garlavel.rest.content.ContentParseResult;
import mobi.garlavel.rest.content.ContentParseTask;
import mobi.garlavel.rest.content.CoverFeed;
import mobi.garlavel.rest.content.DeleteResponsesList;
import mobi.garlavel.rest.content.DisabledNewsTypes;
import mobi.garlavel.rest.content.Explore;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.GarlaVelList;
import mobi.garlavel.rest.content.GuestFeed;
import mobi.garlavel.rest.content.InfoSkippedContent;
import mobi.garlavel.rest.content.MyCommented;
import mobi.garlavel.rest.content.NewsFeed;
import mobi.garlavel.rest.content.Region;
import mobi.garlavel.rest.content.RepliesFeed;
import mobi.garlavel.rest.content.RepublishedCounter;
import mobi.garlavel.rest.content.RepublishersFeed;
import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.rest.content.Shares;
import mobi.garlavel.rest.content.SmilersFeed;
import mobi.garlavel.rest.content.SmilesCounter;
import mobi.garlavel.rest.content.SubscriptionsUserFeed;
import mobi.garlavel.rest.content.TagsFeed;
import mobi.garlavel.rest.content.TaskInfo;
import mobi.garlavel.rest.content.UploadedCover;
import mobi.garlavel.rest.content.UploadedPhoto;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserList;
import mobi.garlavel.rest.content.extraElements.Compilation;
import mobi.garlavel.rest.content.extraElements.ExtraElements;
import mobi.garlavel.rest.inapps.ActivePurchasesResponse;
import mobi.garlavel.rest.inapps.NickColorsResponse;
import mobi.garlavel.safenet.AttestationNonce;
import mobi.garlavel.social.auth.AuthSessionManager;
import mobi.garlavel.studio.publish.categories.entity.ContentCategoriesResponse;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Holds the app's REST clients. They are built once an installation hash has been fetched, like
 * PrivacyRetrofit, and rebuilt when the server domain changes, so each new client reads the
 * endpoint (flavour config, or the debug API endpoint setting) again. Callers read the lazies on
 * every request instead of keeping an instance.
 */
@Singleton
public class Retrofit {

	private final AppSettingsManagerFacade mExperimentsManager;
	/**
	 * Each dagger.Lazy defers building its dependency until a client is first built, and every
	 * get() on the same Lazy gives back one instance, so all rebuilt adapters reuse the same
	 * factory.
	 */
	private final dagger.Lazy<RestDecoratorFactory> mRestDecoratorFactory;
	/**
	 * Read only when the authenticator lazy first runs, to hand its current AuthSession to the
	 * Authenticator.
	 */
	private final dagger.Lazy<AuthSessionManager> mAuthSessionManager;
	/**
	 * Makes the OkHttp clients: the api client shared per build, the long client for
	 * longFunRestInterface and the side client for geo-IP.
	 */
	private final dagger.Lazy<OkHttpClientFactory> mOkHttpClientFactory;
	/**
	 * Gives the OkAuthConfig whose client key joins the installation hash in the Basic
	 * credentials.
	 */
	private final dagger.Lazy<OkAuthConfig> mSecretKeeper;
	/**
	 * Its observers run createInterfaces on each domain change; the observer is added only after
	 * the installation-hash stream completes.
	 */
	private final DomainObservable changeDomainObservable;

	/**
	 * Starts false and is set true by init; a BehaviorSubject hands its latest value to each new
	 * subscriber, so a late waiter sees true at once.
	 */
	private final BehaviorSubject<Boolean> mReady = BehaviorSubject.createDefault(false);

	/**
	 * Set by init before any interface lazy exists; domain rebuilds do not replace it, so every
	 * later adapter reuses the same Authenticator.
	 */
	private Lazy<Authenticator> authenticator;

	/**
	 * Volatile so a lazy swapped in by a domain change on one thread is seen by requests running
	 * on other threads.
	 */
	public volatile Lazy<FunRestInterface> rest;
	/**
	 * Same interface as rest, but its adapter runs on the long api client instead of the shared
	 * one.
	 */
	public volatile Lazy<FunRestInterface> longFunRestInterface;
	/**
	 * Statistics adapter; shares the api client of its build with rest, logs and product.
	 */
	public volatile Lazy<DWHInterface> dwh;
	/**
	 * Log adapter, also on the shared api client of its build.
	 */
	public volatile Lazy<LogsInterface> logs;
	/**
	 * Built with the same adapter method and arguments as rest, but as its own instance that
	 * exposes only the raw settings call.
	 */
	public volatile Lazy<ProductInterface> product;
	/**
	 * Region lookup adapter, the only one built without the authenticator.
	 */
	public volatile Lazy<GeoIpInterface> geoIp;
	/**
	 * Built once on first use and, unlike the interfaces, never replaced by a domain change;
	 * GarlaVelRestTask runs each Call it gets through such an agent.
	 */
	public final Lazy<RetrofitAgent<FunCorpRestError>> retrofitAgent = LazyKt.lazy(RetrofitAgentFactory::createGarlaVelAgent);

	/**
	 * All fields are assigned before the subscription, because if the hash stream emits during
	 * subscribe, init runs at once and needs them.
	 */
	@Inject
	public Retrofit(@Experiments AppSettingsManagerFacade experimentsManager, dagger.Lazy<RestDecoratorFactory> restDecoratorFactory,
					dagger.Lazy<AuthSessionManager> authSessionManager, AppInstallationManager appInstallationManager,
					dagger.Lazy<OkHttpClientFactory> okHttpClientFactory, dagger.Lazy<OkAuthConfig> secretKeeper,
					DomainObservable changeDomainObservable) {
		mExperimentsManager = experimentsManager;
		mRestDecoratorFactory = restDecoratorFactory;
		mAuthSessionManager = authSessionManager;
		mOkHttpClientFactory = okHttpClientFactory;
		mSecretKeeper = secretKeeper;
		this.changeDomainObservable = changeDomainObservable;
		// init runs for each emitted hash, rebuilding authenticator and interfaces each time;
		// domain changes are watched only once the stream completes, so a stream that never
		// completes leaves them unobserved.
		appInstallationManager.observeFetchedInstallationHash()
				.doOnNext(this::init)
				.doOnComplete(this::observeChangeDomain)
				.subscribe();
	}

	/**
	 * Order matters: the authenticator must exist before the lazies that read it, and mReady goes
	 * true last, so a waiter such as GarlaVelOAuthRequest.whenReady, which filters for true and
	 * takes one, finds rest already set.
	 */
	private void init(@NonNull String installationHash) {
		// The session and config are fetched once, on the first adapter build, and this
		// Authenticator is then shared by every later build, domain rebuilds included.
		authenticator = LazyKt.lazy(() -> new Authenticator(installationHash, mAuthSessionManager.get().getAuthSession(), mSecretKeeper.get()));
		createInterfaces();
		// A second hash emits true again; subscribers already past take(1) are not affected.
		mReady.onNext(true);
	}

	private void observeChangeDomain() {
		// Each change replaces every interface lazy but keeps the authenticator, the agent and the
		// ready state; an adapter already built keeps its old endpoint.
		changeDomainObservable.addObserver(this::createInterfaces);
	}

	/**
	 * Nothing is built here: each lazy creates its client and adapter on first use, reading the
	 * endpoint at that moment.
	 */
	private void createInterfaces() {
		// One client lazy per build: rest, dwh, logs and product share it, while the long and
		// geo-IP adapters ask for their own clients. A rebuild makes a new lazy, so the factory is
		// asked again.
		Lazy<OkHttpClient> apiClient = LazyKt.lazy(() -> mOkHttpClientFactory.get().apiClient());
		// A kotlin lazy defaults to synchronized mode, so concurrent first reads build the adapter
		// once.
		rest = LazyKt.lazy(() -> mRestDecoratorFactory.get().createRequestAdapter(authenticator.getValue(), apiClient.getValue()).create(FunRestInterface.class));
		// Calls longApiClient directly inside its lazy, so this client is not shared with the
		// other adapters.
		longFunRestInterface = LazyKt.lazy(() -> mRestDecoratorFactory.get()
				.createRequestAdapter(authenticator.getValue(), mOkHttpClientFactory.get().longApiClient()).create(FunRestInterface.class));
		// Built with its own adapter method on the shared api client.
		dwh = LazyKt.lazy(() -> mRestDecoratorFactory.get().createDWHRequestAdapter(authenticator.getValue(), apiClient.getValue()).create(DWHInterface.class));
		// Built with the log adapter method on the shared api client.
		logs = LazyKt.lazy(() -> mRestDecoratorFactory.get().createLogRequestAdapter(authenticator.getValue(), apiClient.getValue()).create(LogsInterface.class));
		product = LazyKt.lazy(() -> mRestDecoratorFactory.get().createRequestAdapter(authenticator.getValue(), apiClient.getValue()).create(ProductInterface.class));
		// Gets no authenticator from here, unlike the other adapters, and runs on the side api
		// client.
		geoIp = LazyKt.lazy(() -> mRestDecoratorFactory.get().createGeoIpRequestAdapter(mOkHttpClientFactory.get().sideApiClient()).create(GeoIpInterface.class));
	}

	/**
	 * Emits true once the clients exist; until then the lazies above are not set.
	 */
	@NonNull
	public Observable<Boolean> isReadyRx() {
		// Returned as the subject itself; nothing in this class sets it back to false, so
		// filtering for true and taking one gives a one-shot wait.
		return mReady;
	}

	public boolean isReady() {
		// getValue can be null on a terminated subject; equals with TRUE counts that as not ready.
		return Boolean.TRUE.equals(mReady.getValue());
	}

	/**
	 * Answer of bans/{id}.
	 */
	public static class BanResponse {
		/**
		 * Read from data.ban of the envelope.
		 */
		@SerializedName("ban")
		public BanInfo ban;
	}

	/**
	 * Answer of strikes/{id}.
	 */
	public static class StrikeResponse {
		/**
		 * Read from data.strike of the envelope.
		 */
		@SerializedName("strike")
		public StrikeInfo strike;
	}

	/**
	 * Main API. Paths are relative to the API endpoint ("<host>/v4/").
	 */
	public interface FunRestInterface {

		// ---- OAuth ----

		/**
		 * grant_type is "password" for e-mail and phone, else the social system; its answer is the
		 * bare token, without the status/data envelope.
		 */
		@FormUrlEncoded
		@POST("oauth/token")
		Observable<AccessToken> getToken(@Field("grant_type") String grantType, @Field("username") String username,
				@Field("password") String password, @Field("secret") String secret);

		@FormUrlEncoded
		@POST("oauth/revoke")
		Observable<Response<Void>> revokeToken(@Field("token") String token);

		// ---- Account ----

		@GET("account")
		Call<RestResponse<User>> getAccount();

		/**
		 * Same request as getAccount; only the return type differs, picking Rx style over a Call
		 * run by GarlaVelRestTask.
		 */
		@GET("account")
		Observable<RestResponse<User>> getAccountRx();

		/**
		 * Single form of the same account request, for callers that want one value or an error.
		 */
		@GET("account")
		Single<RestResponse<User>> getAccountSingle();

		/**
		 * Every field is a nullable String, so a null argument drops that field from the form
		 * instead of sending an empty one.
		 */
		@FormUrlEncoded
		@PUT("account")
		Call<RestResponse<Void>> putAccount(@Field("nick") String nick, @Field("real_name") String realName, @Field("sex") String gender,
				@Field("birth_date") String birthday, @Field("about") String status, @Field("cover_id") String coverId,
				@Field("country") String countryName, @Field("phone") String phone);

		/**
		 * isShowLevel is a boxed Integer so it can be left out too; a value of 1 is sent as the
		 * text 1.
		 */
		@FormUrlEncoded
		@PUT("account")
		Observable<RestResponse<Void>> putAccountRx(@Field("nick") String nick, @Field("about") String about, @Field("sex") String sex,
				@Field("birth_date") String birthDate, @Field("messaging_privacy_status") String messagingPrivacyStatus,
				@Field("is_private") String isPrivate, @Field("is_show_level") Integer isShowLevel);

		@Multipart
		@PUT("account/photo")
		Call<RestResponse<UploadedPhoto>> putAccountPhoto(@Part MultipartBody.Part photo);

		/**
		 * No body or parameters; the path alone names what is removed.
		 */
		@DELETE("account/photo")
		Call<RestResponse<Void>> deleteAccountPhoto();

		/**
		 * Uploads a cover file; the overload below sets a cover by id on the same path instead.
		 */
		@Multipart
		@PUT("account/cover")
		Call<RestResponse<UploadedCover>> putAccountCover(@Part MultipartBody.Part cover);

		/**
		 * Same path as the upload, but form-encoded with only cover_id.
		 */
		@FormUrlEncoded
		@PUT("account/cover")
		Observable<RestResponse<UploadedCover>> putAccountCover(@Field("cover_id") String coverId);

		@DELETE("account/cover")
		Call<RestResponse<Void>> deleteAccountCover();

		@GET("account/covers")
		Call<RestResponse<CoverFeed>> getCovers();

		@FormUrlEncoded
		@PUT("account/email")
		Call<RestResponse<Void>> putAccountEmail(@Field("email") String email);

		/**
		 * Has no parameters, so Retrofit sends an empty body, which OkHttp requires for a PUT.
		 */
		@PUT("account/email/confirmation")
		Observable<RestResponse<Void>> confirmEmail();

		@FormUrlEncoded
		@PUT("account/phone")
		Observable<RestResponse<Void>> putAccountPhone(@Field("phone") String phone);

		@FormUrlEncoded
		@PUT("account/phone/confirmation")
		Observable<RestResponse<Void>> phoneConfirmation(@Field("code") String code);

		@DELETE("account/phone")
		Observable<RestResponse<Void>> deletePhone();

		@GET("account/promotion")
		Observable<RestResponse<PromoteAccountStatus>> getAccountPromoted();

		@DELETE("account/promotion")
		Observable<RestResponse<Void>> cancelPromotion();

		/**
		 * hidden is a primitive int, so it is always sent, while null tokens or secret are dropped
		 * from the form.
		 */
		@FormUrlEncoded
		@PUT("account/socials")
		Call<RestResponse<Void>> putAccountSocials(@Field("social") String social, @Field("access_token") String accessToken,
				@Field("refresh_token") String refreshToken, @Field("secret") String secret, @Field("hidden") int hidden);

		/**
		 * Single twin of putAccountSocials with the same fields.
		 */
		@FormUrlEncoded
		@PUT("account/socials")
		Single<RestResponse<Void>> putAccountSocialsRx(@Field("social") String social, @Field("access_token") String accessToken,
				@Field("refresh_token") String refreshToken, @Field("secret") String secret, @Field("hidden") int hidden);

		/**
		 * A null social makes Retrofit throw IllegalArgumentException when the request is built,
		 * since path values must not be null.
		 */
		@DELETE("account/socials/{social}")
		Call<RestResponse<Void>> deleteAccountSocials(@Path("social") String social);

		@DELETE("account/socials/{social}")
		Single<RestResponse<Void>> deleteAccountSocialsRx(@Path("social") String social);

		/**
		 * Call form of the password change; only the email field is sent.
		 */
		@FormUrlEncoded
		@POST("account/password_change")
		Call<RestResponse<Void>> passwordChange(@Field("email") String email);

		/**
		 * Single form of the same POST.
		 */
		@FormUrlEncoded
		@POST("account/password_change")
		Single<RestResponse<Void>> passwordChangeRx(@Field("email") String email);

		/**
		 * Sends a reason; dataDeletionRequestMVI posts to the same path with no fields.
		 */
		@FormUrlEncoded
		@POST("account/data_deletion")
		Call<RestResponse<Void>> requestDataDeletion(@Field("reason") String reason);

		/**
		 * No parameters, so Retrofit adds an empty body for the POST.
		 */
		@POST("account/data_deletion")
		Single<RestResponse<Void>> dataDeletionRequestMVI();

		/**
		 * Goes to app/data_deletion rather than account/, carrying only an email.
		 */
		@FormUrlEncoded
		@POST("app/data_deletion")
		Single<RestResponse<Void>> noAccountDataDeletionRequest(@Field("email") String email);

		/**
		 * GET on the same app path; the envelope carries no data type.
		 */
		@GET("app/data_deletion")
		Single<RestResponse<Void>> noAccountDataDeletionRequestStatus();

		/**
		 * All languages travel in one field, so the caller joins them into one string first.
		 */
		@FormUrlEncoded
		@PUT("account/languages")
		Single<RestResponse<Void>> putLanguages(@Field("languages") String languages);

		@GET("account/gender_age")
		Observable<RestResponse<UserData>> getGenderAge();

		@FormUrlEncoded
		@PUT("account/gender_age")
		Observable<RestResponse<Void>> putGenderAge(@Field("sex") String gender, @Field("birth_date") String birthDate);

		/**
		 * A null isNewUser drops the parameter; TRUE is sent as is_new_user=true.
		 */
		@GET("account/counters")
		Single<RestResponse<Counters>> getCounters(@Query("is_new_user") Boolean isNewUser);

		/**
		 * A primitive int, so the field is always sent.
		 */
		@FormUrlEncoded
		@PUT("account/is_new")
		Single<RestResponse<Void>> sendIsNewUser(@Field("is_new") int isNew);

		@FormUrlEncoded
		@PUT("account/timezone")
		Observable<RestResponse<Void>> sendTimezone(@Field("timezone") String timezone);

		// ---- Feeds ----

		@GET("feeds/featured")
		Call<RestResponse<GarlaVelFeed>> getFeatured(@Query("limit") int limit, @Query("key") String key, @Query("from") String from,
				@Query("offset") String offset, @Query("active_content") String activeContent, @Query("is_guest") Boolean isGuest);

		/**
		 * limit is a primitive int and always sent; null tags, key or from are dropped.
		 */
		@GET("feeds/collective")
		Call<RestResponse<GarlaVelFeed>> getCollective(@Query("limit") int limit, @Query("tags") String tags, @Query("key") String key,
				@Query("from") String from);

		/**
		 * No parameters at all.
		 */
		@GET("feeds/collective/top")
		Observable<RestResponse<GarlaVelFeed>> getTopCollective();

		@GET("feeds/recommended")
		Call<RestResponse<GarlaVelFeed>> getRecommended(@Query("limit") int limit, @Query("offset") String offset, @Query("key") String key,
				@Query("from") String from);

		/**
		 * The ids go as the request body through the adapter's converter and paging values as
		 * query; a null body makes Retrofit throw IllegalArgumentException.
		 */
		@POST("feeds/geo")
		Call<RestResponse<GarlaVelFeed>> getNewGeoFeed(@Body MapContentIds activeContentIds, @Query("limit") int limit, @Query("key") String key,
				@Query("from") String from);

		/**
		 * Cursor paging by prev and next; either may be null and is then dropped.
		 */
		@GET("feeds/reads")
		Observable<RestResponse<GarlaVelFeed>> getReadsFeedRx(@Query("limit") int limit, @Query("prev") String prev, @Query("next") String next);

		/**
		 * No parameters; the DELETE path alone names the feed.
		 */
		@DELETE("feeds/reads")
		Observable<RestResponse<Void>> deleteReadsFeedRx();

		@GET("feeds/extra_elements")
		Observable<RestResponse<ExtraElements>> getExtraElements(@Query("limit") int limit);

		/**
		 * PUT with only a path value, so Retrofit sends an empty body.
		 */
		@PUT("feeds/extra_elements/{id}/viewed")
		Observable<RestResponse<Void>> putViewedElement(@Path("id") String id);

		// ---- Reads ----

		@PUT("reads/{feed}/all")
		Observable<RestResponse<Void>> putReadsAll(@Path("feed") String feedName);

		/**
		 * ids is one string, so the caller joins the ids; the Response wrapper skips the envelope
		 * and exposes the HTTP status.
		 */
		@FormUrlEncoded
		@PUT("reads")
		Observable<Response<Void>> putReads(@Field("ids") String ids, @Field("from") String from);

		// ---- Timelines ----

		@GET("timelines/home")
		Call<RestResponse<GarlaVelFeed>> getTimelineHome(@Query("limit") int limit, @Query("offset") String offset, @Query("key") String key);

		/**
		 * Each requestOptions entry becomes one more query parameter after the fixed ones;
		 * Retrofit throws IllegalArgumentException for a null map or any null key or value.
		 */
		@GET("timelines/users/{id}")
		Call<RestResponse<GarlaVelFeed>> getTimelineForUser(@Path("id") String id, @Query("limit") int limit, @Query("offset") String offset,
				@Query("key") String key, @QueryMap Map<String, String> requestOptions);

		@GET("timelines/users/{id}/featured")
		Call<RestResponse<GarlaVelFeed>> getTimelineUserFeatured(@Path("id") String id, @Query("limit") int limit, @Query("offset") String offset,
				@Query("key") String key);

		// ---- Comments ----

		@GET("content/{cid}/comments")
		Call<RestResponse<CommentsFeedImpl>> getComments(@Path("cid") String contentId, @Query("limit") int limit, @Query("next_cursor") String nextCursor,
				@Query("prev_cursor") String prevCursor, @Query("next") String next, @Query("prev") String prev, @Query("sort") String oldSortType);

		/**
		 * Takes both cursor pairs, next_cursor/prev_cursor and next/prev; each null one is dropped
		 * from the query.
		 */
		@GET("content/{cid}/comments/{id}/replies")
		Call<RestResponse<RepliesFeed>> getReplies(@Path("cid") String contentId, @Path("id") String commentId, @Query("limit") int limit,
				@Query("next_cursor") String nextCursor, @Query("prev_cursor") String prevCursor, @Query("next") String next, @Query("prev") String prev,
				@Query("sort") String oldSortType);

		@GET("users/my/comments")
		Call<RestResponse<MyCommented>> getMyComments(@Query("limit") int limit, @Query("offset") String offset, @Query("key") String key);

		/**
		 * text and raw_text both carry the comment; any null field is dropped from the form.
		 */
		@FormUrlEncoded
		@POST("content/{cid}/comments")
		Call<RestResponse<CommentResponse>> addComment(@Path("cid") String contentId, @Field("text") String comment, @Field("content_type") String contentType,
				@Field("img_url") String imgUrl, @Field("raw_text") String rawComment, @Field("content_url") String contentUrl);

		/**
		 * Same fields as addComment, posted under the parent comment's replies.
		 */
		@FormUrlEncoded
		@POST("content/{cid}/comments/{id}/replies")
		Call<RestResponse<CommentResponse>> addReplyToComment(@Path("cid") String contentId, @Path("id") String commentId, @Field("text") String comment,
				@Field("content_type") String contentType, @Field("img_url") String imgUrl, @Field("raw_text") String rawComment,
				@Field("content_url") String contentUrl);

		/**
		 * Same fields again, as a PATCH on the comment itself.
		 */
		@FormUrlEncoded
		@PATCH("content/{cid}/comments/{id}")
		Call<RestResponse<CommentResponse>> editComment(@Path("cid") String contentId, @Path("id") String commentId, @Field("text") String comment,
				@Field("content_type") String contentType, @Field("img_url") String imgUrl, @Field("raw_text") String rawComment,
				@Field("content_url") String contentUrl);

		/**
		 * Retrofit allows no form body on DELETE, so writer_id and reply_id go in the query; null
		 * ones are dropped.
		 */
		@DELETE("content/{cid}/comments/{id}")
		Call<RestResponse<Void>> deleteComment(@Path("cid") String contentId, @Path("id") String commentId, @Query("writer_id") String writerId,
				@Query("reply_id") String replyId);

		/**
		 * Several comments at once: ids is one string and the answer is a DeleteResponsesList.
		 */
		@DELETE("content/{cid}/comments")
		Call<RestResponse<DeleteResponsesList>> deleteComments(@Path("cid") String contentId, @Query("ids") String commentIds, @Query("user_id") String userId);

		/**
		 * Smiles and unsmiles of a comment each pair a PUT that adds with a DELETE that removes,
		 * and all four answer with a SmilesCounter.
		 */
		@PUT("content/{cid}/comments/{id}/smiles")
		Call<RestResponse<SmilesCounter>> putSmileComment(@Path("cid") String contentId, @Path("id") String commentId);

		@DELETE("content/{cid}/comments/{id}/smiles")
		Call<RestResponse<SmilesCounter>> deleteSmileComment(@Path("cid") String contentId, @Path("id") String commentId);

		@PUT("content/{cid}/comments/{id}/unsmiles")
		Call<RestResponse<SmilesCounter>> putUnsmileComment(@Path("cid") String contentId, @Path("id") String commentId);

		@DELETE("content/{cid}/comments/{id}/unsmiles")
		Call<RestResponse<SmilesCounter>> deleteUnsmileComment(@Path("cid") String contentId, @Path("id") String commentId);

		/**
		 * The type field carries the reason argument and the reason field carries extraReason.
		 */
		@FormUrlEncoded
		@PUT("content/{cid}/comments/{id}/abuse")
		Call<RestResponse<Void>> abuseComment(@Path("cid") String contentId, @Path("id") String commentId, @Field("writer_id") String writerId,
				@Field("type") String reason, @Field("reason") String extraReason);

		// ---- Content ----

		@GET("content/{id}")
		Call<RestResponse<GarlaVel>> getContent(@Path("id") String contentId);

		/**
		 * Single form of getContent.
		 */
		@GET("content/{id}")
		Single<RestResponse<GarlaVel>> getContentRx(@Path("id") String contentId);

		/**
		 * All optional values are boxed, so one PATCH sends only the non-null ones; passing only a
		 * description gives a form with description alone.
		 */
		@FormUrlEncoded
		@PATCH("content/{id}")
		Observable<RestResponse<Void>> patchContent(@Path("id") String id, @Field("tags") String tags, @Field("visibility") String visibility,
				@Field("publish_at") Long publishAtSec, @Field("description") String description, @Field("lat") Double lat, @Field("lon") Double lon);

		/**
		 * Narrow form of patchContent that sends only description.
		 */
		@FormUrlEncoded
		@PATCH("content/{id}")
		Observable<RestResponse<Void>> updateDescription(@Path("id") String id, @Field("description") String description);

		/**
		 * Primitive doubles, so lat and lon are always sent together.
		 */
		@FormUrlEncoded
		@PATCH("content/{id}")
		Observable<RestResponse<Void>> patchContentGeo(@Path("id") String id, @Field("lat") double lat, @Field("lon") double lon);

		@DELETE("content/{id}")
		Observable<RestResponse<Void>> deleteContentRx(@Path("id") String id);

		/**
		 * No body parameters, so Retrofit sends an empty body; deletePinRx uses the same path.
		 */
		@PUT("content/{id}/pinned")
		Observable<RestResponse<Void>> putPinRx(@Path("id") String id);

		@DELETE("content/{id}/pinned")
		Observable<RestResponse<Void>> deletePinRx(@Path("id") String id);

		/**
		 * from and feed_source are query values, dropped when null; the smile, unsmile and
		 * republish calls below share this shape.
		 */
		@PUT("content/{id}/smiles")
		Observable<RestResponse<SmilesCounter>> putSmileRx(@Path("id") String id, @Query("from") String from, @Query("feed_source") String feedSource);

		@DELETE("content/{id}/smiles")
		Observable<RestResponse<SmilesCounter>> deleteSmileRx(@Path("id") String id, @Query("from") String from, @Query("feed_source") String feedSource);

		@PUT("content/{id}/unsmiles")
		Observable<RestResponse<SmilesCounter>> putUnsmileRx(@Path("id") String id, @Query("from") String from, @Query("feed_source") String feedSource);

		@DELETE("content/{id}/unsmiles")
		Observable<RestResponse<SmilesCounter>> deleteUnsmileRx(@Path("id") String id, @Query("from") String from, @Query("feed_source") String feedSource);

		@PUT("content/{id}/republished")
		Observable<RestResponse<RepublishedCounter>> republishContentRx(@Path("id") String id, @Query("from") String from,
				@Query("feed_source") String feedSource);

		@DELETE("content/{id}/republished")
		Observable<RestResponse<RepublishedCounter>> deleteRepublishedContentRx(@Path("id") String id, @Query("from") String from,
				@Query("feed_source") String feedSource);

		@GET("content/{id}/smiles")
		Call<RestResponse<SmilersFeed>> getSmilers(@Path("id") String contentId, @Query("limit") int limit, @Query("offset") String offset,
				@Query("key") String key);

		@GET("content/{id}/republished")
		Call<RestResponse<RepublishersFeed>> getRepublishers(@Path("id") String contentId, @Query("limit") int limit, @Query("offset") String offset,
				@Query("key") String key);

		/**
		 * Each Integer is boxed, so any of the limits can be left out along with null cursors.
		 */
		@GET("content/{id}/comments/content")
		Observable<RestResponse<GarlaVelFeed>> getCommentsContent(@Path("id") String contentId, @Query("comment_id") String commentId,
				@Query("limit") Integer limit, @Query("prev") String prev, @Query("next") String next, @Query("before_limit") Integer beforeLimit,
				@Query("after_limit") Integer afterLimit);

		@FormUrlEncoded
		@PUT("content/{id}/abuse")
		Observable<RestResponse<Void>> putAbuseRx(@Path("id") String id, @Field("from") String from, @Field("type") String type, @Field("ftag") String ftag);

		@FormUrlEncoded
		@PUT("content/{id}/tags")
		Call<RestResponse<Void>> putTags(@Path("id") String contentId, @Field("tags") String tags);

		/**
		 * One stat event; every field is a String and null ones are dropped.
		 */
		@FormUrlEncoded
		@POST("content/{id}/stat")
		Single<RestResponse<Void>> contentStat(@Path("id") String contentId, @Field("type") String type, @Field("reference") String reference,
				@Field("op") String operation, @Field("source") String source, @Field("number") String number);

		/**
		 * The SkippedContent body is required; Retrofit throws IllegalArgumentException on null.
		 */
		@POST("content/{id}/skipped")
		Single<RestResponse<InfoSkippedContent>> getInfoSkippedContent(@Path("id") String id, @Body SkippedContent skippedContent);

		@GET("content/categories")
		Observable<RestResponse<ContentCategoriesResponse>> getRootContentCategories();

		/**
		 * Retrofit repeats a list field once per element: ["a","b"] becomes
		 * categories=a&categories=b, and null elements are skipped.
		 */
		@FormUrlEncoded
		@PUT("content/{id}/categories")
		Observable<RestResponse<Void>> putContentCategories(@Path("id") String contentId, @Field("categories") List<String> categories);

		/**
		 * Eleven named parts built by the caller, sent in this parameter order.
		 */
		@Multipart
		@POST("content")
		Call<RestResponse<TaskInfo>> uploadGif(@Part MultipartBody.Part type, @Part MultipartBody.Part tags, @Part MultipartBody.Part publishAt,
				@Part MultipartBody.Part description, @Part MultipartBody.Part image, @Part MultipartBody.Part gifCaption,
				@Part MultipartBody.Part gifCaptionPosition, @Part MultipartBody.Part text, @Part MultipartBody.Part visibility,
				@Part MultipartBody.Part lat, @Part MultipartBody.Part lon);

		/**
		 * Eighteen parts, sent in parameter order; the caller builds each part with its own name.
		 */
		@Multipart
		@POST("content")
		Call<RestResponse<TaskInfo>> uploadVideoClipFromDevice(@Part MultipartBody.Part type, @Part MultipartBody.Part tags,
				@Part MultipartBody.Part publishAt, @Part MultipartBody.Part text, @Part MultipartBody.Part video,
				@Part MultipartBody.Part videoCaption, @Part MultipartBody.Part videoCaptionPosition, @Part MultipartBody.Part mute,
				@Part MultipartBody.Part visibility, @Part MultipartBody.Part lat, @Part MultipartBody.Part lon,
				@Part MultipartBody.Part trimStart, @Part MultipartBody.Part trimEnd, @Part MultipartBody.Part cropX1,
				@Part MultipartBody.Part cropX2, @Part MultipartBody.Part cropY1, @Part MultipartBody.Part cropY2,
				@Part MultipartBody.Part sourceContentId);

		/**
		 * Slots: type, tags, publish_at, description, file, caption, visibility, lat, lon,
		 * message_id. Null parts are left out.
		 */
		@Multipart
		@POST("content")
		Observable<RestResponse<TaskInfo>> uploadImageRx(@Part MultipartBody.Part type, @Part MultipartBody.Part tags,
				@Part MultipartBody.Part publishAt, @Part MultipartBody.Part description, @Part MultipartBody.Part file,
				@Part MultipartBody.Part caption, @Part MultipartBody.Part visibility, @Part MultipartBody.Part lat,
				@Part MultipartBody.Part lon, @Part MultipartBody.Part messageId);

		/**
		 * The answer is a PublishingRestriction itself, not wrapped in the RestResponse envelope.
		 */
		@GET("content/restriction")
		Single<PublishingRestriction> checkRestriction();

		/**
		 * No parameters, so Retrofit sends an empty PUT body.
		 */
		@PUT("content/ad_watched")
		Single<RestResponse<Void>> adWatched();

		// ---- Tasks ----

		@GET("tasks/{id}")
		Call<RestResponse<TaskInfo>> getTask(@Path("id") String taskId);

		/**
		 * Upload calls answer with a TaskInfo; this reads the same type again by task id, in Rx
		 * form.
		 */
		@GET("tasks/{id}")
		Observable<RestResponse<TaskInfo>> getTaskRx(@Path("id") String taskId);

		// ---- External sources ----

		@FormUrlEncoded
		@POST("content/parse")
		Observable<RestResponse<ContentParseResult>> getContentParseRx(@Field("url") String url);

		/**
		 * Reads a ContentParseTask by id, a different type from the ContentParseResult the POST
		 * returns.
		 */
		@GET("content/parse/{id}")
		Observable<RestResponse<ContentParseTask>> getParseTaskRx(@Path("id") String id);

		// ---- Subscriptions ----

		@GET("users/{id}/subscribers")
		Call<RestResponse<SubscriptionsUserFeed>> getSubscribers(@Path("id") String userId, @Query("limit") int limit, @Query("key") String key,
				@Query("from") String from);

		/**
		 * Same paging as getSubscribers, on the subscriptions path.
		 */
		@GET("users/{id}/subscriptions")
		Call<RestResponse<SubscriptionsUserFeed>> getSubscriptions(@Path("id") String userId, @Query("limit") int limit, @Query("key") String key,
				@Query("from") String from);

		/**
		 * Adds with user_id as a query value on an empty PUT; the Rx form below sends from
		 * instead.
		 */
		@PUT("users/{id}/subscribers")
		Call<RestResponse<Void>> putUserToSubscribers(@Path("id") String userId, @Query("user_id") String userIdToAdd);

		@DELETE("users/{id}/subscribers")
		Call<RestResponse<Void>> deleteUserFromSubscribers(@Path("id") String userId);

		@PUT("users/{id}/subscribers")
		Observable<RestResponse<Void>> putUserToSubscribersRx(@Path("id") String userId, @Query("from") String from);

		@DELETE("users/{id}/subscribers")
		Observable<RestResponse<Void>> deleteUserFromSubscribersRx(@Path("id") String userId);

		// ---- Users ----

		@GET("users/{id}")
		Call<RestResponse<User>> getUser(@Path("id") String userId);

		@GET("users/{id}")
		Observable<RestResponse<User>> getUserRx(@Path("id") String userId);

		/**
		 * nick is a path value, so Retrofit percent-encodes it into the URL.
		 */
		@GET("users/by_nick/{nick}")
		Call<RestResponse<User>> getByNick(@Path("nick") String nick);

		/**
		 * Call and Rx forms share this query, and both answer with a FieldAvailability.
		 */
		@GET("users/nicks_available")
		Call<RestResponse<FieldAvailability>> checkNick(@Query("nick") String nick);

		@GET("users/nicks_available")
		Observable<RestResponse<FieldAvailability>> checkNickRx(@Query("nick") String nick);

		@GET("users/emails_available")
		Observable<RestResponse<FieldAvailability>> checkMailRx(@Query("email") String email);

		/**
		 * mailing is a primitive int and always sent; every string field drops out when null.
		 */
		@FormUrlEncoded
		@POST("users")
		Observable<RestResponse<Void>> registerRx(@Field("type") String type, @Field("nick") String nick, @Field("email") String email,
				@Field("uid") String uid, @Field("token") String token, @Field("secret") String secret, @Field("password") String password,
				@Field("mailing") int mailing);

		/**
		 * next and prev cursors go under those short query names.
		 */
		@GET("users/my/smiles")
		Call<RestResponse<GarlaVelFeed>> getMySmiles(@Query("limit") int limit, @Query("next") String nextCursor, @Query("prev") String prevCursor);

		@GET("users/my/news")
		Call<RestResponse<NewsFeed>> getMyNews(@Query("limit") int limit, @Query("offset") String offset, @Query("key") String key);

		@GET("users/my/mentions")
		Observable<RestResponse<SearchUsersResponse>> myMentions(@Query("limit") int limit, @Query("prev") String prev, @Query("next") String next);

		/**
		 * Paged by start_id and last_id instead of cursors; the Observable form below sends the
		 * same query.
		 */
		@GET("users/{id}/guests")
		Call<RestResponse<GuestFeed>> getProfileGuests(@Path("id") String userId, @Query("limit") int limit, @Query("start_id") String startId,
				@Query("last_id") String lastId);

		@GET("users/{id}/guests")
		Observable<RestResponse<GuestFeed>> getProfileGuestsAsync(@Path("id") String userId, @Query("limit") int limit, @Query("start_id") String startId,
				@Query("last_id") String lastId);

		/**
		 * Paged by a single next cursor.
		 */
		@GET("users/{id}/blocked")
		Call<RestResponse<BlockedUsersFeed>> getBlockedUsers(@Path("id") String userId, @Query("limit") int limit, @Query("next") String cursor);

		@GET("users/{id}/blocked/ids")
		Single<RestResponse<BlockedUsersIds>> getBlockedUsersIdsRx(@Path("id") String userId);

		/**
		 * The block type travels in the query of a PUT whose body is empty.
		 */
		@PUT("users/{id}/blocked")
		Observable<RestResponse<Void>> putUserBlockRx(@Path("id") String userId, @Query("type") String blockType);

		@DELETE("users/{id}/blocked")
		Observable<RestResponse<Void>> deleteUserBlockRx(@Path("id") String userId);

		@GET("users/my/news/disabled_types")
		Call<RestResponse<DisabledNewsTypes>> getDisabledNewsTypes();

		/**
		 * Disabled types travel as one string field.
		 */
		@FormUrlEncoded
		@PUT("users/my/news/disabled_types")
		Call<RestResponse<Void>> putDisabledNewsTypes(@Field("types") String types);

		@FormUrlEncoded
		@PUT("users/{id}/abuse")
		Call<RestResponse<Void>> putUserAbuse(@Path("id") String userId, @Field("type") String reason);

		@FormUrlEncoded
		@POST("users/{id}/share")
		Call<RestResponse<Void>> shareProfile(@Path("id") String userId, @Field("type") String type);

		/**
		 * PUT with the push token as a form field.
		 */
		@FormUrlEncoded
		@PUT("users/{id}/updates_subscription")
		Single<RestResponse<Void>> subscribeToUserUpdates(@Path("id") String userId, @Field("push_token") String pushToken);

		/**
		 * Retrofit allows no form body on DELETE, so the push token moves to the query.
		 */
		@DELETE("users/{id}/updates_subscription")
		Single<RestResponse<Void>> unsubscribeFromUserUpdates(@Path("id") String userId, @Query("push_token") String pushToken);

		@GET("users/top/compilation")
		Observable<RestResponse<Compilation>> getTopUsersCompilation();

		@GET("users/chat")
		Observable<RestResponse<SubscriptionsUserFeed>> getUsersRx();

		@GET("search/users/chat")
		Observable<RestResponse<SubscriptionsUserFeed>> searchUsersRx(@Query("q") String query);

		// ---- Search ----

		@GET("search/users")
		Call<RestResponse<SearchUsersResponse>> searchUser(@Query("q") String query, @Query("limit") int limit, @Query("offset") String offset,
				@Query("key") String key);

		/**
		 * Same endpoint as searchUser, but paged by prev and next instead of offset and key.
		 */
		@GET("search/users")
		Observable<RestResponse<SearchUsersResponse>> searchUserRx(@Query("q") String query, @Query("limit") int limit, @Query("prev") String prev,
				@Query("next") String next);

		@GET("search/users/mentions")
		Observable<RestResponse<SearchUsersResponse>> searchMentionUsers(@Query("q") String query, @Query("limit") int limit, @Query("prev") String prev,
				@Query("next") String next);

		/**
		 * The search text goes under the tag query name, not q.
		 */
		@GET("search/content")
		Call<RestResponse<GarlaVelFeed>> searchContentByTag(@Query("tag") String query, @Query("limit") int limit, @Query("offset") String offset,
				@Query("key") String key);

		@GET("search/tags")
		Observable<RestResponse<TagsFeed>> searchTagsRx(@Query("q") String query, @Query("limit") int limit, @Query("prev") String prev,
				@Query("next") String next);

		@GET("tags/suggested")
		Observable<RestResponse<TagsFeed>> tagSuggestRx(@Query("q") String query);

		// ---- Channels ----

		@GET("channels")
		Call<RestResponse<Explore>> getChannels();

		/**
		 * The channel id goes in the path; channels named by tag use getChannelByTag below.
		 */
		@GET("channels/{id}/items")
		Call<RestResponse<GarlaVelFeed>> getChannelById(@Path("id") String channelId, @Query("limit") int limit, @Query("offset") String offset,
				@Query("key") String key);

		@GET("channels/tags/{tag}/items")
		Call<RestResponse<GarlaVelFeed>> getChannelByTag(@Path("tag") String channelTag, @Query("limit") int limit, @Query("offset") String offset,
				@Query("key") String key);

		// ---- Explore ----

		@GET("explore/compilations/{id}/content")
		Call<RestResponse<Data<GarlaVel, GarlaVelList>>> getGarlaVelCompilationById(@Path("id") String compilationId, @Query("limit") int limit,
				@Query("next") String nextCursor, @Query("order_direction") String orderDirection);

		/**
		 * Data is generic over item and list types, so one DTO serves the content, user and chat
		 * compilations.
		 */
		@GET("explore/compilations/{id}/users")
		Call<RestResponse<Data<User, UserList>>> getUsersCompilationById(@Path("id") String compilationId, @Query("limit") int limit,
				@Query("next") String nextCursor, @Query("order_direction") String orderDirection);

		@GET("explore/compilations/{id}/chats")
		Call<RestResponse<Data<Chat, OpenChatsList>>> getChatsCompilationById(@Path("id") String compilationId, @Query("limit") int limit,
				@Query("next") String nextCursor, @Query("order_direction") String orderDirection);

		/**
		 * Retrofit adds query values in parameter order, so next comes before limit in the URL.
		 */
		@GET("explore/compilations/{id}")
		Call<RestResponse<Data<GarlaVel, GarlaVelList>>> getCompilationByIdAndContent(@Path("id") String compilationId, @Query("next") String nextCursor,
				@Query("limit") int limit, @Query("content_list_type") String contentListType, @Query("order_direction") String orderDirection);

		@GET("explore/tabs")
		Single<RestResponse<Tabs>> getExploreTwoTabs(@Query("limit") int limit);

		/**
		 * The int tab id is written into the path in its text form.
		 */
		@GET("explore/tabs/{id}")
		Observable<RestResponse<ActiveTab>> getExploreTwoActiveTab(@Path("id") int tabId, @Query("limit") int limit);

		@GET("explore/search")
		Observable<RestResponse<Tabs>> performAllSearch(@Query("q") String text, @Query("limit") int limit);

		/**
		 * Paged per tab by prev and next; content_type and sort are dropped when null.
		 */
		@GET("explore/search/{id}")
		Single<RestResponse<ActiveTab>> performSearchPerTab(@Path("id") int tabId, @Query("q") String text, @Query("limit") int limit,
				@Query("prev") String prev, @Query("next") String next, @Query("content_type") String contentType, @Query("sort") String sort);

		/**
		 * Boxed tabId: a null one throws IllegalArgumentException, since path values must not be
		 * null.
		 */
		@GET("explore/search/{id}")
		Call<RestResponse<ActiveTab>> performSearchPerTabCall(@Path("id") Integer tabId, @Query("q") String query, @Query("limit") int limit,
				@Query("next") String from, @Query("preset_id") String presetId, @Query("sort") String sort, @Query("session_id") String sessionId,
				@Query("query_id") String queryId);

		// ---- Issues ----

		@GET("issues/next")
		Observable<RestResponse<NextIssueTime>> getNextIssueTime();

		// ---- Messenger and chats ----

		@GET("app/country_codes")
		Call<RestResponse<CountryCodes>> getCountryCodes();

		/**
		 * The report type goes as a form field, the message id in the path.
		 */
		@FormUrlEncoded
		@POST("chats/messages/{id}/report")
		Single<RestResponse<Void>> reportChatMessage(@Path("id") String messageId, @Field("type") String reportType);

		@GET("chats/trending")
		Observable<RestResponse<TrendingChatsResponse>> getTrendChannelsForNewChats();

		@GET("chats/unreads")
		Observable<RestResponse<ChatRestUnreadsResponse>> getChatUnreadsRx();

		@GET("chats/invites")
		Observable<RestResponse<ChatInvitesRestResponse>> getChatInvites();

		/**
		 * limit is always sent; query and cursors are dropped when null.
		 */
		@GET("chats/open")
		Observable<RestResponse<OpenChatsFeed>> searchOpenChatsRx(@Query("limit") int limit, @Query("q") String query, @Query("prev") String prev,
				@Query("next") String next);

		/**
		 * Multipart cover upload, answered with a CoverUploadResponse.
		 */
		@Multipart
		@POST("chats/covers")
		Observable<RestResponse<CoverUploadResponse>> uploadNewChatCover(@Part MultipartBody.Part cover);

		// ---- Map ----

		@POST("map/users")
		Observable<RestResponse<MapUsersResponse>> getMapUsers(@Body MapUserIds userIds);

		/**
		 * A box given by its bottom-left and top-right corners; every value is primitive and
		 * always sent.
		 */
		@GET("map/objects")
		Observable<RestResponse<MapSimpleObjectsResponse>> getMapSimpleObjects(@Query("lat_bottom_left") double latBottomLeft,
				@Query("lng_bottom_left") double lngBottomLeft, @Query("lat_top_right") double latTopRight, @Query("lng_top_right") double lngTopRight,
				@Query("limit") int limit, @Query("user_limit") int userLimit);

		/**
		 * Longitude goes as lng here, while the content calls use lon.
		 */
		@FormUrlEncoded
		@POST("map/location")
		Observable<RestResponse<Void>> postLocation(@Field("lat") double lat, @Field("lng") double lng);

		@DELETE("map/location")
		Observable<RestResponse<Void>> deleteLocation();

		@GET("map/location_requests")
		Observable<RestResponse<GeoRequestsResponse>> getLocationRequests();

		/**
		 * POST with only a path value, so the body is empty.
		 */
		@POST("map/location_requests/{id}")
		Observable<RestResponse<Void>> sendLocationRequest(@Path("id") String anonUserId);

		/**
		 * Accept and reject differ only in the last path segment.
		 */
		@PUT("map/location_requests/{id}/accepted")
		Observable<RestResponse<Void>> acceptLocationRequest(@Path("id") String userId);

		@PUT("map/location_requests/{id}/rejected")
		Observable<RestResponse<Void>> rejectLocationRequest(@Path("id") String userId);

		@DELETE("map/location_requests")
		Observable<RestResponse<Void>> deleteLocationRequest();

		// ---- Nick colour and purchases ----

		@GET("inapps/nick_colors")
		Observable<RestResponse<NickColorsResponse>> getAvailableColors();

		@GET("inapps/purchases/active")
		Observable<RestResponse<ActivePurchasesResponse>> getActivePurchases();

		/**
		 * PATCH with a PatchColorBody body; Retrofit throws on a null body.
		 */
		@PATCH("account/nick_color")
		Observable<RestResponse<Void>> changeNickColor(@Body PatchColorBody body);

		// ---- Anonymous notification settings ----

		@GET("app/anon/notifications")
		Observable<RestResponse<NotificationsDisabledTypes>> getAnonNotificationPreferences();

		/**
		 * The whole set of disabled types goes as one string field.
		 */
		@FormUrlEncoded
		@PUT("app/anon/notifications")
		Observable<RestResponse<Void>> putAnonNotificationPreferences(@Field("disabled_types") String disabledTypes);

		// ---- App ----

		@Multipart
		@POST("app/feedback")
		Call<RestResponse<Void>> feedback(@Part MultipartBody.Part senderEmail, @Part MultipartBody.Part claimType,
				@Part MultipartBody.Part description, @Part MultipartBody.Part device, @Part MultipartBody.Part osVersion,
				@Part MultipartBody.Part appVersion, @Part MultipartBody.Part username, @Part MultipartBody.Part[] adsParts);

		/**
		 * GET of app/shares for one type.
		 */
		@GET("app/shares")
		Call<RestResponse<Shares>> post(@Query("type") String type);

		@GET("app/preferences")
		Single<RestResponse<AppPreferencesHolderDto>> getAppPreferences();

		/**
		 * Answer typed as Unit, so no envelope is read.
		 */
		@PUT("app/preferences")
		Single<Unit> applyAppPreferences(@Body AppPreferencesApplyingHolderDto preferences);

		/**
		 * Response wrapper, so the caller reads the status without the envelope.
		 */
		@FormUrlEncoded
		@PUT("app/push_token")
		Observable<Response<Void>> putPushToken(@Field("type") String type, @Field("token") String token);

		// ---- Stats ----

		@FormUrlEncoded
		@PUT("stats/appsflyer")
		Single<RestResponse<Void>> putAppsFlyerStats(@Field("af_status") String afStatus, @Field("af_media_source") String afMediaSource,
				@Field("af_campaign") String afCampaign, @Field("af_referrer_uid") String afReferrerUid, @Field("af_channel") String afChannel);

		/**
		 * Completable, so the caller learns only completion or failure.
		 */
		@FormUrlEncoded
		@PUT("stats/install_referrer")
		Completable putAppsInstallReferrer(@Field("referrer_url") String referrerUrl);

		@FormUrlEncoded
		@PUT("stats/gaid")
		Call<RestResponse<Void>> sendGAID(@Field("gaid") String gaid);

		// ---- SafetyNet / Play Integrity ----

		@GET("app/attestation/nonce")
		Observable<RestResponse<AttestationNonce>> getNonce();

		@FormUrlEncoded
		@POST("app/attestation")
		Observable<RestResponse<Void>> sendAttestation(@Field("attestation") String attestation, @Field("nonce") String freshNonce);

		// ---- Bans, strikes and appeals ----

		@GET("bans")
		Observable<RestResponse<BanList>> getBans();

		/**
		 * The ban sits one level down, in the BanResponse inside data.
		 */
		@GET("bans/{id}")
		Observable<RestResponse<BanResponse>> getBan(@Path("id") String banId);

		/**
		 * The boolean is sent as the text true or false.
		 */
		@FormUrlEncoded
		@PUT("bans/{id}/viewed")
		Observable<RestResponse<Void>> banViewed(@Path("id") String banId, @Field("viewed") boolean viewed);

		/**
		 * Empty POST body; the ban id in the path is the only input.
		 */
		@POST("bans/{id}/appeals")
		Observable<RestResponse<Void>> createAppealForBan(@Path("id") String banId);

		@DELETE("bans/content/{id}")
		Observable<RestResponse<Void>> deleteBanContent(@Path("id") String contentId);

		/**
		 * Same shape as deleteComment, but under bans/.
		 */
		@DELETE("bans/content/{cid}/comments/{id}")
		Observable<RestResponse<Void>> deleteBanComment(@Path("cid") String contentId, @Path("id") String commentId, @Query("writer_id") String writerId,
				@Query("reply_id") String replyId);

		@GET("strikes")
		Observable<RestResponse<StrikeList>> getStrikes();

		/**
		 * The strike sits inside a StrikeResponse, as with getBan.
		 */
		@GET("strikes/{id}")
		Observable<RestResponse<StrikeResponse>> getStrike(@Path("id") String strikeId);

		@FormUrlEncoded
		@PUT("strikes/{id}/viewed")
		Observable<RestResponse<Void>> strikeViewed(@Path("id") String strikeId, @Field("viewed") boolean viewed);

		@POST("strikes/{id}/appeals")
		Observable<RestResponse<Void>> createAppealForStrike(@Path("id") String strikeId);

		/**
		 * Durations are primitive longs named in seconds and always sent; the data is typed
		 * Object, so callers get no typed fields.
		 */
		@FormUrlEncoded
		@POST("strikes")
		Observable<RestResponse<Object>> strikeUser(@Field("user_id") String userId, @Field("content_id") String contentId,
				@Field("comment_id") String commentId, @Field("reason") String banReason, @Field("min_duration") long minDurationSec,
				@Field("max_duration") long maxDurationSec);

		@GET("appeals")
		Observable<RestResponse<AppealList>> getAppeals();

		@DELETE("appeals/{id}")
		Observable<RestResponse<Void>> cancelAppeal(@Path("id") String appealId);
	}

	/**
	 * Statistics, sent to the DWH endpoint.
	 */
	public interface DWHInterface {
		/**
		 * events is resolved against the DWH adapter's base URL, so the same path as LogsInterface
		 * reaches a different base.
		 */
		@POST("events")
		Call<RestResponse<Void>> collectDwhStats(@Body InnerStatEvents innerStatEvents);
	}

	/**
	 * Logs, sent to the logs endpoint.
	 */
	public interface LogsInterface {
		/**
		 * Call<Void> reads no envelope; the list is sent as the body.
		 */
		@POST("events")
		Call<Void> sendLogs(@Body List<LogEvent> logs);
	}

	/**
	 * Raw application settings, parsed by the caller.
	 */
	public interface ProductInterface {
		/**
		 * ResponseBody is left unconverted; the caller must read and close it, as OkHttp requires.
		 */
		@GET("app/settings")
		Observable<Response<ResponseBody>> getAppSettingsRawRx();
	}

	/**
	 * Region lookup on the geo-IP endpoint.
	 */
	public interface GeoIpInterface {
		/**
		 * No leading slash, so the path is appended to the geo-IP base URL; getSuggestedRegionOld
		 * asks for the unversioned path.
		 */
		@GET("v2/region")
		Observable<RestResponse<Region>> getSuggestedRegionNew();

		@GET("region")
		Observable<RestResponse<Region>> getSuggestedRegionOld();
	}
}
