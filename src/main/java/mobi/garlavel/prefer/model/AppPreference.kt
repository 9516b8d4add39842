package mobi.garlavel.prefer.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One interest the user can pick in the onboarding: its id and the name shown.
 */
@Parcelize
data class AppPreference(
    val id: String,
    val name: String
) : Parcelable
