package mobi.garlavel.dialog.user.data

import com.google.gson.annotations.SerializedName

/**
 * The gender and birth date the account has given, if any.
 */
class UserData(
    @SerializedName("sex")
    val gender: String? = null,
    @SerializedName("birth_date")
    val birthDate: String? = null
) {
    companion object {
        @JvmField
        val EMPTY = UserData()
    }
}
