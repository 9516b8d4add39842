/*
 * Gives the app one entry point for its REST calls, grouped by feature area into nested objects
 * that Java and Kotlin callers can reach without holding an instance. Dagger builds the singleton
 * with the Retrofit holder and a lazy feature-flag helper, and init() stores it in the companion
 * object's static instance. Every nested method then reaches the services through that stored
 * instance, so init() must run before any of them, or the lateinit access throws. Most methods
 * forward their arguments straight to the main service interface and return its Observable or
 * Single. A few first reshape their input: booleans become 0/1, flags become visibility strings,
 * and files become multipart parts. Read marks and geo-IP lookups go through separate service
 * interfaces.
 */
package mobi.garlavel.rest.retrofit

import co.`milavia`.auth.register.RegisterCredentials
import co.`milavia`.auth.type.AuthSystem
import co.`milavia`.auth.validation.FieldAvailability
import co.`milavia`.bricks.utils.ACTION_PERFORMED

import com.google.android.gms.maps.model.LatLng

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.jvm.JvmStatic

import mobi.garlavel.app.settings.GarlaVelAppFeaturesHelper
import mobi.garlavel.common.mobi.garlavel.gallery.content.SkippedContent
import mobi.garlavel.config.Project
import mobi.garlavel.dialog.user.data.UserData
import mobi.garlavel.explore2.dto.ActiveTab
import mobi.garlavel.explore2.dto.Tabs
import mobi.garlavel.inapp.nicks.model.PatchColorBody
import mobi.garlavel.inapp.promote.account.model.entities.PromoteAccountStatus
import mobi.garlavel.map.clustering_exp.models.MapSimpleObjectsResponse
import mobi.garlavel.map.clustering_exp.models.MapUserIds
import mobi.garlavel.map.models.GeoRequestsResponse
import mobi.garlavel.map.models.MapUsersResponse
import mobi.garlavel.messenger2.models.ChatInvitesRestResponse
import mobi.garlavel.messenger2.models.ChatRestUnreadsResponse
import mobi.garlavel.messenger2.models.CoverUploadResponse
import mobi.garlavel.messenger2.models.TrendingChatsResponse
import mobi.garlavel.messenger2.search.OpenChatsFeed
import mobi.garlavel.prefer.repository.dto.AppPreferencesApplyingHolderDto
import mobi.garlavel.prefer.repository.dto.AppPreferencesHolderDto
import mobi.garlavel.profile.settings.common.notifications.entities.NotificationsDisabledTypes
import mobi.garlavel.rest.content.ContentParseResult
import mobi.garlavel.rest.content.ContentParseTask
import mobi.garlavel.rest.content.GarlaVel
import mobi.garlavel.rest.content.GarlaVelFeed
import mobi.garlavel.rest.content.InfoSkippedContent
import mobi.garlavel.rest.content.Region
import mobi.garlavel.rest.content.RepublishedCounter
import mobi.garlavel.rest.content.SearchUsersResponse
import mobi.garlavel.rest.content.SmilesCounter
import mobi.garlavel.rest.content.SubscriptionsUserFeed
import mobi.garlavel.rest.content.TagsFeed
import mobi.garlavel.rest.content.TaskInfo
import mobi.garlavel.rest.content.User
import mobi.garlavel.rest.content.extraElements.Compilation
import mobi.garlavel.rest.content.extraElements.ExtraElements
import mobi.garlavel.rest.inapps.ActivePurchasesResponse
import mobi.garlavel.rest.inapps.NickColorsResponse
import mobi.garlavel.studio.publish.categories.entity.ContentCategoriesResponse
import mobi.garlavel.util.RetrofitUtils

import okhttp3.MultipartBody

import retrofit2.Response

/**
 * Holds the injected Retrofit wrapper and the feature helper for the static nested objects, which
 * reach them only through the companion's instance after init().
 */
@Singleton
class GarlaVelRestRequestRx @Inject constructor(
    private val retrofit: Retrofit,
    private val appFeaturesHelper: Lazy<GarlaVelAppFeaturesHelper>
) {

    /**
     * Publishes this injected object to the companion so the nested objects can use it. Calling it
     * again replaces the stored instance, and later calls then use the new Retrofit services.
     */
    fun init() {
        instance = this
    }

    object Account {
        fun get() = rest.accountRx

        val activePromotion
            get() = rest.accountPromoted

        fun phonePutRequest(phone: String): Observable<RestResponse<Void>> {
            return rest.putAccountPhone(phone)
        }

        fun phoneConfirmationRequest(code: String): Observable<RestResponse<Void>> {
            return rest.phoneConfirmation(code)
        }

        fun confirmEmail() = rest.confirmEmail()

        fun deletePhone() = rest.deletePhone()

        fun cancelPromotion() = rest.cancelPromotion()

        /**
         * Sends only the profile fields the caller supplies. The string fields pass through
         * unchanged, while isShowLevel is encoded as 1 or 0, and a null isShowLevel stays null.
         */
        fun put(
            nick: String?,
            about: String?,
            sex: String?,
            birth_date: String?,
            messaging_privacy_status: String?,
            is_private: String?,
            isShowLevel: Boolean?
        ): Observable<RestResponse<Void>> {
            // The arguments go in the same positional order as this method's parameters, so the
            // two signatures must be changed together.
            return rest.putAccountRx(
                nick,
                about,
                sex,
                birth_date,
                messaging_privacy_status,
                is_private,
                isShowLevel?.toQueryBoolean()
            )
        }
    }

    object Anon {
        val anonNotificationPreferences: Observable<RestResponse<NotificationsDisabledTypes>>
            get() {
                return rest.anonNotificationPreferences
            }

        fun putAnonNotificationPreferences(disabledTypes: String): Observable<RestResponse<Void>> {
            return rest.putAnonNotificationPreferences(disabledTypes)
        }
    }

    object Chat {
        val users: Observable<RestResponse<SubscriptionsUserFeed>>
            get() {
                return rest.usersRx
            }

        fun searchUsers(query: String): Observable<RestResponse<SubscriptionsUserFeed>> {
            return rest.searchUsersRx(query)
        }
    }

    object Content {

        @JvmStatic
        fun getContentRx(id: String): Single<RestResponse<GarlaVel>> {
            return rest.getContentRx(id)
        }

        fun getInfoSkippedContent(
            id: String,
            skippedContent: SkippedContent
        ): Single<RestResponse<InfoSkippedContent>> {

            return rest.getInfoSkippedContent(id, skippedContent)
        }

        @JvmStatic
        fun patchContent(
            id: String,
            tags: String?,
            onlyForSubscribers: Boolean?,
            publishAtSec: Long?,
            description: String?,
            lat: Double?,
            lon: Double?
        ): Observable<RestResponse<Void>> {

            // Turns the boolean flag into the server's visibility word: true gives "subscribers",
            // false gives "public". A null flag gives a null visibility, so the call passes no
            // visibility value.
            val visibility = onlyForSubscribers?.let {
                if (it) "subscribers" else "public"
            }

            return rest.patchContent(id, tags, visibility, publishAtSec, description, lat, lon)
        }

        fun getUploadStatusRx(id: String): Observable<RestResponse<TaskInfo>> {
            return rest.getTaskRx(id)
        }

        @JvmStatic
        fun deleteContent(id: String): Observable<RestResponse<Void>> {
            return rest.deleteContentRx(id)
        }

        fun deletePin(id: String): Observable<RestResponse<Void>> {
            return rest.deletePinRx(id)
        }

        fun putPin(id: String): Observable<RestResponse<Void>> {
            return rest.putPinRx(id)
        }

        fun putSmile(
            id: String, from: String,
            feedSource: String?
        ): Observable<RestResponse<SmilesCounter>> {
            return rest.putSmileRx(id, from, feedSource)
        }

        fun deleteSmile(
            id: String, from: String,
            feedSource: String?
        ): Observable<RestResponse<SmilesCounter>> {
            return rest.deleteSmileRx(id, from, feedSource)
        }

        fun putUnsmile(
            id: String,
            from: String,
            feedSource: String?
        ): Observable<RestResponse<SmilesCounter>> {
            return rest.putUnsmileRx(id, from, feedSource)
        }

        fun deleteUnsmile(
            id: String,
            from: String,
            feedSource: String?
        ): Observable<RestResponse<SmilesCounter>> {
            return rest.deleteUnsmileRx(id, from, feedSource)
        }

        fun republishContent(
            cid: String,
            from: String,
            feedSource: String?
        ): Observable<RestResponse<RepublishedCounter>> {
            return rest.republishContentRx(cid, from, feedSource)
        }

        fun deleteRepublishedContent(
            cid: String,
            from: String,
            feedSource: String?
        ): Observable<RestResponse<RepublishedCounter>> {
            return rest.deleteRepublishedContentRx(cid, from, feedSource)
        }

        /**
         * Pages comments by cursor, with prev and next cursors and optional counts before and
         * after an anchor comment. Every argument except contentId and limit defaults to null.
         */
        fun getCommentsContent(
            contentId: String,
            limit: Int?,
            commentId: String? = null,
            prev: String? = null,
            next: String? = null,
            beforeLimit: Int? = null,
            afterLimit: Int? = null
        ): Observable<RestResponse<GarlaVelFeed>> {
            // The interface takes commentId before limit, so the order here differs from this
            // method's parameter list.
            return rest.getCommentsContent(
                contentId, commentId, limit, prev, next, beforeLimit, afterLimit
            )
        }

        /**
         * Callers pass type before from, but the call below forwards from before type. Keep this
         * swap in mind when editing either signature.
         */
        fun putAbuse(
            id: String, type: String, from: String,
            ftag: String?
        ): Observable<RestResponse<Void>> {
            return rest.putAbuseRx(id, from, type, ftag)
        }

        fun updateDescription(id: String, description: String) = rest.updateDescription(id, description)

        fun getRootContentCategories(): Observable<RestResponse<ContentCategoriesResponse>> {
            return rest.rootContentCategories
        }

        fun putContentCategories(contentId: String, categories: List<String>): Observable<RestResponse<Void>> {
            return rest.putContentCategories(contentId, categories)
        }
    }

    object Counters {
        fun getCountersSync(isNewUser: Boolean?): Single<RestResponse<mobi.garlavel.orm.model.Counters>> {
            return rest.getCounters(isNewUser)
        }
    }

    object ExternalSources {
        fun getContentParse(url: String): Observable<RestResponse<ContentParseResult>> {
            return rest.getContentParseRx(url)
        }

        fun getParseStatusRx(id: String): Observable<RestResponse<ContentParseTask>> {
            return rest.getParseTaskRx(id)
        }
    }

    object Users {
        /**
         * Maps each auth system to the short register-type code the server expects; for example,
         * AuthSystem.GOOGLE becomes "ggl". The when has no else branch, so a new AuthSystem
         * constant stops this from compiling until it gets a code.
         */
        private fun getRegisterTypeByAuthSystem(authSystem: AuthSystem): String {
            return when (authSystem) {
                AuthSystem.EMAIL -> "pwd"
                AuthSystem.PHONE -> "phone"
                AuthSystem.FACEBOOK -> "fb"
                AuthSystem.GOOGLE -> "ggl"
                AuthSystem.TWITTER -> "tw"
                AuthSystem.APPLE -> "apple"
                AuthSystem.ODNOKLASSNIKI -> "ok"
                AuthSystem.VK -> "vk"
            }
        }

        /**
         * Reads the lazily created feature helper through the stored instance, so init() must have
         * run. When the email-verification flag is on, it skips the network and emits a single
         * locally built FieldAvailability marked available. Otherwise it asks the server and emits
         * the data part of each response.
         */
        @JvmStatic
        fun checkMail(mail: String): Observable<FieldAvailability> {
            return if (instance.appFeaturesHelper.get().disableEmailVerification.isEnabled) {
                Observable.just(
                    FieldAvailability().apply {
                        available = true
                    }
                )
            } else {
                rest.checkMailRx(mail)
                    .map { it.data }
            }
        }

        /**
         * Nick checks always go to the server, whatever the email flag says, and emit only the
         * response's data.
         */
        @JvmStatic
        fun checkNick(nick: String): Observable<FieldAvailability> {
            return rest.checkNickRx(nick)
                .map { it.data }
        }

        fun get(id: String): Observable<RestResponse<User>> {
            return rest.getUserRx(id)
        }

        /**
         * Sends the register-type code, the credential fields and the mailing consent encoded as 1
         * or 0. Each response item is replaced by ACTION_PERFORMED, so callers learn only that
         * registration finished, or get the stream's error.
         */
        fun register(authSystem: AuthSystem, credentials: RegisterCredentials): Observable<Any> {
            return rest.registerRx(
                getRegisterTypeByAuthSystem(authSystem),
                credentials.nick,
                credentials.email,
                credentials.uid,
                credentials.token,
                credentials.secret,
                credentials.password,
                credentials.isMailingAccepted.toQueryBoolean()
            ).map { ACTION_PERFORMED }
        }

        fun subscribeUserRx(
            uid: String,
            from: String?
        ): Observable<RestResponse<Void>> {
            return rest.putUserToSubscribersRx(uid, from)
        }

        fun unsubscribeUserRx(uid: String): Observable<RestResponse<Void>> {
            return rest.deleteUserFromSubscribersRx(uid)
        }

        fun blockProfileRx(id: String, blockType: String): Observable<RestResponse<Void>> {
            return rest.putUserBlockRx(id, blockType)
        }

        fun unblockProfileRx(id: String): Observable<RestResponse<Void>> {
            return rest.deleteUserBlockRx(id)
        }

        val genderAge: Observable<RestResponse<UserData>>
            get() {
                return rest.genderAge
            }

        fun getTopCompilation(): Observable<RestResponse<Compilation>> {
            return rest.topUsersCompilation
        }

        fun putGenderAge(gender: String?, birthDate: String?): Observable<RestResponse<Void>> {
            return rest.putGenderAge(gender, birthDate)
        }

        fun myMentions(limit: Int, prev: String?, next: String?): Observable<RestResponse<SearchUsersResponse>> {
            return rest.myMentions(limit, prev, next)
        }
    }

    object Reads {
        /**
         * Marks the whole subscriptions feed read, using the fixed feed name "subs".
         * putFeaturedReadsAll below does the same for any feed name the caller gives.
         */
        fun putSubscriptionsReadAll(): Observable<RestResponse<Void>> {
            return rest.putReadsAll("subs")
        }

        fun putFeaturedReadsAll(feedName: String): Observable<RestResponse<Void>> {
            return rest.putReadsAll(feedName)
        }

        /**
         * Unlike the other methods, this one returns the raw Retrofit Response rather than a
         * RestResponse. Callers must read the status code themselves.
         */
        fun putReadsRx(
            ids: String,
            from: String
        ): Observable<Response<Void>> {
            // Uses the separate longFunRestInterface instead of rest. Its .value is taken on each
            // call from the instance that init() stored.
            val longRestInterface = instance.retrofit.longFunRestInterface.value
            return longRestInterface.putReads(ids, from)
        }
    }

    object Feeds {
        fun getReadsFeed(limit: Int, prev: String?, next: String?): Observable<RestResponse<GarlaVelFeed>> {
            return rest.getReadsFeedRx(limit, prev, next)
        }

        val topCollective: Observable<RestResponse<GarlaVelFeed>>
            get() {
                return rest.topCollective
            }

        fun getExtraElements(limit: Int): Observable<RestResponse<ExtraElements>> {
            return rest.getExtraElements(limit)
        }

        fun deleteReads(): Observable<RestResponse<Void>> {
            return rest.deleteReadsFeedRx()
        }

        fun putViewedElement(id: String): Observable<RestResponse<Void>> {
            return rest.putViewedElement(id)
        }
    }

    object TimeZone {
        fun updateTimeZone(timezone: String): Observable<RestResponse<Void>> {
            return rest.sendTimezone(timezone)
        }
    }

    object NickColor {
        val availableColors: Observable<RestResponse<NickColorsResponse>>
            get() {
                return rest.availableColors
            }
        val activePurchases: Observable<RestResponse<ActivePurchasesResponse>>
            get() {
                return rest.activePurchases
            }

        fun changeNickColor(newColor: String): Observable<RestResponse<Void>> {
            // Wraps the color string in a PatchColorBody, so the server receives it as a request
            // body and not as a query parameter.
            return rest.changeNickColor(PatchColorBody(newColor))
        }
    }

    object Search {
        fun searchMentionUsers(
            query: String, limit: Int,
            prev: String?, next: String?
        ): Observable<RestResponse<SearchUsersResponse>> {
            return rest.searchMentionUsers(query, limit, prev, next)
        }

        fun searchUser(
            query: String,
            limit: Int,
            prev: String? = null,
            next: String? = null
        ): Observable<RestResponse<SearchUsersResponse>> {

            return rest.searchUserRx(query, limit, prev, next)
        }

        fun searchTags(
            query: String,
            limit: Int,
            prev: String?,
            next: String?
        ): Observable<RestResponse<TagsFeed>> {
            return rest.searchTagsRx(query, limit, prev, next)
        }
    }

    object Tags {
        fun searchTags(query: String): Observable<RestResponse<TagsFeed>> {
            return rest.tagSuggestRx(query)
        }
    }

    object NewChats {
        /**
         * The report type is marked with ReportTypes, which lists "gore", "spam" and "cp". Nothing
         * here checks the value, so any string is forwarded as it is.
         */
        fun reportMessage(
            messageId: String,
            @ReportTypes reportType: String
        ): Single<RestResponse<Void>> {
            return rest.reportChatMessage(messageId, reportType)
        }

        /**
         * An annotation used only to mark report-type strings. Its companion holds the accepted
         * values as constants that callers should pass.
         */
        annotation class ReportTypes {
            companion object {
                const val GORE = "gore"
                const val SPAM = "spam"
                const val CP = "cp"
            }
        }

        val trendingChats: Observable<RestResponse<TrendingChatsResponse>>
            get() {
                return rest.trendChannelsForNewChats
            }

        val chatUnreads: Observable<RestResponse<ChatRestUnreadsResponse>>
            get() {
                return rest.chatUnreadsRx
            }

        val chatInvites: Observable<RestResponse<ChatInvitesRestResponse>>
            get() {
                return rest.chatInvites
            }

        /**
         * The parameters are ordered query, limit, next, prev, but the service is called with
         * limit, query, prev, next. Named arguments at call sites avoid mixing up next and prev.
         */
        fun searchOpenChats(query: String, limit: Int, next: String? = null, prev: String? = null)
                : Observable<RestResponse<OpenChatsFeed>> {
            return rest.searchOpenChatsRx(limit, query, prev, next)
        }

        fun uploadCover(cover: MultipartBody.Part): Observable<RestResponse<CoverUploadResponse>> {
            return rest.uploadNewChatCover(cover)
        }

        /**
         * Uploads a chat attachment through the same multipart upload call that Studio uses for
         * pictures. The slots this case doesn't need are left null.
         */
        fun uploadContentInChat(
            type: String,
            mime: String,
            contentFile: File?,
            messageId: String
        ): Observable<RestResponse<TaskInfo>> {
            // The slots are positional. Only type, the file part, visibility "chats" and
            // message_id are filled, and tags, publish_at, lat, lon and the other two slots are
            // null. The file part is named "video" when type is "video_clip" and "image" for any
            // other type; for example, type "pic" gives a part named "image".
            return rest.uploadImageRx(
                RetrofitUtils.createPrimitivePart("type", type),
                null,
                null,
                null,
                RetrofitUtils.createFilePart(
                    if (type == "video_clip") "video" else "image",
                    mime,
                    contentFile
                ),
                null,
                RetrofitUtils.createPrimitivePart(
                    "visibility",
                    "chats"
                ),
                null,
                null,
                RetrofitUtils.createPrimitivePart("message_id", messageId)
            )
        }
    }

    object ExploreTwo {
        fun getTabs(limit: Int): Single<RestResponse<Tabs>> {
            return rest.getExploreTwoTabs(limit)
        }

        fun getTab(tabId: Int, limit: Int): Observable<RestResponse<ActiveTab>> {
            return rest.getExploreTwoActiveTab(tabId, limit)
        }

        fun performAllSearch(text: String, limit: Int): Observable<RestResponse<Tabs>> {
            return rest.performAllSearch(text, limit)
        }

        /**
         * prev, next, contentType and sort are all optional and default to null. Only tabId, text
         * and limit are required for a per-tab search.
         */
        fun performSearchByTab(
            tabId: Int,
            text: String,
            limit: Int,
            prev: String? = null,
            next: String? = null,
            contentType: String? = null,
            sort: String? = null
        ): Single<RestResponse<ActiveTab>> {
            return rest.performSearchPerTab(tabId, text, limit, prev, next, contentType, sort)
        }
    }

    object Studio {
        /**
         * Uploads a picture to the server.
         *
         * @param tags               list of tags.
         * @param publishAt          delayed publication time, if any.
         * @param mime               MIME type of the image.
         * @param image              the image file.
         * @param onlyForSubscribers whether the picture is visible to subscribers only.
         * @param location           optional location attached to the picture.
         */
        fun uploadImageRx(
            tags: List<String>,
            publishAt: Long?,
            mime: String,
            image: File,
            onlyForSubscribers: Boolean,
            location: LatLng?
        ): Observable<RestResponse<TaskInfo>> {
            // Fills the same positional slots as the chat upload but for a picture: type "pic",
            // tags packed into one typed string, publish_at (null when not delayed), the image
            // part, visibility "subscribers" or "public" from the flag, and lat and lon. With no
            // location, lat and lon are null, and the trailing message slot is always null here.
            return rest.uploadImageRx(
                RetrofitUtils.createPrimitivePart("type", "pic"),
                RetrofitUtils.createPrimitivePart(
                    "tags",
                    RetrofitUtils.getTypedStringFromStringArray(tags.toTypedArray())
                ),
                RetrofitUtils.createPrimitivePart("publish_at", publishAt),
                null,
                RetrofitUtils.createFilePart("image", mime, image),
                null,
                RetrofitUtils.createPrimitivePart(
                    "visibility",
                    if (onlyForSubscribers) "subscribers" else "public"
                ),
                RetrofitUtils.createPrimitivePart(
                    "lat",
                    location?.latitude
                ),
                RetrofitUtils.createPrimitivePart(
                    "lon",
                    location?.longitude
                ),
                null
            )
        }
    }

    object GeoIp {
        fun suggestedRegion(): Observable<RestResponse<Region>> {
            // Uses the separate geo-IP service. The endpoint is chosen by the running project: the
            // projects listed below get suggestedRegionNew, and all others get suggestedRegionOld.
            val geoIpRestInterface = instance.retrofit.geoIp.value
            return if (Project.getCurrent().isNewGeoApiSupported()) {
                geoIpRestInterface.suggestedRegionNew
            } else {
                geoIpRestInterface.suggestedRegionOld
            }
        }

        // Projects served by the new geo-IP endpoint
        private fun Project.isNewGeoApiSupported(): Boolean {
            // Exactly six projects return true, and every other project falls to the else branch
            // and returns false. A project moving to the new endpoint must be added to this list.
            return when (this) {
                Project.GARLAVEL,
                Project.AMERICA_BPV,
                Project.GARLAVEL_X2,
                Project.YEPP,
                Project.IDP,
                Project.FUNXD -> true
                else -> false
            }
        }
    }

    object Map {

        fun getMapUsers(userIds: String): Observable<RestResponse<MapUsersResponse>> {
            // Sends the user-id string wrapped in a MapUserIds body and not as a query parameter.
            return rest.getMapUsers(MapUserIds(userIds))
        }

        /**
         * Asks for objects inside a box given by its bottom-left and top-right corners. limit and
         * userLimit are forwarded unchanged in that order.
         */
        fun getMapSimpleObjects(
            latBottomLeft: Double,
            lngBottomLeft: Double,
            latTopRight: Double,
            lngTopRight: Double,
            limit: Int,
            userLimit: Int
        ): Observable<RestResponse<MapSimpleObjectsResponse>> {
            return rest.getMapSimpleObjects(
                latBottomLeft, lngBottomLeft,
                latTopRight, lngTopRight,
                limit, userLimit
            )
        }

        fun postLocation(lat: Double, lng: Double): Observable<RestResponse<Void>> {
            return rest.postLocation(lat, lng)
        }

        fun deleteLocation(): Observable<RestResponse<Void>> {
            return rest.deleteLocation()
        }

        fun rejectLocationRequest(userId: String): Observable<RestResponse<Void>> {
            return rest.rejectLocationRequest(userId)
        }

        fun acceptLocationRequest(userId: String): Observable<RestResponse<Void>> {
            return rest.acceptLocationRequest(userId)
        }

        fun deleteLocationRequest(): Observable<RestResponse<Void>> {
            return rest.deleteLocationRequest()
        }

        fun getLocationRequests(): Observable<RestResponse<GeoRequestsResponse>> {
            return rest.locationRequests
        }

        fun sendLocationRequest(anonUserId: String): Observable<RestResponse<Void>> {
            return rest.sendLocationRequest(anonUserId)
        }

        fun patchContentGeo(cid: String, lat: Double, lng: Double): Observable<RestResponse<Void>> {
            return rest.patchContentGeo(cid, lat, lng)
        }
    }

    object App {
        fun getAppPreferences(): Single<RestResponse<AppPreferencesHolderDto>> {
            return rest.appPreferences
        }

        /**
         * Returns Single<Unit>, so callers learn only whether applying the preferences succeeded,
         * not what the server replied.
         */
        fun applyAppPreferences(preferences: AppPreferencesApplyingHolderDto): Single<Unit> {
            return rest.applyAppPreferences(preferences)
        }

        /**
         * Returns the raw Retrofit Response, like putReadsRx, so the caller must check whether the
         * HTTP call succeeded.
         */
        fun putPushToken(type: String, token: String): Observable<Response<Void>> {
            return rest.putPushToken(type, token)
        }
    }

    /**
     * The integer encoding for booleans in requests: FALSE is 0 and TRUE is 1. It also marks
     * toQueryBoolean's result as one of these values.
     */
    annotation class QueryBoolean {
        companion object {
            const val FALSE = 0
            const val TRUE = 1
        }
    }

    companion object {
        /**
         * Set only by init(). Read by the rest getter, checkMail, putReadsRx and GeoIp, and any of
         * these throws UninitializedPropertyAccessException before the first init().
         */
        private lateinit var instance: GarlaVelRestRequestRx

        /**
         * Goes through instance and retrofit.rest.value on every access and keeps no copy here, so
         * each call uses the most recently stored instance.
         */
        private val rest: Retrofit.FunRestInterface
            get() = instance.retrofit.rest.value

        @QueryBoolean
        private fun Boolean.toQueryBoolean(): Int {
            return if (this) QueryBoolean.TRUE else QueryBoolean.FALSE
        }
    }
}
