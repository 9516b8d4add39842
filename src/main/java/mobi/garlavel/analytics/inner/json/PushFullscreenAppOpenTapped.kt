/*
 * Builds an analytics event from push notification values. create wraps the token in PushToken and
 * the other values in PushFullscreenAppOpenTappedPushProperty, then nests both in
 * PushFullscreenAppOpenTappedProperties, which Gson writes under the event's "properties" key. The
 * push object is filled with named arguments, so the order of create's parameters does not have to
 * match its constructor.
 */
package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate
import com.google.gson.annotations.SerializedName
import mobi.garlavel.analytics.inner.json.models.PushToken

@DontObfuscate
data class PushFullscreenAppOpenTapped(@field:SerializedName("properties") val pushFullscreenAppOpenTappedProperties: PushFullscreenAppOpenTappedProperties) : InnerStatEvent() {

    companion object {
        @JvmStatic
        fun create(
            pushToken: String?,
            pushType: String?,
            pushTypeId: String?,
            pushText: String?,
            contentId: String?,
            pushCause: String?,
            numberOfBadges: Int?,
            hasImageUrl: Boolean,
            imageUrl: String?,
            featuredShowAt: Long?,
            issueId: String?,
            issueType: String?,
            pushTitle: String?,
            ringerMode: String?,
            isFullscreenPush: Boolean?
        ): PushFullscreenAppOpenTapped {
            // pushToken is wrapped even when it is null, so the properties object built on this
            // path never has a null pushToken field.
            return PushFullscreenAppOpenTapped(
                PushFullscreenAppOpenTappedProperties(
                    PushToken(pushToken),
                    PushFullscreenAppOpenTappedPushProperty(
                        mType = pushType,
                        mTypeId = pushTypeId,
                        mText = pushText,
                        mNumberOfBadges = numberOfBadges,
                        mHasImageUrl = hasImageUrl,
                        mImageUrl = imageUrl,
                        mContentId = contentId,
                        mPushCause = pushCause,
                        mFeaturedShowAt = featuredShowAt,
                        mIssueId = issueId,
                        mIssueType = issueType,
                        mTitle = pushTitle,
                        mRingerMode = ringerMode,
                        isFullscreen = isFullscreenPush
                    )
                )
            )
        }
    }

    /**
     * The fields are vars with null defaults, so an instance can be built empty and filled in
     * later; create always sets both.
     */
    data class PushFullscreenAppOpenTappedProperties(
        @field:SerializedName("push_token") var pushToken: PushToken? = null,
        @field:SerializedName("push") var push: PushFullscreenAppOpenTappedPushProperty? = null
    )

    /**
     * The fields are private vals with no getters, so their values are read back only through
     * Gson's field reflection or the generated equals, hashCode and toString. has_image_url is the
     * only non-nullable field, so it always holds true or false. The JSON keys come from
     * SerializedName, not from the Kotlin names.
     */
    data class PushFullscreenAppOpenTappedPushProperty(
        @field:SerializedName("type") private val mType: String?,
        @field:SerializedName("type_id") private val mTypeId: String?,
        @field:SerializedName("text") private val mText: String?,
        @field:SerializedName("badge_num") private val mNumberOfBadges: Int?,
        @field:SerializedName("has_image_url") private val mHasImageUrl: Boolean,
        @field:SerializedName("image_url") private val mImageUrl: String?,
        @field:SerializedName("content_id") private val mContentId: String?,
        @field:SerializedName("cause") private val mPushCause: String?,
        @field:SerializedName("featured_show_at") private val mFeaturedShowAt: Long?,
        @field:SerializedName("issue_id") private val mIssueId: String?,
        @field:SerializedName("issue_type") private val mIssueType: String?,
        @field:SerializedName("title") private val mTitle: String?,
        @field:SerializedName("ringer_mode") private val mRingerMode: String?,
        @field:SerializedName("fullscreen") private val isFullscreen: Boolean?
    )
}
