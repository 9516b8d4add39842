package mobi.garlavel.notifications

import org.json.JSONException
import org.json.JSONObject

object PushCauseHelper {

    private const val CONTEXT_KEY = "context"
    private const val CAUSE_KEY = "cause"
    private const val STORE_CAUSE = "store"

    /**
     * The cause the server put into the push context JSON; null when there is no context, it is
     * not JSON or it names no cause.
     */
    @JvmStatic
    fun getPushCause(data: Map<String, String>): String? {
        val context = data[CONTEXT_KEY] ?: return null
        return try {
            JSONObject(context).optString(CAUSE_KEY).takeIf { it.isNotEmpty() }
        } catch (e: JSONException) {
            null
        }
    }

    @JvmStatic
    fun isStorePush(params: NotificationParams): Boolean = params.pushCause == STORE_CAUSE

    /**
     * Only a notification with a loaded picture or with the chat appearance has an expanded view.
     */
    @JvmStatic
    fun isExpandable(params: NotificationParams, isNeedShowPushChatAppearance: Boolean): Boolean =
        params.bitmap != null || isNeedShowPushChatAppearance
}
