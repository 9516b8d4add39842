package mobi.garlavel.prefer.repository.dto

import com.google.gson.annotations.SerializedName

/**
 * The preferences the server offers to choose from.
 */
class AppPreferencesHolderDto(
    @SerializedName("preferences")
    val preferences: List<AppPreferenceDto>?
)

class AppPreferenceDto(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
