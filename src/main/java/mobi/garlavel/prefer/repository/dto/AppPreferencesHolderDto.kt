package mobi.garlavel.prefer.repository.dto

import com.google.gson.annotations.SerializedName

/**
 * The answer of GET app/preferences: the interests the user can pick.
 */
class AppPreferencesHolderDto(
    @SerializedName("preferences")
    val preferences: List<AppPreferenceDto>?
) {
    class AppPreferenceDto(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?
    )
}
