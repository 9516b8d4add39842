package mobi.garlavel.privacy.gdpr.data

import android.os.Parcelable

import co.`milavia`.bricks.DontObfuscate

import kotlinx.parcelize.Parcelize

/**
 * The user's choice for one purpose, special purpose, feature or special feature (by its GVL id).
 * Nothing is accepted until the user says so.
 */
@DontObfuscate
@Parcelize
data class NotificationData(
    val id: Int,
    var isAccepted: Boolean = false
) : Parcelable
