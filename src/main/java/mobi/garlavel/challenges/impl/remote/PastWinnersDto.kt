/*
 * Pairs a possibly null current user with the list of past winners, and is Parcelable so it can be
 * passed between screens.
 */
package mobi.garlavel.challenges.impl.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PastWinnersDto(
    val currentUser: UserDto?,
    val pastWinners: List<UserDto>
) : Parcelable
