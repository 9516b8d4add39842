package mobi.garlavel.captcha.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The data of a "captcha_required" error: the page the user solves the captcha on.
 */
class CaptchaData(
    @SerializedName("captcha_url")
    val captchaUrl: String
)
