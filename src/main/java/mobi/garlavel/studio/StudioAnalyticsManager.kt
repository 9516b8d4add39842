/*
 * Turns actions on the studio screens into events on InnerEventsTracker, with one method per event
 * and several overloads for back and next. The overloads that take StudioMediaContent or
 * StudioPublishContent derive the event fields before forwarding: a type label from the MIME type,
 * a comma-separated label of applied edits or publish options, and the content id and source. The
 * camera overload of next flattens the effect maps and video source types into parallel name and
 * value lists. The class keeps no state beyond the injected tracker and criterion, so calls can
 * come in any order.
 */
package mobi.garlavel.studio

import co.`milavia`.bricks.extras.utils.mime.MimeTypeUtils
import javax.inject.Inject
import mobi.garlavel.analytics.inner.InnerEventsParams
import mobi.garlavel.analytics.inner.InnerEventsTracker
import mobi.garlavel.studio.ab.StudioCriterion
import mobi.garlavel.studio.v2.main.model.StudioMediaContent
import mobi.garlavel.studio.v2.main.model.StudioPublishContent

/**
 * Using to send analytics about actions on Studio Screen
 */

class StudioAnalyticsManager @Inject constructor(
    private val tracker: InnerEventsTracker,
    private val studioCriterion: StudioCriterion
) {

    companion object {
        /**
         * Labels always come out in the fixed order caption, crop, trim, mute, and joinToString
         * separates them with ", ". For example, crop and mute give "crop, mute", and no flags
         * give an empty string.
         */
        fun mapEditingActionsForAnalytics(isCropApplied: Boolean,
                                          isCaptionApplied: Boolean,
                                          isTrimApplied: Boolean,
                                          isMuteApplied: Boolean): String {
            val list = mutableListOf<String>()
            if (isCaptionApplied) {
                list += "caption"
            }
            if (isCropApplied) {
                list += "crop"
            }
            if (isTrimApplied) {
                list += "trim"
            }
            if (isMuteApplied) {
                list += "mute"
            }
            return list.joinToString()
        }

        /**
         * Works the same way in the order tags, geo, subscribers only, scheduled. For example, geo
         * with a scheduled post gives "geo, scheduled".
         */
        fun mapPublishInfoForAnalytics(isTagsAdded: Boolean,
                                       isGeoAdded: Boolean,
                                       isForSubscribersOnly: Boolean,
                                       isScheduledPost: Boolean): String {
            val list = mutableListOf<String>()
            if (isTagsAdded) {
                list += "tags"
            }
            if (isGeoAdded) {
                list += "geo"
            }
            if (isForSubscribersOnly) {
                list += "subscribers only"
            }
            if (isScheduledPost) {
                list += "scheduled"
            }
            return list.joinToString()
        }

        @JvmStatic
        fun mapTypeForAnalytics(mimeType: String): String {
            // The first matching check wins, so a MIME type that passes both the gif and image
            // checks is reported as "gif". A type that matches none of the checks gives "unknown".
            return when {
                MimeTypeUtils.isGif(mimeType) -> "gif"
                MimeTypeUtils.isImage(mimeType) -> "pic"
                MimeTypeUtils.isVideo(mimeType) -> "video"
                else -> "unknown"
            }
        }
    }

    /**
     * Both lists are filled in the map's iteration order, so the name at each index pairs with the
     * value at the same index. The two value classes keep the name list and the value list from
     * being swapped at call sites.
     */
    private fun splitParameters(parameters: Map<String, String>): Pair<ParameterNames, ParameterValues> {
        val listNames: MutableList<String> = mutableListOf()
        val listValues: MutableList<String> = mutableListOf()
        parameters.forEach { (name, value) ->
            listNames.add(name)
            listValues.add(value)
        }
        return ParameterNames(listNames) to ParameterValues(listValues)
    }


    fun trackStudioBackTapped(screen: String) {
        // Only the screen is known in this overload, so the type, edit label, id and source are
        // sent as null.
        tracker.trackStudioBackTapped(null, screen, null, null, null)
    }

    fun trackStudioContentChoosed(contentType: String) {
        tracker.trackStudioContentChoosed(contentType)
    }

    fun trackStudioDoneTapped(contentType: String) {
        tracker.trackStudioDoneTapped(contentType)
    }

    fun trackStudioNextTapped(contentType: String, screen: String) {
        tracker.trackStudioNextTapped(contentType, screen)
    }

    fun trackStudioBackTapped(content: StudioMediaContent, screen: String) {
        val type = mapTypeForAnalytics(content.mimeType)
        val editingActions = mapEditingActionsForAnalytics(
            isCropApplied = content.isCropApplied,
            isCaptionApplied = content.isCaptionApplied,
            isTrimApplied = content.isTrimApplied,
            isMuteApplied = content.isMuteApplied
        )
        // For media content, the third tracker argument carries the editing-actions label.
        tracker.trackStudioBackTapped(type, screen, editingActions, content.id, content.source)
    }

    fun trackStudioContentChoosed(contentType: String, contentId: String, contentSource: String) {
        tracker.trackStudioContentChoosed(contentType, contentId, contentSource, null)
    }

    fun trackStudioDoneTapped(contentType: String, editing: String, contentId: String, contentSource: String) {
        tracker.trackStudioDoneTapped(contentType, editing, contentId, contentSource)
    }

    fun trackStudioNextTapped(content: StudioMediaContent, screen: String) {
        val type = mapTypeForAnalytics(content.mimeType)
        val editingActions = mapEditingActionsForAnalytics(
            isCropApplied = content.isCropApplied,
            isCaptionApplied = content.isCaptionApplied,
            isTrimApplied = content.isTrimApplied,
            isMuteApplied = content.isMuteApplied
        )
        tracker.trackStudioNextTapped(type, screen, editingActions, content.id, content.source, null, null)
    }

    fun trackStudioBackTapped(publishContent: StudioPublishContent, screen: String) {
        val content = publishContent.content
        val type = mapTypeForAnalytics(content.mimeType)
        // A null or -1 value means the post has no schedule. Any other value, including 0, counts
        // as a scheduled post.
        val isScheduledPost = publishContent.scheduledPostDateTimeSec != null && publishContent.scheduledPostDateTimeSec != -1L
        val publish = mapPublishInfoForAnalytics(
            isTagsAdded = publishContent.tags.isNotEmpty(),
            isGeoAdded = publishContent.location != null,
            isForSubscribersOnly = publishContent.isForSubscribersOnly,
            isScheduledPost = isScheduledPost
        )
        // In this overload the same third tracker argument carries the publish-options label
        // instead of the editing actions.
        tracker.trackStudioBackTapped(type, screen, publish, content.id, content.source)
    }

    fun trackStudioNextTapped(publishContent: StudioPublishContent, screen: String) {
        val content = publishContent.content
        val type = mapTypeForAnalytics(content.mimeType)
        val isScheduledPost = publishContent.scheduledPostDateTimeSec != null && publishContent.scheduledPostDateTimeSec != -1L
        val publish = mapPublishInfoForAnalytics(
            isTagsAdded = publishContent.tags.isNotEmpty(),
            isGeoAdded = publishContent.location != null,
            isForSubscribersOnly = publishContent.isForSubscribersOnly,
            isScheduledPost = isScheduledPost
        )
        // The last two arguments are the parameter name and value lists, which this flow does not
        // send.
        tracker.trackStudioNextTapped(type, screen, publish, content.id, content.source, null, null)
    }

    fun trackStudioNextTapped(
        contentType: String,
        screen: String,
        contentSource: String,
        cameraEffects: Map<String, String>?,
        postProcessingEffects: Map<String, String>?,
        videoSourcesTypes: List<String>?
    ) {
        val parameterNames: ParameterNames?
        val parameterValues: ParameterValues?
        if (cameraEffects != null && postProcessingEffects != null && videoSourcesTypes != null) {
            // Every element maps to the same key "type", so only the last element survives. For
            // example, ["a", "b"] gives {"type": "b"}.
            val videoMap = videoSourcesTypes.associateBy({ "type" }, { type -> type })
            // Map plus lets later maps win on shared keys. A post-processing key overrides a
            // camera key with the same name, and a "type" key in either effect map is replaced by
            // the video entry.
            val (cNames, cValues) = splitParameters(cameraEffects + postProcessingEffects + videoMap)
            parameterNames = cNames
            parameterValues = cValues
        } else {
            parameterNames = null
            parameterValues = null
        }

        // The edit label and content id are null here, and the two lists fill the last two
        // positions that the other next overloads leave null.
        tracker.trackStudioNextTapped(contentType, screen, null, null, contentSource, parameterNames?.list, parameterValues?.list)
    }

    fun trackAddMemeTapped(@InnerEventsParams.AddMemeSource screenName: String) {
        // Adds whether the library is enabled, read from StudioCriterion at the time of the call.
        tracker.trackAddMemeTapped(screenName, studioCriterion.isLibraryEnabled)
    }

    fun trackStudioAddMemeTapped(contentType: String) {
        tracker.trackStudioAddMemeTapped(contentType)
    }

    fun trackStudioErrorViewed(
        contentType: String?,
        screen: String?,
        errorType: String?,
        text: String,
        code: Int? = null,
        url: String? = null
    ) {
        tracker.trackStudioErrorViewed(contentType, screen, errorType, text, code, url)
    }

    fun trackStudioPopupTapped(contentType: String, contentSource: String) {
        tracker.trackStudioPopupTapped(contentType, contentSource)
    }

    @JvmInline
    private value class ParameterNames(val list: List<String>)

    @JvmInline
    private value class ParameterValues(val list: List<String>)
}
