/*
 * Pairs a tag string with its use count; Parcelize generates the parcel code.
 */
package mobi.garlavel.rest.content

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Tag(val tag : String, val uses: Int) : Parcelable
