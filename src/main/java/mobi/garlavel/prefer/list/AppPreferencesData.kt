package mobi.garlavel.prefer.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.garlavel.prefer.model.AppPreference

/**
 * An interest as the list shows it: whether the user has checked it.
 */
@Parcelize
class AppPreferencesData(
    val preference: AppPreference,
    var checked: Boolean = false
) : Parcelable
