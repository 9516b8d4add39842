/*
 * Restriction reasons as they appear in the JSON reason field; Gson matches each lowercase
 * serialized name to its constant.
 */
package mobi.garlavel.common.mobi.garlavel.studio.restrictions

import com.google.gson.annotations.SerializedName

enum class Reason {
    @SerializedName("captcha")
    CAPTCHA,
    @SerializedName("challenges")
    CHALLENGES,
    @SerializedName("studio_upload")
    STUDIO_UPLOAD,
    @SerializedName("other")
    OTHER
}
