package mobi.garlavel.prefer.repository.dto

import com.google.gson.annotations.SerializedName

/**
 * The preferences the user chose, by id.
 */
class AppPreferencesApplyingHolderDto(
    @SerializedName("preferences")
    val preferences: List<String>
)
