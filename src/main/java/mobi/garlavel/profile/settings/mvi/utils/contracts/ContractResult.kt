package mobi.garlavel.profile.settings.mvi.utils.contracts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.rest.content.User

/**
 * How a settings screen opened for a result ended: [isSuccess] when it changed something, with the
 * profile it returned, if any.
 */
@Parcelize
data class ContractResult(
    val isSuccess: Boolean,
    val profile: User? = null
) : Parcelable
