package co.`milavia`.auth.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The user a social network reported, used to prefill registration. */
@Parcelize
data class AuthUser(
    var id: String? = null,
    var nick: String? = null,
    var email: String? = null
) : Parcelable
