package mobi.garlavel.prefer.repository.dto

import com.google.gson.annotations.SerializedName

/**
 * The body of PUT app/preferences: the ids of the interests the user picked.
 */
class AppPreferencesApplyingHolderDto(
    @SerializedName("preferences")
    val preferences: List<String>
)
