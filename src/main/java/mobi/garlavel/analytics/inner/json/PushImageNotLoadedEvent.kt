/*
 * Builds the Gson-serialized record of a push notification whose image failed to load. The from
 * factory takes flat arguments and nests them under "properties". The error code and optional
 * elapsed time go into ImageLoadParams under "image_load". The push's own fields go into
 * PushProperty under "push". Nothing here is mutable, so each event is fully set when from
 * returns.
 */
package mobi.garlavel.analytics.inner.json

import co.`milavia`.bricks.DontObfuscate

import com.google.gson.annotations.SerializedName

import mobi.garlavel.analytics.inner.json.properties.PushProperty

@DontObfuscate
data class PushImageNotLoadedEvent(
    @SerializedName("properties")
    val properties: Properties
) : InnerStatEvent() {

    companion object {
        /**
         * Kotlin callers must name the arguments after timeMs to use its default, and Java callers
         * must pass every argument because there is no JvmOverloads. isExpanded is always null
         * here. The unnamed positional nulls fill PushProperty parameters that this factory leaves
         * unset.
         */
        @JvmStatic
        fun from(
            errorType: Int,
            timeMs: Long? = null,
            pushTypeId: String?,
            pushText: String?,
            contentId: String?,
            pushCause: String?,
            hasImageUrl: Boolean,
            imageUrl: String?,
            featuredShowAt: Long?,
            issueId: String?,
            issueType: String?,
            pushTitle: String?,
            isFullscreenPush: Boolean?,
            channelImportance: Int?,
            channelName: String?,
            channelId: String?
        ) = PushImageNotLoadedEvent(
            Properties(
                params = ImageLoadParams(
                    error = errorType,
                    timeMs = timeMs
                ),
                push = PushProperty(
                    null,
                    typeId = pushTypeId,
                    text = pushText,
                    null,
                    contentId = contentId,
                    cause = pushCause,
                    featuredShowAt = featuredShowAt,
                    issueId = issueId,
                    issueType = issueType,
                    title = pushTitle,
                    isExpanded = null,
                    isFullscreen = isFullscreenPush,
                    channelName = channelName,
                    channelImportance = channelImportance,
                    channelId = channelId,
                    null,
                    hasImageUrl = hasImageUrl,
                    imageUrl = imageUrl
                )
            )
        )
    }

    /**
     * Groups the image-load details and the push details as siblings inside the "properties"
     * object.
     */
    data class Properties(
        @SerializedName("image_load")
        val params: ImageLoadParams,
        @SerializedName("push")
        val push: PushProperty
    )

    /**
     * error is required and timeMs may be null, so Gson leaves "time_ms" out when it is null
     * unless its instance serializes nulls.
     */
    data class ImageLoadParams(
        @SerializedName("error")
        val error: Int,
        @SerializedName("time_ms")
        val timeMs: Long?
    )
}
