/*
 * Turns app requests for accounts, feeds, comments, content, users, stats, logs and attestation
 * into HTTP calls on the REST, logs, DWH and product interfaces of an injected holder. The holder
 * is reached through a static instance that the constructor stores. Nested groups of static
 * methods each build a Call or stream and then do one of three things: pass it with the caller's
 * task, tag and callback to a new GarlaVelRestTask, run it through the shared RetrofitAgent, or
 * return it. Multipart uploads are built here from named parts whose field keys are the constants
 * in App and Content. Every request method depends on sInstance, so the injected constructor must
 * run before any request is made, or the request throws NullPointerException.
 */
package mobi.garlavel.rest.retrofit;

import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.milavia.auth.validation.FieldAvailability;
import co.milavia.bricks.extras.utils.mime.MimeTypeUtils;
import co.milavia.bricks.nets.rest.RestCallResult;
import co.milavia.bricks.nets.rest.RetrofitAgent;
import co.milavia.bricks.tasks.TaskSubscriber;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import mobi.garlavel.ads.report.AdReportSendData;
import mobi.garlavel.analytics.flyer.data.AppsFlyerConversionAttrs;
import mobi.garlavel.analytics.inner.json.InnerStatEvents;
import mobi.garlavel.analytics.logs.events.LogEvent;
import mobi.garlavel.explore2.dto.ActiveTab;
import mobi.garlavel.explore2.dto.Data;
import mobi.garlavel.map.clustering_exp.models.MapContentIds;
import mobi.garlavel.messenger.repository.country.CountryCodes;
import mobi.garlavel.messenger2.models.Chat;
import mobi.garlavel.messenger2.search.OpenChatsList;
import mobi.garlavel.orm.model.NextIssueTime;
import mobi.garlavel.rest.content.BlockedUsersFeed;
import mobi.garlavel.rest.content.BlockedUsersIds;
import mobi.garlavel.rest.content.CommentResponse;
import mobi.garlavel.rest.content.CommentsFeedImpl;
import mobi.garlavel.rest.content.CoverFeed;
import mobi.garlavel.rest.content.DeleteResponsesList;
import mobi.garlavel.rest.content.DisabledNewsTypes;
import mobi.garlavel.rest.content.Explore;
import mobi.garlavel.rest.content.FunCorpRestError;
import mobi.garlavel.rest.content.GuestFeed;
import mobi.garlavel.rest.content.GarlaVel;
import mobi.garlavel.rest.content.GarlaVelFeed;
import mobi.garlavel.rest.content.GarlaVelList;
import mobi.garlavel.rest.content.MyCommented;
import mobi.garlavel.rest.content.NewsFeed;
import mobi.garlavel.rest.content.RepliesFeed;
import mobi.garlavel.rest.content.RepublishersFeed;
import mobi.garlavel.rest.content.SearchUsersResponse;
import mobi.garlavel.rest.content.Shares;
import mobi.garlavel.rest.content.SmilersFeed;
import mobi.garlavel.rest.content.SmilesCounter;
import mobi.garlavel.rest.content.SubscriptionsUserFeed;
import mobi.garlavel.rest.content.TaskInfo;
import mobi.garlavel.rest.content.UploadedCover;
import mobi.garlavel.rest.content.UploadedPhoto;
import mobi.garlavel.rest.content.User;
import mobi.garlavel.rest.content.UserList;
import mobi.garlavel.safenet.AttestationNonce;
import mobi.garlavel.util.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Static facade over the injected Retrofit holder. Callback-style methods wrap each Call in an
 * GarlaVelRestTask bound to the caller's task and tag. Methods that return a RestCallResult hand the
 * result straight back to the caller. Rx methods return the interface's stream as is, so nothing
 * is sent until it is subscribed.
 */
@Singleton
public class GarlaVelRestRequest {
	/**
	 * Holder whose rest, logs, dwh, product and retrofitAgent members are unwrapped with
	 * getValue() each time a request is built. This class never keeps the unwrapped value itself.
	 */
	private final Retrofit retrofit;
	/**
	 * Static handle set by the injected constructor, which every static request method depends on.
	 * It stays null until injection runs, and any later construction would replace it with the
	 * newer instance.
	 */
	private static GarlaVelRestRequest sInstance;

	/**
	 * Reads the holder from a given instance. Product and Issues pair it with getInstance() to
	 * reach members, product and isReadyRx, that have no dedicated static accessor.
	 */
	private static Retrofit getRetrofit(GarlaVelRestRequest client) {
		return client.retrofit;
	}
	/**
	 * Called only by Product and Issues, together with getRetrofit.
	 */
	private static GarlaVelRestRequest getInstance() {
		return sInstance;
	}
	/**
	 * These wrappers only delegate to the sInstance-based getters below. The nested classes call
	 * the wrappers, so changing where an interface comes from means editing one getter, not every
	 * call site.
	 */
	private static Retrofit.DWHInterface getDwhInterface() {
		return getDwh();
	}
	private static Retrofit.LogsInterface getLogsInterface() {
		return getLogs();
	}
	private static Retrofit.FunRestInterface getRestInterface() {
		return getRest();
	}
	/**
	 * Agent used for every Call in this class, both by each GarlaVelRestTask and by the methods
	 * that return a RestCallResult.
	 */
	private static RetrofitAgent<FunCorpRestError> getAgent() {
		return getRetrofitAgent();
	}

	/**
	 * Publishes this instance to sInstance before storing the holder. Both assignments finish
	 * before injection returns, so the static methods can reach the holder afterwards.
	 */
	@Inject
	public GarlaVelRestRequest(Retrofit retrofit) {
		sInstance = this;
		this.retrofit = retrofit;
	}

	/**
	 * Each getter unwraps its member on every call, so a request uses whatever value the holder
	 * gives at that moment. With sInstance still null, these throw NullPointerException.
	 */
	private static Retrofit.DWHInterface getDwh() {
		return sInstance.retrofit.dwh.getValue();
	}
	private static Retrofit.LogsInterface getLogs() {
		return sInstance.retrofit.logs.getValue();
	}
	private static Retrofit.FunRestInterface getRest() {
		return sInstance.retrofit.rest.getValue();
	}
	private static RetrofitAgent<FunCorpRestError> getRetrofitAgent(){
		return sInstance.retrofit.retrofitAgent.getValue();
	}

	public void init () {
	}


	public static final class Logs {
		/**
		 * Bypasses GarlaVelRestTask: the logs interface builds the Call, and the RestCallResult
		 * from the agent's executeCall is returned as is.
		 */
		public static RestCallResult<Void,FunCorpRestError> sendLogs(List<LogEvent> logs){
			return getAgent().executeCall(getLogsInterface().sendLogs(logs));
		}
	}


	public static final class App {
		// FEEDBACK KEYS START
		public static final String FEEDBACK_SENDER_EMAIL = "sender_email";
		public static final String FEEDBACK_CLAIM_TYPE = "claim_type";
		public static final String FEEDBACK_ADS_ISSUE_TYPE = "ads_issue_type";
		/**
		 * This key and the four after it contain a %s that prepareAdReportParts fills with the
		 * ad's list index. For example, index 2 gives ads_ids[2], so one request can carry fields
		 * for many ads.
		 */
		public static final String FEEDBACK_AD_ID = "ads_ids[%s]";
		public static final String FEEDBACK_ADS_TYPE = "ads_types[%s]";
		public static final String FEEDBACK_ADS_STATUS = "ads_statuses[%s]";
		public static final String FEEDBACK_ADS_SCREEN = "ads_screens[%s]";
		public static final String FEEDBACK_ADS_TIER = "ads_tiers[%s]";
		public static final String FEEDBACK_DESCRIPTION = "description";
		public static final String FEEDBACK_DEVICE = "device";
		public static final String FEEDBACK_OS_VERSION = "os_version";
		public static final String FEEDBACK_APP_VERSION = "app_version";
		public static final String FEEDBACK_USERNAME = "username";
		// FEEDBACK KEYS END

		public static final String SHARE_FACEBOOK = "fb";
		public static final String ODNOKLASSNIKI = "ok";
		public static final String VK = "vk";
		public static final String GOOGLE = "ggl";
		public static final String APPLE = "apple";
		public static final String SHARE_TWITTER = "tw";

		public static final String PUSH_TOKEN_TYPE_GCM = "token_gcm";

		/**
		 * Builds one multipart request from seven text parts that are always built, followed by
		 * the ad parts. The ad parts are absent when no ad data is given.
		 */
		public static <T extends TaskSubscriber> void feedback(T task, String tag, String senderEmail, String claimType, @Nullable String adIssueType, String description, String device, String osVersion,
				String appVersion, String userName, @Nullable List<AdReportSendData> adsPartsData, GarlaVelRestCallback<Void, T> callback) {
			MultipartBody.Part senderEmailPart = RetrofitUtils.createPrimitivePart(FEEDBACK_SENDER_EMAIL, senderEmail);
			MultipartBody.Part claimTypePart = RetrofitUtils.createPrimitivePart(FEEDBACK_CLAIM_TYPE, claimType);
			MultipartBody.Part descriptionPart = RetrofitUtils.createPrimitivePart(FEEDBACK_DESCRIPTION, description);
			MultipartBody.Part devicePart = RetrofitUtils.createPrimitivePart(FEEDBACK_DEVICE, device);
			MultipartBody.Part osVersionPart = RetrofitUtils.createPrimitivePart(FEEDBACK_OS_VERSION, osVersion);
			MultipartBody.Part appVersionPart = RetrofitUtils.createPrimitivePart(FEEDBACK_APP_VERSION, appVersion);
			MultipartBody.Part usernamePart = RetrofitUtils.createPrimitivePart(FEEDBACK_USERNAME, userName);

			// May be null when there are no ads, and that null array reaches the interface as is.
			MultipartBody.Part[] adsParts = prepareAdReportParts(adIssueType, adsPartsData);
			Call<RestResponse<Void>> call = getRestInterface().feedback(senderEmailPart, claimTypePart, descriptionPart, devicePart,
					osVersionPart, appVersionPart, usernamePart, adsParts);
			// A new Call and task are made on each invocation. A Retrofit Call can be executed
			// only once, so neither may be reused for another request.
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		@Nullable
		private static MultipartBody.Part[]  prepareAdReportParts(@Nullable String adIssueType, @Nullable List<AdReportSendData> adsPartsData) {
			if(adsPartsData == null || adsPartsData.size() <= 0) {
				return null;
			}

			List<MultipartBody.Part> parts = new ArrayList<>();
			// The issue type is added once for the whole report, even when adIssueType is null. It
			// is never repeated per ad.
			parts.add(RetrofitUtils.createPrimitivePart(FEEDBACK_ADS_ISSUE_TYPE, adIssueType));
			// Worked example: take two ads, the first with only a screenshot and the second with
			// only an id. They give seven parts in this order: ads_issue_type, ads_types[0],
			// ads_statuses[0], ads_screens[0], ads_types[1], ads_statuses[1], ads_ids[1].
			for(int i = 0; i < adsPartsData.size(); i++) {
				AdReportSendData adData = adsPartsData.get(i);

				parts.add(RetrofitUtils.createPrimitivePart(String.format(FEEDBACK_ADS_TYPE, i), adData.getAdType()));
				parts.add(RetrofitUtils.createPrimitivePart(String.format(FEEDBACK_ADS_STATUS, i), adData.getAdStatus()));

				if(adData.getAdScreenshot() != null) {
					// Screenshots are always labelled image/jpeg here, whatever the file holds.
					parts.add(RetrofitUtils.createFilePart(String.format(FEEDBACK_ADS_SCREEN, i), "image/jpeg", adData.getAdScreenshot()));
				}
				if(adData.getAdTier() != null) {
					parts.add(RetrofitUtils.createPrimitivePart(String.format(FEEDBACK_ADS_TIER, i), adData.getAdTier()));
				}
				if(adData.getAdId() != null) {
					parts.add(RetrofitUtils.createPrimitivePart(String.format(FEEDBACK_AD_ID, i), adData.getAdId()));
				}
			}

			// The array is sized exactly to the list, so it has no trailing null slots.
			MultipartBody.Part[] adsParts = new MultipartBody.Part[parts.size()];
			parts.toArray(adsParts);
			return adsParts;
		}

		/**
		 * Sends only the type string; the Shares result reaches the callback through
		 * GarlaVelRestTask.
		 */
		public static <T extends TaskSubscriber> void post(T task, String tag,
				GarlaVelRestCallback<Shares, T> callback, String type) {
			Call<RestResponse<Shares>> call = getRestInterface().post(type);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static final class Account {
		/**
		 * Same account call as getSync, but the result goes to the callback bound to task and tag.
		 */
		public static <T extends TaskSubscriber> void get(T task, String tag,
				GarlaVelRestCallback<User, T> callback) {
			Call<RestResponse<User>> call = getRestInterface().getAccount();
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Same Call as get, but returns the agent's result directly, and keeps the full
		 * RestResponse wrapper instead of unwrapping it to User.
		 */
		public static RestCallResult<RestResponse<User>, FunCorpRestError> getSync() {
			Call<RestResponse<User>> call = getRestInterface().getAccount();
			return  getAgent().executeCall(call);
		}

		public static <T extends TaskSubscriber> void emailPutRequest(T task, String tag, String email,
				GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().putAccountEmail(email);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Streams the file under the form field cover, with the file's own name as the part's file
		 * name. MediaType.parse returns null for a malformed mimeType, and the body is then
		 * created without a content type.
		 */
		public static <T extends TaskSubscriber> void coverPut(T task, String tag, File file, String mimeType, GarlaVelRestCallback<UploadedCover, T> callback) {
			RequestBody rbFile = RequestBody.create(MediaType.parse(mimeType), file);
			MultipartBody.Part body = MultipartBody.Part.createFormData("cover", file.getName(), rbFile);
			Call<RestResponse<UploadedCover>> call = getRestInterface().putAccountCover(body);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Overload that takes an existing cover id instead of a file and returns the interface's
		 * Observable.
		 */
		public static Observable<RestResponse<UploadedCover>> coverPut(String coverId) {
			return getRestInterface().putAccountCover(coverId);
		}


		public static <T extends TaskSubscriber> void coverDelete(T task, String tag, GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().deleteAccountCover();
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void coverFeed(T task, String tag, GarlaVelRestCallback<CoverFeed, T> callback) {
			Call<RestResponse<CoverFeed>> call = getRestInterface().getCovers();
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * All eight fields go to putAccount unchanged and in this order; how null values are
		 * encoded is left to the interface.
		 */
		public static <T extends TaskSubscriber> void put(T task, String tag, GarlaVelRestCallback<Void, T> callback,
				String nick, String realName, String gender, String birthday, String status, String coverId, String countryName, String phone) {
			Call<RestResponse<Void>> call = getRestInterface().putAccount(nick, realName, gender, birthday, status, coverId, countryName, phone);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Same upload pattern as the file-based coverPut, but under the form field photo and with
		 * an UploadedPhoto result.
		 */
		public static <T extends TaskSubscriber> void photoPut(T task, String tag, File file, String mimeType, GarlaVelRestCallback<UploadedPhoto, T> callback) {
			RequestBody rbFile = RequestBody.create(MediaType.parse(mimeType), file);
			MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), rbFile);
			Call<RestResponse<UploadedPhoto>> call = getRestInterface().putAccountPhoto(body);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void photoDelete(T task, String tag, GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().deleteAccountPhoto();
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void passwordChangeRequest(T task, String tag, String  email, GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().passwordChange(email);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void socialsPut(T task, String tag, GarlaVelRestCallback<Void, T> callback,
				String social, String accessToken, String refreshToken, String secret, boolean expiredPresence) {
			// The interface takes the flag as an int, so true becomes 1 and false becomes 0.
			Call<RestResponse<Void>> call = getRestInterface().putAccountSocials(social, accessToken,refreshToken, secret, expiredPresence ? 1: 0);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void socialsDelete(T task, String tag, GarlaVelRestCallback<Void, T> callback, String socialName) {
			Call<RestResponse<Void>> call = getRestInterface().deleteAccountSocials(socialName);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void requestDataDeletion(T task, String tag, String reason,
		                                                               GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().requestDataDeletion(reason);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static final class Feeds {
		/**
		 * Arguments are forwarded in their declared order. isGuest is a boxed Boolean, so a null
		 * value is passed on as is.
		 */
		public static <T extends TaskSubscriber> void getFeatured(T task, String tag, int limit, String key, String from, String offset, String activeContent,
				Boolean isGuest, GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getFeatured(limit, key, from, offset, activeContent, isGuest);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getRecommended(T task, String tag, int limit, String key, String from, @Nullable String offset,
				GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			// The interface expects offset before key and from, so the arguments are reordered
			// here. Matching the method's own order would put each value in the wrong slot.
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getRecommended(limit, offset, key, from);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getCollective(T task, String tag, int limit, String key, String from, @Nullable String tags,
				GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			// As in getRecommended, tags goes ahead of key and from in the interface call.
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getCollective(limit, tags, key, from);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getNewGeoFeed(T task, String tag, int limit, String key, String from, String activeContentIds,
		                                                               GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			// The active content ids string is wrapped in a MapContentIds before it reaches the
			// interface, which takes that object as its first argument.
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getNewGeoFeed(new MapContentIds(activeContentIds), limit, key, from);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static final class Comments {
		/**
		 * extraReason may be null alongside the required reason. Both are forwarded with the
		 * content, comment and writer ids.
		 */
		public static <T extends TaskSubscriber> void abuseComment(T task, String tag, String contentId, String commentId, String writerId, String reason, @Nullable String extraReason,
				GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().abuseComment(contentId, commentId, writerId, reason, extraReason);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * contentId and rawComment are unannotated; the other four string fields may be null and
		 * are forwarded as is.
		 */
		public static <T extends TaskSubscriber> void addComment(T task, String tag, String contentId, @Nullable String comment, @Nullable String contentType, @Nullable String imgUrl, String rawComment,
				@Nullable String contentUrl, GarlaVelRestCallback<CommentResponse, T> callback) {
			Call<RestResponse<CommentResponse>> call = getRestInterface().addComment(contentId,comment, contentType, imgUrl, rawComment, contentUrl);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Takes the same fields as addComment plus commentId, which is passed right after
		 * contentId.
		 */
		public static <T extends TaskSubscriber> void addReplyToComment(T task, String tag, String contentId, String commentId, @Nullable String comment, @Nullable String contentType,
				@Nullable String imgUrl, String rawComment, @Nullable String contentUrl, GarlaVelRestCallback<CommentResponse, T> callback) {
			Call<RestResponse<CommentResponse>> call = getRestInterface().addReplyToComment(contentId, commentId, comment, contentType, imgUrl, rawComment, contentUrl);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * The four smile methods differ only in the interface call they make, and each hands a
		 * SmilesCounter to its callback.
		 */
		public static <T extends TaskSubscriber> void smileComment(T task, String tag, String contentId, String commentId, GarlaVelRestCallback<SmilesCounter, T> callback) {
			Call<RestResponse<SmilesCounter>> call = getRestInterface().putSmileComment(contentId, commentId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void unsmileComment(T task, String tag, String contentId, String commentId, GarlaVelRestCallback<SmilesCounter, T> callback) {
			Call<RestResponse<SmilesCounter>> call = getRestInterface().putUnsmileComment(contentId, commentId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void deleteCommentSmile(T task, String tag, String contentId, String commentId, GarlaVelRestCallback<SmilesCounter, T> callback) {
			Call<RestResponse<SmilesCounter>> call = getRestInterface().deleteSmileComment(contentId, commentId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void deleteCommentUnsmile(T task, String tag, String contentId, String commentId, GarlaVelRestCallback<SmilesCounter, T> callback) {
			Call<RestResponse<SmilesCounter>> call = getRestInterface().deleteUnsmileComment(contentId, commentId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * replyId may be null and is forwarded unchanged after the writer id.
		 */
		public static <T extends TaskSubscriber> void deleteComment(T task, String tag, String contentId, String commentId, String writerId, @Nullable String replyId, GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().deleteComment(contentId, commentId, writerId, replyId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Takes the ids as one String, not a list, so any joining is up to the caller. The result
		 * is a DeleteResponsesList rather than Void.
		 */
		public static <T extends TaskSubscriber> void deleteMultipleComment(T task, String tag, String contentId, String commentIds, String userId, GarlaVelRestCallback<DeleteResponsesList, T> callback) {
			Call<RestResponse<DeleteResponsesList>> call = getRestInterface().deleteComments(contentId, commentIds, userId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void editComment(T task, String tag, String contentId, String commentId, @Nullable String comment, @Nullable String contentType,
				@Nullable String imgUrl, String rawComment, @Nullable String contentUrl, GarlaVelRestCallback<CommentResponse, T> callback) {
			Call<RestResponse<CommentResponse>> call = getRestInterface().editComment(contentId, commentId, comment, contentType, imgUrl, rawComment, contentUrl);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Both cursor pairs, nextCursor/prevCursor and next/prev, are forwarded unchanged together
		 * with the optional oldSortType.
		 */
		public static <T extends TaskSubscriber> void getComments(T task, String tag, String contentId, int limit, String nextCursor, String prevCursor, String next, String prev,
				@Nullable String oldSortType, GarlaVelRestCallback<CommentsFeedImpl, T> callback) {
			Call<RestResponse<CommentsFeedImpl>> call = getRestInterface().getComments(contentId, limit, nextCursor, prevCursor, next, prev, oldSortType);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Mirrors getComments for one comment's replies, with commentId inserted after contentId.
		 */
		public static <T extends TaskSubscriber> void getReplies(T task, String tag, String contentId, String commentId, int limit, String nextCursor, String prevCursor, String next,
				String prev, @Nullable String oldSortType, GarlaVelRestCallback<RepliesFeed, T> callback) {
			Call<RestResponse<RepliesFeed>> call = getRestInterface().getReplies(contentId, commentId, limit, nextCursor, prevCursor, next, prev, oldSortType);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Pages with limit, offset and key, forwarded in that order.
		 */
		public static <T extends TaskSubscriber> void getMyComments(T task, String tag, int limit, String offset, String key, GarlaVelRestCallback<MyCommented, T> callback) {
			Call<RestResponse<MyCommented>> call = getRestInterface().getMyComments(limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static final class Product {
		/**
		 * Deadline in seconds for the settings stream. With RxJava's timeout, if the next item
		 * does not arrive within 5 seconds, the stream ends with a TimeoutException.
		 */
		private static final long settingsTimeoutSeconds = 5L;

		@NonNull
		public static Observable<Response<ResponseBody>> getAppSettingsRawRx() {
			// Reaches the product interface straight through the holder because no static accessor
			// exists for it. The raw Response<ResponseBody> is returned, so the caller parses the
			// settings itself.
			return getRetrofit(GarlaVelRestRequest.getInstance()).product.getValue().getAppSettingsRawRx()
					.timeout(settingsTimeoutSeconds, TimeUnit.SECONDS);
		}
	}

	public static final class Stats {
		/**
		 * Unpacks the five conversion attributes into separate fields in a fixed order: status,
		 * media source, campaign, referrer uid, channel.
		 */
		public static Single<RestResponse<Void>> sendAppsFlyerStats(AppsFlyerConversionAttrs attrs) {
			return getRestInterface().putAppsFlyerStats(attrs.getAfStatus(), attrs.getAfMediaSource(),
					attrs.getAfCampaign(), attrs.getAfReferrerUid(), attrs.getAfChannel());
		}

		/**
		 * Unlike sendAppsFlyerStats, this runs through the agent and returns a RestCallResult
		 * instead of a Single.
		 */
		public static RestCallResult<RestResponse<Void>, FunCorpRestError> sendGaid(String gaid) {
			return getAgent().executeCall(getRestInterface().sendGAID(gaid));
		}

		/**
		 * The only call in this class that uses the DWH interface. The event batch is passed as
		 * one object.
		 */
		public static RestCallResult<RestResponse<Void>, FunCorpRestError> collectDWHStats(InnerStatEvents innerStatEvents) {
			return getAgent().executeCall(getDwhInterface().collectDwhStats(innerStatEvents));
		}
	}

	public static final class Subscriptions {
		public static <T extends TaskSubscriber> void getSubscribers(T task, String tag, String userId, int limit, String key, String from,
				GarlaVelRestCallback<SubscriptionsUserFeed, T> callback) {
			Call<RestResponse<SubscriptionsUserFeed>> call =getRestInterface().getSubscribers(userId, limit, key, from);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getSubscriptions(T task, String tag, String userId, int limit, String key, String from,
				GarlaVelRestCallback<SubscriptionsUserFeed, T> callback) {
			Call<RestResponse<SubscriptionsUserFeed>> call = getRestInterface().getSubscriptions(userId, limit, key, from);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Forwards userId and userIdToAdd in that order to putUserToSubscribers, whereas
		 * unsubscribeUser needs only one id.
		 */
		public static <T extends TaskSubscriber> void subscribeUser(T task, String tag, String userId, String userIdToAdd,
				GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().putUserToSubscribers(userId, userIdToAdd);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void unsubscribeUser(T task, String tag, String userId, GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().deleteUserFromSubscribers(userId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static class Search {
		/**
		 * Pages with limit, offset and key, forwarded in that order after the query.
		 */
		public static <T extends TaskSubscriber> void searchUsers(T task, String tag, String query, int limit, String offset, String key, GarlaVelRestCallback<SearchUsersResponse, T> callback) {
			Call<RestResponse<SearchUsersResponse>> call = getRestInterface().searchUser(query, limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Results come back as a GarlaVelFeed, the same type the feed and timeline calls use.
		 */
		public static <T extends TaskSubscriber> void searchContentByTag(T task, String tag, String query, int limit, String offset, String key, GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().searchContentByTag(query, limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static final class Issues {
		/**
		 * Waits for the holder's readiness stream: filter drops false values, and each true starts
		 * getNextIssueTime. switchMap disposes any earlier request still in flight, and if
		 * isReadyRx emits true twice, a second request is made.
		 */
		public static Observable<RestResponse<NextIssueTime>> getNextIssueTimeSync() {
			return getRetrofit(GarlaVelRestRequest.getInstance()).isReadyRx().filter(ready -> ready).switchMap(ready -> getRestInterface().getNextIssueTime());
		}
	}

	public static final class Timelines {
		/**
		 * Calls getTimelineHome and takes no user id, unlike Subscriptions.getSubscriptions.
		 */
		public static <T extends TaskSubscriber> void getSubscriptions(T task, String tag, int limit, String offset, String key,
				GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getTimelineHome(limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * requestOptions is annotated non-null and is passed to the interface as a map after the
		 * paging values.
		 */
		public static <T extends TaskSubscriber> void getUser(T task, String tag, String id, int limit, String offset, String key, @NonNull Map<String,String> requestOptions,
				GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getTimelineForUser(id, limit, offset, key, requestOptions);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getUserFeatured(T task, String tag, String id, int limit, String offset, String key,
				GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getTimelineUserFeatured(id, limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static final class Messenger {
		/**
		 * Needs nothing beyond task, tag and callback, and hands the CountryCodes result to the
		 * callback.
		 */
		public static <T extends TaskSubscriber> void getCountryCodes(T task, String tag, GarlaVelRestCallback<CountryCodes, T> callback) {
			Call<RestResponse<CountryCodes>> call = getRestInterface().getCountryCodes();
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}


	public static final class Content {
		/**
		 * Field names for the multipart parts built in uploadDeviceVideoClip and uploadGif,
		 * followed by field values, source markers and share type codes.
		 */
		public static final String CONTENT_TYPE = "type";
		public static final String CONTENT_MESSAGE_ID = "message_id";
		public static final String CONTENT_DESCRIPTION = "description";
		public static final String CONTENT_TAGS = "tags";
		public static final String CONTENT_PUBLISH_AT = "publish_at";
		public static final String CONTENT_IMAGE = "image";
		public static final String CONTENT_VIDEO = "video";
		public static final String CONTENT_VIDEO_CAPTION = "video_caption";
		public static final String CONTENT_VIDEO_CAPTION_POSITION = "video_caption_position";
		public static final String CONTENT_GIF_CAPTION = "gif_caption";
		public static final String CONTENT_GIF_CAPTION_POSITION = "gif_caption_position";
		public static final String CONTENT_MUTE = "mute";
		public static final String CONTENT_VISIBILITY = "visibility";
		/**
		 * uploadDeviceVideoClip writes the same two visibility strings as literals, so editing
		 * these constants changes only what uploadGif sends.
		 */
		public static final String CONTENT_VISIBILITY_PUBLIC = "public";
		public static final String CONTENT_VISIBILITY_SUBSCRIBERS = "subscribers";
		public static final String CONTENT_VISIBILITY_CHATS = "chats";
		public static final String CONTENT_TEXT = "text";
		public static final String CONTENT_LAT = "lat";
		public static final String CONTENT_LON = "lon";
		public static final String CONTENT_TRIM_START = "trim_start";
		public static final String CONTENT_TRIM_END = "trim_end";
		public static final String CONTENT_CROP_X1 = "crop_x1";
		public static final String CONTENT_CROP_X2 = "crop_x2";
		public static final String CONTENT_CROP_Y1 = "crop_y1";
		public static final String CONTENT_CROP_Y2 = "crop_y2";
		public static final String CONTENT_SOURCE_CONTENT_ID = "duet_source_id";
		public static final String CONTENT_FROM_COLLECTIVE = "coll";
		public static final String CONTENT_FROM_TAG = "tag:";
		public static final String CONTENT_FROM_PROFILE = "prof";
		public static final String CONTENT_FROM_ATTACH = "attach";
		public static final String CONTENT_FROM_CHANNEL = "channel:";
		public static final String CONTENT_FROM_FEATURED = "feat";
		public static final String CONTENT_FROM_USER_FEATURED = "userfeat";
		public static final String CONTENT_FROM_RECOMMENDED = "rec";
		public static final String CONTENT_FROM_SUBSCRIPTIONS = "subs";
		public static final String CONTENT_FROM_MY_SMILES = "my-smiles";
		public static final String CONTENT_FROM_MONOFEED = "monofeed";
		public static final String CONTENT_FROM_VIEWED = "reads";
		public static final String STAT_OP_SAVE = "save";
		public static final String STAT_OP_SHARE = "share";
		public static final String SHARE_TYPE_VK = "vk";
		public static final String SHARE_TYPE_FACEBOOK = "fb";
		public static final String SHARE_TYPE_FBMESSENGER = "fbm";
		public static final String SHARE_TYPE_SNAPCHAT = "sc";
		public static final String SHARE_TYPE_TWITTER = "tw";
		public static final String SHARE_TYPE_INSTAGRAM = "ig";
		public static final String SHARE_TYPE_INSTA_STORIES = "igs";
		public static final String SHARE_TYPE_WHATSAPP = "wapp";
		public static final String SHARE_TYPE_WHATSAPP_STATUS = "wapp_s";
		public static final String SHARE_TYPE_LINKED_IN = "li";
		public static final String SHARE_TYPE_SMS = "sms";
		public static final String SHARE_TYPE_SAVE_DATA = "saveData";
		public static final String SHARE_TYPE_ODNOKLASSNIKI = "ok";
		public static final String SHARE_TYPE_COPY_LINK = "copylink";
		public static final String SHARE_TYPE_EMAIL = "email";
		public static final String SHARE_TYPE_UNKNOWN = "unknown";



		/**
		 * Returns the agent's result directly. The getContent overload below, with task, tag and
		 * callback, builds the same Call but reports through GarlaVelRestTask.
		 */
		public static RestCallResult<RestResponse<GarlaVel>, FunCorpRestError> getContent(String contentId) {
			Call<RestResponse<GarlaVel>> call = getRestInterface().getContent(contentId);
			return getAgent().executeCall(call);
		}

		/**
		 * Builds eighteen parts and runs the upload through the agent. Nullable inputs are still
		 * passed to createPrimitivePart and createFilePart, so whether a field appears when its
		 * value is null depends on those helpers.
		 */
		public static RestCallResult<RestResponse<TaskInfo>, FunCorpRestError> uploadDeviceVideoClip(String[] tags, Long publishAt, String text, String videoMimeType,
				File videoFile, @Nullable File videoCaption, @Nullable Integer videoCaptionPosition, boolean mute, @Nullable Double lat, @Nullable Double lon, @Nullable Long trimStart,
				@Nullable Long trimEnd, @Nullable Rect crop, boolean isSubscribersOnly, @Nullable String sourceContentId) {

			// The type is fixed to video_clip here, whereas uploadGif takes its type from the
			// caller.
			MultipartBody.Part type = RetrofitUtils.createPrimitivePart(CONTENT_TYPE, "video_clip");
			MultipartBody.Part tagsPart = RetrofitUtils.createPrimitivePart(CONTENT_TAGS, RetrofitUtils.getTypedStringFromStringArray(tags));
			MultipartBody.Part publishAtPart = RetrofitUtils.createPrimitivePart(CONTENT_PUBLISH_AT, publishAt);
			// The text argument is sent under the description key, and this method has no separate
			// text part, unlike uploadGif.
			MultipartBody.Part textPart = RetrofitUtils.createPrimitivePart(CONTENT_DESCRIPTION, text);
			MultipartBody.Part videoPart = RetrofitUtils.createFilePart(CONTENT_VIDEO, videoMimeType, videoFile);
			// The caption image's MIME type comes from MimeTypeUtils.generalize applied to image,
			// not from the file itself.
			MultipartBody.Part videoCaptionPart = RetrofitUtils.createFilePart(CONTENT_VIDEO_CAPTION, MimeTypeUtils.generalize("image"), videoCaption);
			MultipartBody.Part videoCaptionPositionPart = RetrofitUtils.createPrimitivePart(CONTENT_VIDEO_CAPTION_POSITION, videoCaptionPosition);
			MultipartBody.Part mutePart = RetrofitUtils.createPrimitivePart(CONTENT_MUTE, mute);
			// These literals equal CONTENT_VISIBILITY_SUBSCRIBERS and CONTENT_VISIBILITY_PUBLIC,
			// but editing those constants does not change this line.
			MultipartBody.Part visibilityPart = RetrofitUtils.createPrimitivePart(CONTENT_VISIBILITY, isSubscribersOnly ? "subscribers" : "public");
			MultipartBody.Part latPart = RetrofitUtils.createPrimitivePart(CONTENT_LAT, lat);
			MultipartBody.Part lonPart = RetrofitUtils.createPrimitivePart(CONTENT_LON, lon);
			MultipartBody.Part trimStartPart = RetrofitUtils.createPrimitivePart(CONTENT_TRIM_START, trimStart);
			MultipartBody.Part trimEndPart = RetrofitUtils.createPrimitivePart(CONTENT_TRIM_END, trimEnd);
			// Each crop edge maps to one field: left to crop_x1, right to crop_x2, top to crop_y1
			// and bottom to crop_y2. For example, Rect(10, 20, 110, 220) gives x1=10, x2=110,
			// y1=20, y2=220, and with no crop all four values are null.
			MultipartBody.Part cropX1Part = RetrofitUtils.createPrimitivePart(CONTENT_CROP_X1, crop != null ? crop.left : null);
			MultipartBody.Part cropX2Part = RetrofitUtils.createPrimitivePart(CONTENT_CROP_X2, crop != null ? crop.right : null);
			MultipartBody.Part cropY1Part = RetrofitUtils.createPrimitivePart(CONTENT_CROP_Y1, crop != null ? crop.top : null);
			MultipartBody.Part cropY2Part = RetrofitUtils.createPrimitivePart(CONTENT_CROP_Y2, crop != null ? crop.bottom : null);
			MultipartBody.Part sourceContentIdPart = RetrofitUtils.createPrimitivePart(CONTENT_SOURCE_CONTENT_ID, sourceContentId);

			// The argument order must match uploadVideoClipFromDevice exactly. Every argument is a
			// MultipartBody.Part, so a swapped pair would still compile and send the wrong field.
			Call<RestResponse<TaskInfo>> call = getRestInterface().uploadVideoClipFromDevice(type, tagsPart, publishAtPart, textPart, videoPart, videoCaptionPart, videoCaptionPositionPart,
					mutePart, visibilityPart, latPart, lonPart, trimStartPart, trimEndPart, cropX1Part, cropX2Part, cropY1Part, cropY2Part, sourceContentIdPart);
			return getAgent().executeCall(call);
		}

		/**
		 * Like uploadDeviceVideoClip, but with eleven parts and a caller-chosen type. It adds a
		 * text field beside description, leaves lat and lon unannotated, and has no trim, crop,
		 * mute or source fields.
		 */
		public static RestCallResult<RestResponse<TaskInfo>, FunCorpRestError> uploadGif(String type, String[] tags, Long publishAt, String description,
				String imageMimeType, File imageFile, @Nullable File gifCaption, @Nullable Integer gifCaptionPosition, @Nullable String text,
				Double lat, Double lon, boolean isSubscribersOnly) {
			MultipartBody.Part typePart = RetrofitUtils.createPrimitivePart(CONTENT_TYPE, type);
			MultipartBody.Part tagsPart = RetrofitUtils.createPrimitivePart(CONTENT_TAGS, RetrofitUtils.getTypedStringFromStringArray(tags));
			MultipartBody.Part publishAtPart = RetrofitUtils.createPrimitivePart(CONTENT_PUBLISH_AT, publishAt);
			MultipartBody.Part descriptionPart = RetrofitUtils.createPrimitivePart(CONTENT_DESCRIPTION, description);
			MultipartBody.Part imagePart = RetrofitUtils.createFilePart(CONTENT_IMAGE, imageMimeType, imageFile);
			MultipartBody.Part gifCaptionPart = RetrofitUtils.createFilePart(CONTENT_GIF_CAPTION, MimeTypeUtils.generalize("image"), gifCaption);
			MultipartBody.Part gifCaptionPositionPart = RetrofitUtils.createPrimitivePart(CONTENT_GIF_CAPTION_POSITION, gifCaptionPosition);
			MultipartBody.Part textPart = RetrofitUtils.createPrimitivePart(CONTENT_TEXT, text);
			MultipartBody.Part visibilityPart = RetrofitUtils.createPrimitivePart(CONTENT_VISIBILITY, isSubscribersOnly ? CONTENT_VISIBILITY_SUBSCRIBERS : CONTENT_VISIBILITY_PUBLIC);
			MultipartBody.Part latPart = RetrofitUtils.createPrimitivePart(CONTENT_LAT, lat);
			MultipartBody.Part lonPart  = RetrofitUtils.createPrimitivePart(CONTENT_LON, lon);

			// As with the video upload, parts of the same type are matched to the interface by
			// position alone, so the order here is what decides each field.
			Call<RestResponse<TaskInfo>> call = getRestInterface().uploadGif(typePart, tagsPart, publishAtPart, descriptionPart,
					imagePart, gifCaptionPart, gifCaptionPositionPart, textPart, visibilityPart, latPart, lonPart);

			return getAgent().executeCall(call);
		}

		/**
		 * Pages with limit, offset and key, forwarded in that order after contentId.
		 */
		public static <T extends TaskSubscriber> void getRepublishers(T task, String tag, String contentId, int limit, String offset, String key,
				GarlaVelRestCallback<RepublishersFeed, T> callback) {
			Call<RestResponse<RepublishersFeed>> call = getRestInterface().getRepublishers(contentId, limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getSmilers(T task, String tag, String contentId, int limit, String offset, String key,
				GarlaVelRestCallback<SmilersFeed, T> callback) {
			Call<RestResponse<SmilersFeed>> call = getRestInterface().getSmilers(contentId, limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getContent(T task, String tag, String contentId, GarlaVelRestCallback<GarlaVel, T> callback) {
			Call<RestResponse<GarlaVel>> call = getRestInterface().getContent(contentId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * The caller passes number second, but the interface receives it last, after type,
		 * reference, operation and source. number may be null.
		 */
		public static Single<RestResponse<Void>> contentStat(String contendId, @Nullable String number, String type, String reference, String operation, String source) {
			return getRestInterface().contentStat(contendId, type, reference, operation, source, number);
		}

		/**
		 * tags arrives as one String here, whereas the upload methods convert a String[] through
		 * RetrofitUtils.
		 */
		public static <T extends TaskSubscriber> void putTags(T task, String tag, String contentId, String tags, GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().putTags(contentId, tags);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static class Channels {
		/**
		 * The by-id and by-tag lookups both return a GarlaVelFeed paged with limit, offset and
		 * key.
		 */
		public static <T extends TaskSubscriber> void getChannelById(T task, String tag, String channelId, int limit, String offset, String key,
				GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getChannelById(channelId, limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getChannelByTag(T task, String tag, String channelTag, int limit, String offset, String key,
				GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getChannelByTag(channelTag, limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getChannels(T task, String tag, GarlaVelRestCallback<Explore, T> callback) {
			Call<RestResponse<Explore>> call = getRestInterface().getChannels();
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static final class Users {
		public static <T extends TaskSubscriber> void get(T task, String tag, String userId,
				GarlaVelRestCallback<User, T> callback) {
			Call<RestResponse<User>> call = getRestInterface().getUser(userId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Requests one guest (limit 1) with both paging ids null, so only the first entry is asked
		 * for, and returns the stream.
		 */
		public static Observable<RestResponse<GuestFeed>> getLastProfileGuest(String userId) {
			return getRestInterface().getProfileGuestsAsync(userId, 1, null, null);
		}

		// The user id comes before the request tag here
		public static <T extends TaskSubscriber> void getProfileGuests(T task, String userId, String tag, int limit, String startId,
				String last_id, GarlaVelRestCallback<GuestFeed, T> callback) {
			// startId and last_id are forwarded as the two paging values after limit.
			Call<RestResponse<GuestFeed>> call = getRestInterface().getProfileGuests(userId, limit, startId, last_id);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void checkNick(T task, String tag, String nick, GarlaVelRestCallback<FieldAvailability, T> callback) {
			Call<RestResponse<FieldAvailability>> call = getRestInterface().checkNick(nick);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Uses a next/prev cursor pair rather than offset and key.
		 */
		public static <T extends TaskSubscriber> void getMySmiles(T task, String tag, int limit, String nextCursor, String prevCursor,
			GarlaVelRestCallback<GarlaVelFeed, T> callback) {
			Call<RestResponse<GarlaVelFeed>> call = getRestInterface().getMySmiles(limit, nextCursor, prevCursor);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getDisabledNewsTypes(T task, String tag, GarlaVelRestCallback<DisabledNewsTypes, T> callback) {
			Call<RestResponse<DisabledNewsTypes>> call = getRestInterface().getDisabledNewsTypes();
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void disableNewsTypes(T task, String tag, List<String> types, GarlaVelRestCallback<Void, T> callback) {
			// The list is joined with commas into one string; for example, [x, y] becomes x,y. An
			// element that itself contains a comma would read as two types.
			Call<RestResponse<Void>> call = getRestInterface().putDisabledNewsTypes(TextUtils.join(",", types));
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getByNick(T task, String tag, String nick,
				GarlaVelRestCallback<User, T> callback) {
			Call<RestResponse<User>> call = getRestInterface().getByNick(nick);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getMyNews(T task, String tag, int limit, String offset, String key, GarlaVelRestCallback<NewsFeed, T> callback) {
			Call<RestResponse<NewsFeed>> call = getRestInterface().getMyNews(limit, offset, key);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static Single<RestResponse<Void>> sendIsNewUser(boolean isNew){
			// Converted to 1 or 0 because the interface takes an int, as in socialsPut.
			return getRestInterface().sendIsNewUser(isNew ? 1 :0 );
		}

		/**
		 * pushToken may be null. unsubscribeFromUserUpdates below forwards the same pair to its
		 * own interface call.
		 */
		public static Single<RestResponse<Void>> subscribeToUserUpdates(@NonNull String userId, @Nullable String pushToken) {
			return getRestInterface().subscribeToUserUpdates(userId, pushToken);
		}

		public static Single<RestResponse<Void>> unsubscribeFromUserUpdates(@NonNull String userId, @Nullable String pushToken) {
			return getRestInterface().unsubscribeFromUserUpdates(userId, pushToken);
		}

		public static <T extends TaskSubscriber> void abuseProfile(T task, String tag, String userId, String reason,
				GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().putUserAbuse(userId, reason);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void shareProfile(T task, String tag, String stringId, String type,
				GarlaVelRestCallback<Void, T> callback) {
			Call<RestResponse<Void>> call = getRestInterface().shareProfile(stringId, type);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Returns only the blocked ids as a Single, while getBlockedUsersSync below pages full
		 * entries with limit and cursor through the agent.
		 */
		public static Single<RestResponse<BlockedUsersIds>> getBlockedUsersIdsRx(String userId) {
			return getRestInterface().getBlockedUsersIdsRx(userId);
		}

		public static RestCallResult<RestResponse<BlockedUsersFeed>, FunCorpRestError> getBlockedUsersSync(String userId, int limit, String cursor) {
			return getAgent().executeCall(getRestInterface().getBlockedUsers(userId, limit, cursor));
		}
	}

	public static class ExploreTwo {
		/**
		 * The three compilation calls differ only in the Data element and list types and in the
		 * interface method. Each pages with limit, nextCursor and orderDirection.
		 */
		public static <T extends TaskSubscriber> void getChatsCompilationsById(T task, String tag, String compilationId, int limit, String nextCursor,
													   String orderDirection, GarlaVelRestCallback<Data<Chat, OpenChatsList>, T> callback) {
			Call<RestResponse<Data<Chat, OpenChatsList>>> call = getRestInterface().getChatsCompilationById(compilationId, limit, nextCursor, orderDirection);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getGarlaVelCompilationsById(T task, String tag, String compilationId, int limit, String nextCursor,
				String orderDirection, GarlaVelRestCallback<Data<GarlaVel, GarlaVelList>, T> callback) {
			Call<RestResponse<Data<GarlaVel, GarlaVelList>>> call = getRestInterface().getGarlaVelCompilationById(compilationId, limit, nextCursor, orderDirection);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		public static <T extends TaskSubscriber> void getUsersCompilationsById(T task, String tag, String compilationId, int limit, String nextCursor,
				String orderDirection, GarlaVelRestCallback<Data<User, UserList>, T> callback) {
			Call<RestResponse<Data<User, UserList>>> call = getRestInterface().getUsersCompilationById(compilationId, limit, nextCursor, orderDirection);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * Here nextCursor comes before limit, both in this signature and in the interface call,
		 * unlike the three methods above.
		 */
		public static <T extends TaskSubscriber> void getCompilationsByIdAndContent(T task, String tag, String compilationId, String nextCursor, int limit,
				String contentListType, String orderDirection, GarlaVelRestCallback<Data<GarlaVel, GarlaVelList>, T> callback) {
			Call<RestResponse<Data<GarlaVel, GarlaVelList>>> call = getRestInterface().getCompilationByIdAndContent(compilationId, nextCursor, limit, contentListType, orderDirection);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}

		/**
		 * The method takes from before limit, but performSearchPerTabCall receives limit before
		 * from. sessionId and queryId may be null.
		 */
		public static <T extends TaskSubscriber> void performSearchByTab(T task, String tag, Integer tabId, String query, String from, int limit, String presetId, String sort,
				@Nullable String sessionId, @Nullable String queryId, GarlaVelRestCallback<ActiveTab, T> callback) {
			Call<RestResponse<ActiveTab>> call = getRestInterface().performSearchPerTabCall(tabId, query, limit, from, presetId, sort, sessionId, queryId);
			new GarlaVelRestTask<>(task, tag, call, getAgent(), callback).execute();
		}
	}

	public static final class Tasks {
		/**
		 * Returns the agent's RestCallResult holding the TaskInfo for the given taskId.
		 */
		public static RestCallResult<RestResponse<TaskInfo>, FunCorpRestError> getTaskInfo(String taskId) {
			return getAgent().executeCall(getRestInterface().getTask(taskId));
		}
	}

	public static final class SafetyNetAttestation {
		/**
		 * Both attestation calls return the interface's Observable untouched.
		 */
		public static Observable<RestResponse<AttestationNonce>> getNonce() {
			return getRestInterface().getNonce();
		}

		/**
		 * freshNonce may be null and is forwarded unchanged after the attestation string.
		 */
		public static Observable<RestResponse<Void>>  sendAttestation(String attestation, @Nullable String freshNonce) {
			return getRestInterface().sendAttestation(attestation, freshNonce);
		}

		/**
		 * Source retention keeps this annotation out of compiled classes. Its two String members
		 * are compile-time constants that other code can still reference.
		 */
		@Retention(RetentionPolicy.SOURCE)
		public @interface AttestationType {
			String SAFETY_NET = "sn";
			String PLAY_INTEGRITY = "pi";
		}
	}
}
