package mobi.garlavel.studio.v2.editing.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudioTrim(
    val startMillis: Long,
    val endMillis: Long
) : Parcelable
